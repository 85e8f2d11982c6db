/*
 * Binds payment-request records to rows of a RecyclerView built from the all_user_list layout,
 * showing name, photo, address and preferred time slot. ViewHolder looks up the row's views once,
 * and onBindViewHolder fills them from the record at the given position. Tapping a row's radio
 * button sends the request's details in a Bundle to the dashboard activity's fragment manager,
 * which opens the add-payment fragment. filterList swaps the backing list and redraws.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentReq.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class RwaPaymentReqAdaptor extends RecyclerView.Adapter<RwaPaymentReqAdaptor.ViewHolder> {

    /**
     * Backing rows, read by reference; filterList replaces this list, and getItemCount and
     * onBindViewHolder follow the change.
     */
    List<Datum> userList;
    private LayoutInflater mInflater;
    private PrefManager prefManager;
    private Context context;
    private ProgressDialog mProgress;
    private RwaDashboardActivity activity;

    public RwaPaymentReqAdaptor(Context context, List<Datum> data, PrefManager pref, ProgressDialog mProgress, RwaDashboardActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager = pref;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.all_user_list, parent, false);
        return new RwaPaymentReqAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum paymentRequest = userList.get(position);

        holder.tvUserFlatName.setText("" + paymentRequest.getUsersName());
        // The image name is appended to a fixed upload path; the resulting string is both loaded
        // by Picasso and passed in the click bundle.
        String urlImage = "http://media.example/secure//uploads/" + paymentRequest.getImage();
        Log.e("debug1", "=" + urlImage);


        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicUser);


        // Unlike the other row types, this address has no "Address" prefix and ends with the city;
        // for example, "12 , Floor- 3 , B , Pune".
        String address = paymentRequest.getHouse() + " , Floor- " + paymentRequest.getFloor() + " , " + paymentRequest.getBuilding() + " , " + paymentRequest.getCityName();
        holder.tvUserFlatNo.setText(address);
        // Shows the request's preferred slot exactly as received, after the "Time Prefer :" label.
        holder.tvUserTimeSlot.setText("Time Prefer : " + paymentRequest.getRequest_time_slot());

        String status = paymentRequest.getStatus();

        Log.e("debug232", "" + status);

        // The listener is replaced on every bind so that it captures this row's request, URL and
        // address instead of those of a recycled row.
        holder.rbUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("name", "" + paymentRequest.getUsersName());
                bundle.putString("urlimage", "" + urlImage);
                bundle.putString("address", "" + address);
                bundle.putString("id", "" + paymentRequest.getId());
                bundle.putString("amount", paymentRequest.getTotalAmount());
                bundle.putString("startDate", paymentRequest.getServiceStartDate());
                bundle.putString("endDate", paymentRequest.getServiceEndDate());
                bundle.putString("request_id", paymentRequest.getRequestId());
                // A Bundle keeps one value per key, so this put replaces the "id" stored above
                // with the value as returned, without the empty-string prefix.
                bundle.putString("id", paymentRequest.getId());

                // Hands the bundle to the dashboard activity's fragment manager, which opens the
                // add-payment fragment that also receives rows from the payment-history list.
                activity.getMyFragmentManager().showRwaAddPaymentFragment(bundle);
            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return userList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llAlluserlist;
        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserFlatName, tvWasteCollectorRate, tvUserFlatNo, tvUserStatus, tvUserTimeSlot;


        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            rbUserButton = itemView.findViewById(R.id.rbUserButton);
            tvUserFlatName = itemView.findViewById(R.id.tvUserFlatName);
            tvUserFlatNo = itemView.findViewById(R.id.tvUserFlatNo);
            tvUserStatus = itemView.findViewById(R.id.tvUserStatus);
            llAlluserlist = itemView.findViewById(R.id.llAllUserlist);
            tvUserTimeSlot = itemView.findViewById(R.id.tvUserTimeSlot);

        }

    }

    /**
     * Assigns the filtered list without copying it and calls notifyDataSetChanged so every visible
     * row is rebound from it.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        userList = filteredList;
        notifyDataSetChanged();
    }

}
