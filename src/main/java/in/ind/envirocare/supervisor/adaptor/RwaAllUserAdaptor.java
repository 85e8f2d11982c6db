/*
 * Binds area-user records to rows of a RecyclerView, showing each user's name, photo, full address
 * and one date line. The type string fixed at construction decides that date line for every row.
 * ViewHolder looks up the row's views once, onBindViewHolder fills them from the record at the
 * given position, and filterList swaps the backing list and redraws.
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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.AllUserArea.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class RwaAllUserAdaptor extends RecyclerView.Adapter<RwaAllUserAdaptor.ViewHolder> {

    List<Datum> userList;
    private LayoutInflater mInflater;
    private PrefManager prefManager;
    private Context context;
    private ProgressDialog mProgress;
    private BottomSheetDialog dialog;
    private RwaDashboardActivity activity;
    /**
     * Selects the date line for every row: "0" hides it, "1" shows the paid-on date and "2" shows
     * the pending date.
     */
    private String type;

    /**
     * The bottom-sheet dialog and the type are stored alongside the usual context, list and
     * activity; the inflater is created once here from the context.
     */
    public RwaAllUserAdaptor(Context context, List<Datum> data, PrefManager pref, ProgressDialog mProgress, RwaDashboardActivity activity, BottomSheetDialog dialog, String type) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager = pref;
        this.mProgress = mProgress;
        this.dialog = dialog;
        this.activity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.rwa_user_list, parent, false);
        return new RwaAllUserAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum user = userList.get(position);

        holder.tvName.setText("" + user.getUsers_name());
        // The record's image name is appended to a fixed upload path and loaded by Picasso with
        // no_media as both the placeholder and the error image.
        String urlImage = "http://media.example/secure//uploads/" + user.getImage();
        Log.e("debug1", "=" + urlImage);


        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicUser);


        // Joins house, floor, building and city into a single line; for example, house "12", floor
        // "3", building "B" and city "Pune" give "Address- 12 , Floor- 3 , B, Pune".
        String address = "Address- " + user.getHouse() + " , Floor- " + user.getFloor() + " , " + user.getBuilding() + ", " + user.getCityName();

        holder.tvUserAddress.setText(address);

        // The three checks are independent, but one type string matches at most one of them;
        // because type is fixed at construction, every row of a given adapter takes the same
        // branch.
        if (type.equalsIgnoreCase("0")) {

            holder.tvUserDate.setVisibility(View.GONE);


        }

        if (type.equalsIgnoreCase("1")) {

            holder.tvUserDate.setText("Paid On " + user.getService_book_date());

        }

        if (type.equalsIgnoreCase("2")) {
            holder.tvUserDate.setText("Pending " + user.getService_panding_date());
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return userList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserFlatName, tvName, tvUserAddress, tvUserDate;


        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            tvName = itemView.findViewById(R.id.tvName);
            tvUserAddress = itemView.findViewById(R.id.tvUserAddress);
            tvUserDate = itemView.findViewById(R.id.tvUserDate);

        }

    }

    /**
     * Assigns the filtered list by reference and calls notifyDataSetChanged, so the item count and
     * all visible rows are rebuilt from it.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        userList = filteredList;
        notifyDataSetChanged();
    }

}
