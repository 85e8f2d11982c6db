/*
 * Fills a scrolling list with one row per supervisor, showing the name, photo and a
 * police-verification label, and opens a details screen when a row is tapped. RecyclerView
 * inflates waste_collector_list rows through onCreateViewHolder, the ViewHolder finds the child
 * views once, and onBindViewHolder copies the supervisor at each position into them and attaches a
 * click listener. The listener packs the supervisor's fields into a Bundle and passes it to the
 * activity's fragment manager, which shows the collector-details fragment. The same row layout
 * serves waste collectors, and the "type" entry tells the details fragment which kind of person it
 * shows.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.Model.GetSupervisor.Datum;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.List;

public class SuperviorAdaptor extends RecyclerView.Adapter<SuperviorAdaptor.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Held by reference, not copied; its size and order decide the rows.
     */
    List<Datum> supervisorList;

    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * Used only inside row clicks to reach the fragment manager that opens the details screen.
     */
    private HomeActivity activity;

    public SuperviorAdaptor(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.supervisorList = data;
        this.context = context;
        this.prefManager = prefManager;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public SuperviorAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.waste_collector_list, parent, false);
        return new SuperviorAdaptor.ViewHolder(view);
    }

    // binds the data to the view displayed for each row
    @Override
    public void onBindViewHolder(SuperviorAdaptor.ViewHolder holder, final int position) {
        final Datum supervisor = supervisorList.get(position);
        holder.tvWcName.setText("" + supervisor.getName());

        // A fixed uploads prefix plus the image name; this same string is later put into the
        // details bundle, so both screens load the same picture.
        String urlImage = "http://app-server.example/secure//uploads/" + supervisor.getImage();
        Log.e("debug1", "=" +urlImage);
        // collector_image shows while loading and on failure; targeting the holder's view replaces
        // any earlier load for a recycled row.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.collector_image)
                .error(R.drawable.collector_image)
                .into(holder.cicWcUser);

        holder.tvWcVerified.setText("" + supervisor.getPoliceVerify());

        // The match ignores case, so only some form of "Yes" counts as verified; any other value,
        // including an empty string, shows Not Verified, and a null value would throw because the
        // method is called on it.
        if (supervisor.getPoliceVerify().equalsIgnoreCase("Yes")) {
            holder.tvWcVerified.setText("Police Verified");
            // Text and colour are set in both branches so a recycled row does not keep the
            // previous supervisor's colour.
            holder.tvWcVerified.setTextColor(context.getResources().getColor(R.color.colorGreen_dark));
        } else {
            holder.tvWcVerified.setText("Not Verified");
            holder.tvWcVerified.setTextColor(context.getResources().getColor(R.color.rederrormain));
        }

        // A new listener is set on every bind and replaces the old one, so after recycling a tap
        // always opens the supervisor this row now shows.
        holder.clWasteCollectorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The details fragment reads these keys; "" + makes isVerify and urlImage the text
                // null instead of a null entry, while phone, dob and address go in as returned and
                // may be null.
                Bundle bundle = new Bundle();
                bundle.putString("name", supervisor.getName());
                // Fixed per adapter so the details screen can tell a supervisor from a waste
                // collector.
                bundle.putString("type", "Supervior");
                bundle.putString("isVerify", ""+supervisor.getPoliceVerify());
                bundle.putString("phone", supervisor.getPhone());
                bundle.putString("urlImage", ""+urlImage);
                bundle.putString("dob", supervisor.getDob());
                bundle.putString("address", supervisor.getAddress());

                // Opens the details screen through the activity's fragment manager, which must
                // already be available when a row is tapped.
                activity.getMyFragmentManager().showCollectorDetailsFragment(bundle);


            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor would throw here.
        return supervisorList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvWcName;
        TextView tvWcVerified;

        CircleImageView cicWcUser;
        ImageView imgWCverified;

        ConstraintLayout clWasteCollectorList;

        ViewHolder(View itemView) {
            super(itemView);

            tvWcName = itemView.findViewById(R.id.tvWcName);

            cicWcUser = itemView.findViewById(R.id.cicWcUser);
            tvWcVerified = itemView.findViewById(R.id.tvWcVerified);
            imgWCverified = itemView.findViewById(R.id.imgWCverified);
            clWasteCollectorList = itemView.findViewById(R.id.clWasteCollectorList);

        }
    }

}
