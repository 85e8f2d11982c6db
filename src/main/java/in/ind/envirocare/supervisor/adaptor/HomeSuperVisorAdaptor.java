/*
 * Lists supervisors as cards, each with a photo, a name and a police-verification label. Each bind
 * loads the photo through Picasso from an uploads path built from the record's image name. Each
 * row's "view all" text opens the waste-collector screen through the host HomeActivity, passing
 * the key "wc" with the value "sv". The waste-collector list adapter opens the same screen and
 * differs only in that value.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import in.ind.envirocare.supervisor.Model.HomeData.Supervisor;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.List;

public class HomeSuperVisorAdaptor extends RecyclerView.Adapter<HomeSuperVisorAdaptor.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size on each call, so changes to the caller's list
     * take effect after the adapter is notified.
     */
    List<Supervisor> superviorList;
    HomeActivity activity;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;

    // data is passed into the constructor
    public HomeSuperVisorAdaptor(Context context, List<Supervisor> data, PrefManager prefManager, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.superviorList = data;
        this.context = context;
        this.prefManager = prefManager;
        this.activity = activity;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.supervior_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The record for this row, read fresh on each bind.
        final Supervisor supervisor = superviorList.get(position);

        // The image name is appended to a fixed uploads base path, the same one the other list
        // adapters use.
        String urlImage = "http://uploads.example/secure//uploads/" + supervisor.getImage();

        holder.tvNameList.setText("" + supervisor.getName());
        // Only "Yes" in any letter case counts as verified. Every other value, including an empty
        // string, shows the red "Not Verified" label. The value must be non-null because
        // equalsIgnoreCase is called on it.
        if (supervisor.getPoliceVerify().equalsIgnoreCase("Yes")) {
            holder.tvVerifiedList.setText("Police Verified");
            holder.tvVerifiedList.setTextColor(context.getResources().getColor(R.color.colorGreen_dark));
        } else {
            holder.tvVerifiedList.setText("Not Verified");
            holder.tvVerifiedList.setTextColor(context.getResources().getColor(R.color.rederrormain));

        }

        Log.e("devlog1", "=" + urlImage);
        // The collector_image drawable shows while the photo loads and again if it fails.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.collector_image)
                .error(R.drawable.collector_image).into(holder.imgVList);

        // The listener does not read the row's record, so every row opens the same screen with the
        // same Bundle.
        holder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("wc", "sv");
                activity.getMyFragmentManager().showWasteCollectorFragment(bundle);


            }
        });


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return superviorList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps references to the row's views so binds avoid repeated findViewById
         * lookups.
         */
        ImageView imgVList, imgVerifiedList;
        TextView tvNameList,tvViewAll, tvVerifiedList;
        private CardView cdList;

        ViewHolder(View itemView) {
            super(itemView);
            imgVList = itemView.findViewById(R.id.imgVList);
            imgVerifiedList = itemView.findViewById(R.id.imgVerifiedList);
            tvNameList = itemView.findViewById(R.id.tvNameList);
            tvVerifiedList = itemView.findViewById(R.id.tvVerifiedList);
            cdList = itemView.findViewById(R.id.cdList);
            tvViewAll = itemView.findViewById(R.id.tvViewAll);
        }
    }

}
