/*
 * Binds supervisor records to rows of a RecyclerView, showing each supervisor's name, phone, photo
 * and police-verification state. onCreateViewHolder inflates the rwa_supervior_list layout, and
 * ViewHolder looks up the row's views once. onBindViewHolder fills them from the record at the
 * given position, and getItemCount reports the size of the list passed to the constructor. Unlike
 * the other lists, this adapter has no filterList, so the list given at construction is the one
 * shown.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.util.List;

public class RwaSuperviorAdaptor extends RecyclerView.Adapter<RwaSuperviorAdaptor.ViewHolder> {

    List<Datum> supervisorList;
    private LayoutInflater mInflater;
    private PrefManager prefManager;
    private Context context;
    private ProgressDialog mProgress;
    private RwaDashboardActivity activity;

    /**
     * The inflater is created from the context once; the same context later supplies Picasso and
     * the verification colours.
     */
    public RwaSuperviorAdaptor(Context context, List<Datum> data, PrefManager pref, ProgressDialog mProgress, RwaDashboardActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.supervisorList = data;
        this.context = context;
        this.prefManager = pref;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.rwa_supervior_list, parent, false);
        return new RwaSuperviorAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum supervisor = supervisorList.get(position);

        // Prefixing with an empty string makes the text a String, so a missing name or phone shows
        // as the text "null".
        holder.tvWcName.setText("" + supervisor.getSupervisorName());
        holder.tvUserMobile.setText("" + supervisor.getPhone());

        // The supervisor's image name is appended to a fixed upload path and loaded into the
        // circular view, with no_media as both the placeholder and the error image.
        String urlImage = "http://media.example/secure//uploads/" + supervisor.getImage();
        Log.e("debug1", "=" + urlImage);


        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicWcUser);

        // The comparison ignores case, so "YES" or "yes" also show green "Police Verified"; any
        // other value shows red "Not Verified".
        if (supervisor.getPoliceVerify().equalsIgnoreCase("Yes")) {
            holder.tvWcVerified.setText("Police Verified");
            holder.tvWcVerified.setTextColor(context.getResources().getColor(R.color.colorGreen_dark));
        } else {
            holder.tvWcVerified.setText("Not Verified");
            holder.tvWcVerified.setTextColor(context.getResources().getColor(R.color.rederrormain));
        }


        holder.clWasteCollectorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return supervisorList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so that each rebind only sets text,
     * colour and image.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clWasteCollectorList;
        CircleImageView cicWcUser;
        TextView tvWcName, tvWcVerified, tvUserMobile;
        ImageView imgWCverified;


        ViewHolder(View itemView) {
            super(itemView);
            tvWcName = itemView.findViewById(R.id.tvWcName);
            cicWcUser = itemView.findViewById(R.id.cicWcUser);
            tvWcVerified = itemView.findViewById(R.id.tvWcVerified);
            imgWCverified = itemView.findViewById(R.id.imgWCverified);
            clWasteCollectorList = itemView.findViewById(R.id.clWasteCollectorList);
            tvUserMobile = itemView.findViewById(R.id.tvUserMobile);

        }

    }
}
