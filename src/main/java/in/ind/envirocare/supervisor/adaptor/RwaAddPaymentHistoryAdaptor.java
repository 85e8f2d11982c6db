/*
 * Binds payment-history records to rows of a RecyclerView, one row per record in the list passed
 * to the constructor. onCreateViewHolder inflates the history_user_list layout, and ViewHolder
 * looks up its child views once. onBindViewHolder fills those views from the record at the given
 * position: name, image, address, coloured status, total with GST and booking period. Tapping a
 * row's radio button packs the record's fields into a Bundle and asks the dashboard activity's
 * fragment manager to show the add-payment fragment. filterList swaps in another list and redraws
 * every row.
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
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

import java.util.ArrayList;
import java.util.List;

public class RwaAddPaymentHistoryAdaptor extends RecyclerView.Adapter<RwaAddPaymentHistoryAdaptor.ViewHolder> {

    /**
     * Rows to display, held by reference; getItemCount and onBindViewHolder always read whichever
     * list filterList last assigned.
     */
    List<Datum> userList;
    private LayoutInflater mInflater;
    private PrefManager prefManager;
    private Context context;
    private ProgressDialog mProgress;
    private RwaDashboardActivity activity;

    /**
     * The inflater is created once from the given context, and the same context later loads images
     * and colours; activity supplies the fragment manager used when a row's button is tapped.
     */
    public RwaAddPaymentHistoryAdaptor(Context context, List<Datum> data, PrefManager pref, ProgressDialog mProgress, RwaDashboardActivity activity) {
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

        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's size parameters are resolved against it.
        View view = mInflater.inflate(R.layout.history_user_list, parent, false);
        return new RwaAddPaymentHistoryAdaptor.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Datum payment = userList.get(position);

        holder.tvUserFlatName.setText("" + payment.getUsersName());
        // The record's image name is appended to a fixed upload path; the same string is later put
        // into the click bundle under "urlimage".
        String urlImage = "http://media.example/secure//uploads/" + payment.getImage();
        Log.e("debug1", "=" + urlImage);


        // Picasso shows no_media while loading and when the load fails, and fit with centerCrop
        // scales the picture to the circular view's size.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media)
                .into(holder.cicUser);


        String address = "Address - " + payment.getHouse() + " , Floor- " + payment.getFloor() + " , " + payment.getBuilding();
        holder.tvUserFlatNo.setText(address);

        // Codes "0" to "4" map to Pending, Completed, Processing, Rejected and Self Rejected, each
        // with its own colour; the tests are separate but at most one can match, and any other
        // value sets neither text nor colour.
        String status = payment.getStatus();
        if (status.equalsIgnoreCase("0")) {
            holder.tvStatusPayment.setText("Pending");
            holder.tvStatusPayment.setTextColor(context.getResources().getColor(R.color.yellomain));
        }
        if (status.equalsIgnoreCase("1")) {
            holder.tvStatusPayment.setText("Completed");
            holder.tvStatusPayment.setTextColor(context.getResources().getColor(R.color.colorGreen));
        }

        if (status.equalsIgnoreCase("2")) {
            holder.tvStatusPayment.setText("Processing");
            holder.tvStatusPayment.setTextColor(context.getResources().getColor(R.color.offer_yellow_dark));

        }

        if (status.equalsIgnoreCase("3")) {
            holder.tvStatusPayment.setText("Rejected");
            holder.tvStatusPayment.setTextColor(context.getResources().getColor(R.color.offer_red));
        }

        if (status.equalsIgnoreCase("4")) {
            holder.tvStatusPayment.setText("Self Rejected");
            holder.tvStatusPayment.setTextColor(context.getResources().getColor(R.color.offer_red));
        }


        // Amount and GST arrive as values that are turned into strings and parsed as doubles, then
        // summed; for example, amount "500" and GST "90" give 590.0, shown as "Total Amount ₹
        // 590.0".
        double total = Double.parseDouble("" + payment.getTotalAmount()) + Double.parseDouble("" + payment.getTotalGst());

        holder.tvUserPrice.setText("Total Amount ₹ " + total);
        holder.tvUserValidity.setText("Book Date From " + payment.getServiceStartDate() + "-" + payment.getServiceEndDate());
        Log.e("debug232", "" + status);

        // A new listener is set on every bind so that it captures this row's record, URL and
        // address; the bundle carries the base amount, not the GST-inclusive total shown in the
        // row.
        holder.rbUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putString("name", "" + payment.getUsersName());
                bundle.putString("urlimage", "" + urlImage);
                bundle.putString("address", "" + address);
                bundle.putString("id", "" + payment.getId());
                bundle.putString("amount", payment.getTotalAmount());
                bundle.putString("startDate", payment.getServiceStartDate());
                bundle.putString("endDate", payment.getServiceEndDate());
                bundle.putString("request_id", payment.getRequestId());

                // Navigation goes through the dashboard activity's fragment manager, which
                // receives the bundle built above.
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
        TextView tvUserFlatName, tvUserFlatNo, tvUserStatus, tvStatusPayment, tvUserPrice, tvUserValidity;


        ViewHolder(View itemView) {
            super(itemView);

            cicUser = itemView.findViewById(R.id.cicUser);
            rbUserButton = itemView.findViewById(R.id.rbUserButton);
            tvUserFlatName = itemView.findViewById(R.id.tvUserFlatName);
            tvUserFlatNo = itemView.findViewById(R.id.tvUserFlatNo);
            tvUserStatus = itemView.findViewById(R.id.tvUserStatus);
            llAlluserlist = itemView.findViewById(R.id.llAllUserlist);
            tvStatusPayment = itemView.findViewById(R.id.tvStatusPayment);
            tvUserPrice = itemView.findViewById(R.id.tvUserPrice);
            tvUserValidity = itemView.findViewById(R.id.tvUserValidity);

        }

    }

    /**
     * Replaces the list reference without copying it, then notifyDataSetChanged rebinds every
     * visible row and re-reads the item count.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        userList = filteredList;
        notifyDataSetChanged();
    }

}
