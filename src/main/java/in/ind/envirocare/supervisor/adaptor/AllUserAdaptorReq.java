/*
 * Lists payment requests in a RecyclerView using the all_user_list row layout: each row shows the
 * requester's name and photo, an address that adds the city to house, floor and building, and the
 * preferred time slot. Tapping the row's radio button copies the request's amount, service start
 * and end dates, request id and user details into a Bundle and passes it to showPaymentAddFragment
 * on HomeActivity's fragment manager. filterList swaps the backing list and redraws all rows.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentReq.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class AllUserAdaptorReq extends RecyclerView.Adapter<AllUserAdaptorReq.ViewHolder> {
    List<Datum> userList;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private HomeActivity activity;

    // data is passed into the constructor
    public AllUserAdaptorReq(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager =  prefManager;
        this.mProgress=mProgress;
        this.activity=activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.all_user_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The request is final so the click listener can read it when tapped, after the bind has
        // returned.
        final Datum paymentRequest = userList.get(position);
        holder.tvUserFlatName.setText(""+paymentRequest.getUsersName());

        // Same URL scheme as the user list, but a no_media drawable stands in while loading and
        // when the download fails.
        final String urlImage = "http://files.example/secure//uploads/" + paymentRequest.getImage();
        Log.e("devtag1", "="+urlImage);
        Picasso.with(context).load(urlImage)
                .fit().centerCrop().placeholder(R.drawable.no_media).
                error(R.drawable.no_media)
                .into(holder.cicUser);

        // Parts are joined in the order house, floor, building, city; for example house 12, floor
        // 3, building B and city Town give "12 , Floor- 3 , B , Town".
        final String address = paymentRequest.getHouse()+" , Floor- " +
                paymentRequest.getFloor() +" , " +
                paymentRequest.getBuilding()+" , " +
                paymentRequest.getCityName();

        holder.tvUserFlatNo.setText(address);

        // Label prefix plus the raw slot value; a null slot shows as the text null.
        holder.tvUserTimeSlot.setText("Time Prefer : "+paymentRequest.getRequest_time_slot());
        String status = paymentRequest.getStatus();

        Log.e("devtag232", ""+status);
        holder.rbUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("name",""+paymentRequest.getUsersName());
                args.putString("urlimage",""+urlImage);
                args.putString("address",""+address);
                args.putString("id",""+paymentRequest.getId());
                // These values go in without the empty-string prefix, so a null amount, date or
                // request id reaches the fragment as null rather than the text null, and the
                // fragment must handle that.
                args.putString("amount",paymentRequest.getTotalAmount());
                args.putString("startDate",paymentRequest.getServiceStartDate());
                args.putString("endDate",paymentRequest.getServiceEndDate());
                args.putString("request_id",paymentRequest.getRequestId());
                args.putString("id",paymentRequest.getId());
                activity.getMyFragmentManager().showPaymentAddFragment(args);
            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return userList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public  class ViewHolder extends RecyclerView.ViewHolder   {
        TextView tvWasteCollectorRate, tvUserFlatName, tvUserFlatNo;
        LinearLayout llAlluserlist;
        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserTimeSlot, tvUserStatus;
        ViewHolder(View itemView) {
            super(itemView);
            cicUser = itemView.findViewById(R.id.cicUser);
            rbUserButton = itemView.findViewById(R.id.rbUserButton);
            tvUserFlatName = itemView.findViewById(R.id.tvUserFlatName);
            tvUserFlatNo = itemView.findViewById(R.id.tvUserFlatNo);
            tvUserStatus = itemView.findViewById(R.id.tvUserStatus);
            llAlluserlist = itemView.findViewById(R.id.llAllUserlist);
            // The all_user_list layout must contain tvUserTimeSlot, because onBindViewHolder sets
            // its text on every bind and findViewById returns null for an id the layout lacks.
            tvUserTimeSlot = itemView.findViewById(R.id.tvUserTimeSlot);

        }
    }
    // replaces the shown list with a filtered one
    public void filterList(ArrayList<Datum> filteredList) {
        // Holds the given list directly, so later edits to it by the caller show up on the next
        // bind.
        userList = filteredList;
        notifyDataSetChanged();
    }

}
