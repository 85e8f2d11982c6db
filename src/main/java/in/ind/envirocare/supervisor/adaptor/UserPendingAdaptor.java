/*
 * Fills a scrolling list with one row per unpaid user, showing the name, a photo and an address
 * line built from house, floor and building. RecyclerView inflates all_unpaid_user rows through
 * onCreateViewHolder, the ViewHolder finds the child views once, and onBindViewHolder copies the
 * user at each position into them. filterList swaps the backing list and forces a full rebind, so
 * the screen can show a filtered subset and later the whole list again.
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

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.Models.UnPaid.Datum;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class UserPendingAdaptor extends RecyclerView.Adapter<UserPendingAdaptor.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Backing list held by reference; filterList replaces it wholesale.
     */
    List<Datum> userList;

    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private HomeActivity activity;

    public UserPendingAdaptor(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager = prefManager;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public UserPendingAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = mInflater.inflate(R.layout.all_unpaid_user, parent, false);
        return new UserPendingAdaptor.ViewHolder(view);
    }

    // binds the data to the view displayed for each row
    @Override
    public void onBindViewHolder(UserPendingAdaptor.ViewHolder holder, final int position) {
        final Datum user = userList.get(position);
        // "" + turns a null name into the text null.
        holder.tvUserFlatName.setText("" + user.getName());

        // A fixed uploads prefix plus the image name; a null image name ends the URL with the text
        // null.
        String urlImage = "http://app-server.example/secure//uploads/" + user.getImage();
        Log.e("debug1", "=" +urlImage);
        // collector_image shows while loading and on failure; loading into the holder's view
        // replaces an earlier request for a recycled row.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.collector_image)
                .error(R.drawable.collector_image)
                .into(holder.cicUser);

        StringBuilder address = new StringBuilder();
        // For house 12, floor 3 and building B this gives "Address : 12 , Floor- 3 , B"; any null
        // part shows as null.
        address.append("Address : "+user.getHouse()+" , Floor- "+user.getFloor()+" , "+user.getBuilding());

        holder.tvUserFlatNo.setText(address);
    }

    @Override
    public int getItemCount() {
        // Follows the current list, so the count changes after filterList.
        return userList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvWasteCollectorRate;
        TextView tvWcVerified;

        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserFlatName;
        TextView tvUserFlatNo;

        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            rbUserButton = itemView.findViewById(R.id.rbUserButton);
            tvUserFlatName = itemView.findViewById(R.id.tvUserFlatName);
            tvUserFlatNo = itemView.findViewById(R.id.tvUserFlatNo);

        }
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it appear on
     * the next bind.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        userList = filteredList;
        // The old and new lists are not compared, so every visible row rebinds.
        notifyDataSetChanged();
    }

}
