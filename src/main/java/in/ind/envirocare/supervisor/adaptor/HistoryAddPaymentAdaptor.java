/*
 * Shows payment-history records as rows with the user's name, photo, flat address, a status label,
 * the total including GST, and the booked service dates. The list arrives through the constructor
 * and can be swapped by filterList, which redraws every row. Tapping a row's radio button packs
 * that row's details into a Bundle. The Bundle goes to the host HomeActivity, whose fragment
 * manager opens the payment-add screen. Photos load through Picasso from an uploads path built
 * from each record's image name.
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

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.Datum;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class HistoryAddPaymentAdaptor extends RecyclerView.Adapter<HistoryAddPaymentAdaptor.ViewHolder> {
    /**
     * Held by reference, not copied, so the row count and contents follow whichever list was last
     * given to the constructor or to filterList.
     */
    List<Datum> userList;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * The host activity's fragment manager opens the payment-add screen when a row is tapped.
     */
    private HomeActivity activity;

    // data is passed into the constructor
    public HistoryAddPaymentAdaptor(Context context, List<Datum> data, PrefManager prefManager, ProgressDialog mProgress, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.userList = data;
        this.context = context;
        this.prefManager = prefManager;
        this.mProgress = mProgress;
        this.activity = activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot set to false, RecyclerView adds the row itself, while the row still
        // gets the parent's layout params.
        View view = mInflater.inflate(R.layout.history_user_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Declared final so the click listener created below reads this row's record.
        final Datum payment = userList.get(position);
        holder.tvUserFlatName.setText("" + payment.getUsersName());
        // The record's image name is appended to a fixed uploads base path. The result is final so
        // the click listener can pass the same URL on.
        final String urlImage = "http://uploads.example/secure//uploads/" + payment.getImage();
        Log.e("devlog1", "=" + urlImage);

        // fit and centerCrop scale the image to the circle view's measured size, and the same
        // placeholder shows while loading and on error.
        Picasso.with(context)
                .load(urlImage)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.no_media)
                .error(R.drawable.no_media).into(holder.cicUser);

        // For example, house A-12, floor 3 and building B give "A-12 , Floor- 3 , B". The same
        // text is shown in the row and sent in the Bundle.
        final String address = payment.getHouse() + " , Floor- " + payment.getFloor() + " , " + payment.getBuilding();

        holder.tvUserFlatNo.setText(address);

        // Codes 0 to 4 map to Pending, Completed, Processing, Rejected and Self Rejected, each
        // with its own color. A code outside that range sets nothing, so a recycled row keeps the
        // label it had before. The status must be non-null because equalsIgnoreCase is called on
        // it.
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

        // The amount and GST are added as doubles, so "500" and "90" give 590.0, shown as "Total
        // Amount ₹ 590.0". Concatenating with "" turns a null into the text "null", which
        // parseDouble rejects with a NumberFormatException.
        double total = Double.parseDouble("" + payment.getTotalAmount()) + Double.parseDouble("" + payment.getTotalGst());

        holder.tvUserPrice.setText("Total Amount ₹ " + total);
        holder.tvUserValidity.setText("Book Date From " + payment.getServiceStartDate() + "-" + payment.getServiceEndDate());

        Log.e("devlog232", "" + status);
        // The listener is replaced on every bind, so a recycled holder always acts on the record
        // currently bound to it.
        holder.rbUserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("name", "" + payment.getUsersName());
                bundle.putString("urlimage", "" + urlImage);
                bundle.putString("address", "" + address);
                bundle.putString("id", "" + payment.getId());
                // Unlike the displayed total, "amount" holds only the amount without GST. This
                // value, the dates and request_id are stored as they are, so they can be null,
                // while the keys above hold the text "null" instead.
                bundle.putString("amount", payment.getTotalAmount());
                bundle.putString("startDate", payment.getServiceStartDate());

                bundle.putString("endDate", payment.getServiceEndDate());
                bundle.putString("request_id", payment.getRequestId());

                activity.getMyFragmentManager().showPaymentAddFragment(bundle);

            }
        });

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return userList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView cicUser;
        RadioButton rbUserButton;
        TextView tvUserFlatName, tvUserFlatNo, tvUserStatus,tvStatusPayment,tvUserPrice,tvUserValidity;
        LinearLayout llAlluserlist;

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
     * Replaces the list reference and redraws all rows. The caller's list is used directly, so
     * later changes to it appear on the next bind.
     */
    public void filterList(ArrayList<Datum> filteredList) {
        userList = filteredList;
        notifyDataSetChanged();
    }

}
