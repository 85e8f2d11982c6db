/*
 * Shows users in a RecyclerView, one all_user_list row each, with the name, a photo loaded by
 * Picasso from the uploads path and a house, floor and building address line. Tapping a row's
 * radio button packs that user's name, image URL, address and id into a Bundle, hands it to
 * showSegragationSendMsgFragment on HomeActivity's fragment manager and dismisses the bottom sheet
 * given to the constructor. filterList swaps the backing list, so filtered results replace the
 * rows without building a new adapter.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.Models.AllUsers.Datum;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class AllUserAdaptor extends RecyclerView.Adapter<AllUserAdaptor.ViewHolder> {
    List<Datum> userList;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private BottomSheetDialog dialog;
    private HomeActivity activity;

    // data is passed into the constructor
    public AllUserAdaptor(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, HomeActivity activity, BottomSheetDialog dialog) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager =  prefManager;
        this.mProgress=mProgress;
        this.dialog=dialog;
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
        final Datum user = userList.get(position);
        // Concatenating onto an empty string turns a null name into the text null rather than
        // throwing.
        holder.tvUserFlatName.setText(""+user.getName());
        // The URL is the fixed uploads prefix plus the stored file name; it is final so the click
        // listener below can put the same string in the Bundle.
        final String urlImage = "http://files.example/secure//uploads/" + user.getImage();

        Log.e("devtag1", "="+urlImage);
        // fit() waits until the view is measured and scales the image into it; the placeholder
        // shows while loading and the same drawable shows on failure, so a missing photo still
        // leaves a picture.
        Picasso.with(context).load(urlImage)
                .fit().centerCrop().placeholder(R.drawable.collector_image).
                error(R.drawable.collector_image)
                .into(holder.cicUser);

        final String address = user.getHouse()+" , Floor- " +
                user.getFloor() +" , " +
                user.getBuilding();
        holder.tvUserFlatNo.setText(address);
        // Holders are reused while scrolling; setting the listener on every bind replaces the
        // previous one, so a tap always acts on the user currently bound to this row.
        holder.rbUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putString("name",""+user.getName());
                args.putString("urlimage",""+urlImage);
                args.putString("address",""+address);
                args.putString("id",""+user.getId());
                activity.getMyFragmentManager().showSegragationSendMsgFragment(args);
                dialog.dismiss();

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
        TextView tvWasteCollectorRate, tvUserFlatName, tvWcVerified, tvUserFlatNo;
        CircleImageView cicUser;
        RadioButton rbUserButton;
        ViewHolder(View itemView) {
            super(itemView);
            cicUser = itemView.findViewById(R.id.cicUser);
            rbUserButton = itemView.findViewById(R.id.rbUserButton);
            tvUserFlatName = itemView.findViewById(R.id.tvUserFlatName);
            tvUserFlatNo = itemView.findViewById(R.id.tvUserFlatNo);
        }
    }
    // replaces the shown list with a filtered one
    public void filterList(ArrayList<Datum> filteredList) {
        // The adapter keeps the given list itself rather than a copy, and notifyDataSetChanged
        // redraws every visible row.
        userList = filteredList;
        notifyDataSetChanged();
    }

}
