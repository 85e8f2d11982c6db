/*
 * Binds complaint records to rows of a RecyclerView, showing the user's name, photo, location, a
 * relative-time label and a status word. onBindViewHolder reads the record at the given position
 * and also the record above it. When both give the same relative label, it hides this row's label,
 * so a run of equal labels shows only the first one. ViewHolder looks up the row's views once, and
 * filterList swaps the list and redraws every row so that these neighbour comparisons are
 * recomputed.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.RwaComplaint.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class RwaComplaintAdaptor extends RecyclerView.Adapter<RwaComplaintAdaptor.ViewHolder> {

    /**
     * Rows in display order; the label logic depends on this order, because each row compares
     * itself with the entry at position minus one.
     */
    List<Datum> complaintList;
    private LayoutInflater mInflater;
    private PrefManager prefManager;
    private Context context;
    private ProgressDialog mProgress;
    private RwaDashboardActivity activity;
    private String type;

    public RwaComplaintAdaptor(Context context, List<Datum> data, PrefManager pref, ProgressDialog mProgress, RwaDashboardActivity activity, String type) {
        this.mInflater = LayoutInflater.from(context);
        this.complaintList = data;
        this.context = context;
        this.prefManager = pref;
        this.mProgress = mProgress;
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.rwa_user_complaint_list, parent, false);
        return new RwaComplaintAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum complaint = complaintList.get(position);

        holder.tvUserName.setText("" + complaint.getUserName());
        String urlImage = "http://media.example/secure//uploads/" + complaint.getImage();
        Log.e("debug1", "=" + urlImage);

        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicUser);

        // Built from the user's floor and block fields, in that order, after the "Address-" and
        // "Floor-" prefixes.
        String address = "Address- " + complaint.getUserFloor() + " , Floor- " + complaint.getUserBlock();
        holder.tvUserAddress.setText(address);

        String date = "" + complaint.getDate();

        try {
            // The date and time strings are turned into milliseconds and then into a relative
            // label; a ParseException from either step skips the whole label block and the method
            // continues with the status.
            String time = TimeManager.getTimeAgo(TimeManager.getCurrentMilliSecDash(date, "" + complaint.getTime()), context);
            // hide the time label when it repeats the one of the row above
            Datum above = position == 0 ? null : complaintList.get(position - 1);
            // Row 0 has no neighbour and gets an empty previous label, which takes the branch that
            // always sets this row's text.
            String previousTime = above == null ? "" : TimeManager.getTimeAgo(TimeManager.getCurrentMilliSecDash("" + above.getDate(), "" + above.getTime()), context);
            // Visibility is reset before each comparison because holders are recycled; otherwise a
            // holder hidden for a duplicate label would stay hidden when rebound to a row that
            // needs its label.
            holder.tvTimeAgo.setVisibility(View.VISIBLE);
            if (!previousTime.equalsIgnoreCase("")) {
                // For example, if the row above and this row both give "2 hours ago", this row's
                // label is hidden; if the row above gives "3 hours ago", this row shows "2 hours
                // ago".
                if (previousTime.equalsIgnoreCase("" + time)) {
                    holder.tvTimeAgo.setVisibility(View.GONE);
                } else {
                    holder.tvTimeAgo.setText("" + time);
                }
            } else {
                holder.tvTimeAgo.setText("" + time);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Status "3" shows Pending, "1" shows resolved, and every other value, including ones not
        // listed, shows Processing.
        String status = complaint.getStatus();
        if (status.equalsIgnoreCase("3")) {

            holder.tvUserStatus.setText("Pending");
        } else if (status.equalsIgnoreCase("1")) {

            holder.tvUserStatus.setText("resolved");
        } else {
            holder.tvUserStatus.setText("Processing");
        }

        if (type.equalsIgnoreCase("")) {

        } else if (type.equalsIgnoreCase("1")) {


        } else if (type.equalsIgnoreCase("2")) {

        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return complaintList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserName, tvUserAddress, tvUserStatus, tvTimeAgo;


        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvUserAddress = itemView.findViewById(R.id.tvUserAddress);
            tvUserStatus = itemView.findViewById(R.id.tvUserStatus);
            tvTimeAgo = itemView.findViewById(R.id.tvTimeAgo);

        }

    }

    /**
     * Swaps the list reference and rebinds all rows, so each row's label is compared again with
     * its new neighbour in the filtered order.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        complaintList = filteredList;
        notifyDataSetChanged();
    }

}
