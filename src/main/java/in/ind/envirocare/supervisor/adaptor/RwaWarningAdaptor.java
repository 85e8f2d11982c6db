/*
 * Fills a scrolling list with one row per warning entry, showing the person's name, phone, photo,
 * a one-line address and the entry's date and time. RecyclerView calls onCreateViewHolder to
 * inflate a rwa_warning_list row, and the ViewHolder looks up its child views once. It then calls
 * onBindViewHolder to copy the entry at a position into those views, with getItemCount bounding
 * the valid positions. filterList swaps in another list and forces every visible row to be bound
 * again.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.RwaWarningShow.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class RwaWarningAdaptor extends RecyclerView.Adapter<RwaWarningAdaptor.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Backing list that sets both the number and the order of rows; it is held by reference, not
     * copied, and filterList replaces it wholesale.
     */
    List<Datum> warningList;

    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private RwaDashboardActivity activity;
    private BottomSheetDialog dialog;

    public RwaWarningAdaptor(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, RwaDashboardActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.warningList = data;
        this.context = context;
        this.prefManager = prefManager;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public RwaWarningAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row root's layout params apply.
        View view = mInflater.inflate(R.layout.rwa_warning_list, parent, false);
        return new RwaWarningAdaptor.ViewHolder(view);
    }

    // binds the data to the view displayed for each row
    @Override
    public void onBindViewHolder(RwaWarningAdaptor.ViewHolder holder, final int position) {
        // position always lies in 0..getItemCount()-1, so get cannot run past the end of the list
        // as long as the list is not shrunk without a notify call.
        final Datum user = warningList.get(position);
        // Prefixing "" turns any value into text; a null name or phone shows as the word null
        // instead of throwing.
        holder.tvUserName.setText("" + user.getUsersName());
        holder.tvUserMobile.setText("" + user.getPhone());

        // The image URL is a fixed uploads prefix followed by the image name; by Java string
        // concatenation a null image name ends the URL with the text null.
        String urlImage = "http://app-server.example/secure//uploads/" + user.getImage();
        Log.e("debug1", "=" +urlImage);
        // fit waits until the image view is measured and scales to its size, centerCrop fills it
        // without distortion, and no_media shows while loading and on failure; loading into the
        // holder's view replaces any earlier request for a recycled row.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicUser);

        StringBuilder address = new StringBuilder();
        // For house 12, floor 3, building B and city C this gives "Address- 12 , Floor- 3 , B, C".
        address.append("Address- "+user.getHouse()+" , Floor- "+user.getFloor()+" , "+user.getBuilding()+", "+user.getCityName());

        holder.tvUserAddress.setText(address);
        // Date and time are joined by a single space, e.g. "2-3 10:15" stays in that order exactly
        // as the entry holds them.
        holder.tvUserValidity.setText(user.getDate() + " " + user.getTime());
    }

    @Override
    public int getItemCount() {
        // Read from whichever list is current, so it changes after filterList; a null list would
        // throw here.
        return warningList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton rbUserButton;
        TextView tvUserFlatName;
        CircleImageView cicUser;
        TextView tvUserName;
        TextView tvUserAddress;
        TextView tvUserMobile;
        TextView tvUserValidity;


        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            // The address text goes into the view with id tvUserFlatNo, not one named after the
            // address.
            tvUserAddress = itemView.findViewById(R.id.tvUserFlatNo);
            tvUserMobile = itemView.findViewById(R.id.tvUserMobile);
            tvUserValidity = itemView.findViewById(R.id.tvUserValidity);

        }
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show on the next bind;
     * the previous list is not kept, so showing all entries again means passing the full list back
     * in.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        warningList = filteredList;
        // A full data-set change is signalled because the old and new lists are not compared, so
        // every visible row rebinds.
        notifyDataSetChanged();
    }

}
