/*
 * Shows notifications with the sender's name and phone, the message and the date. Read items ("1")
 * appear in dark grey and unread items ("0") in black. Tapping a row calls getNotiRead, which
 * shows a progress dialog and sends a Retrofit read request with the saved token, the user id and
 * the notification id. When a response arrives, it marks the record read, greys that row's two
 * text views and opens a NotificationDialog with the details. On failure it shows a retry toast.
 * downloadpdf opens a given URL in whatever app handles ACTION_VIEW.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.Notifications.Datum;
import in.ind.envirocare.supervisor.Models.Read.Read;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.dialog.NotificationDialog;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NotificationAdaptor extends RecyclerView.Adapter<NotificationAdaptor.ViewHolder> {
    int getposition;
    /**
     * Held by reference; getNotiRead changes records in this list in place when it marks them
     * read.
     */
    List<Datum> notificationList;
    private boolean isClickSlot = false;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;

    // data is passed into the constructor
    public NotificationAdaptor(Context context, List<Datum> data, PrefManager prefManager) {
        this.mInflater = LayoutInflater.from(context);
        this.notificationList = data;
        this.context = context;
        this.prefManager = prefManager;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.notification_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Datum noti = notificationList.get(position);
        // The title is the sender's name followed by the phone number in parentheses; a null part
        // appears as the text "null".
        holder.tvNotificationTitle.setText(noti.getName() + " (" + noti.getPhone() + ")");
        holder.tvNotificationTitle1.setText("" + noti.getNotification());
        holder.tvNotificationDate.setText("" + noti.getDate());
        // "1" paints both texts dark grey and "0" paints them black. Any other value sets no
        // color, so a recycled row keeps its previous colors. The status must be non-null because
        // equalsIgnoreCase is called on it.
        String isread = noti.getRwStatus();
        if (isread.equalsIgnoreCase("1")) {
            holder.tvNotificationTitle1.setTextColor(context.getResources().getColor(R.color.colordarkgrey));
            holder.tvNotificationTitle.setTextColor(context.getResources().getColor(R.color.colordarkgrey));

        }
        if (isread.equalsIgnoreCase("0")) {
            holder.tvNotificationTitle1.setTextColor(context.getResources().getColor(R.color.colorBlack));
            holder.tvNotificationTitle.setTextColor(context.getResources().getColor(R.color.colorBlack));

        }

        // The holder's two text views are passed along, so the callback can recolor this row
        // directly without rebinding it.
        holder.llNotificationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                getNotiRead(noti, holder.tvNotificationTitle, holder.tvNotificationTitle1, noti.getId());

            }
        });


    }


    // total number of rows
    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps references to the row's views so binds avoid repeated findViewById
         * lookups.
         */
        TextView tvNotificationDate, tvNotificationTitle, tvNotificationTitle1;
        LinearLayout llNotificationList;
        ImageView imgNotificationPdf;

        ViewHolder(View itemView) {
            super(itemView);

            tvNotificationDate = itemView.findViewById(R.id.tvNotificationDate);
            tvNotificationTitle = itemView.findViewById(R.id.tvNotificationTitle);
            llNotificationList = itemView.findViewById(R.id.llNotificationList);
            imgNotificationPdf = itemView.findViewById(R.id.imgNotificationPdf);
            tvNotificationTitle1 = itemView.findViewById(R.id.tvNotificationTitle1);

        }
    }

    /**
     * Prefixing "" turns a null URL into the text "null". startActivity throws
     * ActivityNotFoundException if no installed app handles the parsed URI.
     */
    public void downloadpdf(View v, String pdfUrl) {

        String url = "" + pdfUrl;
        context.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

    }

    private void getNotiRead(final Datum noti, final TextView tvTitle, final TextView tvTitle1, String id) {
        // A new progress dialog is created for each request and stored in the field, and both
        // callbacks dismiss whichever dialog the field holds when they run.
        mProgress = new ProgressDialog(context);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(context);
        // The token, user id and notification id are each prefixed with "", so a null is sent as
        // the text "null".
        Call<Read> call = gitApiInterface.SetRead("" + prefManager.getTOKEN(), "" + prefManager.getID(), "" + id);
        call.enqueue(new Callback<Read>() {
            @Override
            public void onResponse(Response<Read> response, Retrofit retrofit) {
                mProgress.dismiss();

                Log.e("devlog", new Gson().toJson(response.body()));


                // Updating the record itself keeps the row grey after scrolling, because
                // onBindViewHolder colors rows from getRwStatus.
                noti.setRwStatus("1");
                tvTitle.setTextColor(context.getResources().getColor(R.color.colordarkgrey));
                tvTitle1.setTextColor(context.getResources().getColor(R.color.colordarkgrey));


                NotificationDialog notificationDialog = new NotificationDialog(context, noti.getDate(), noti.getNotificationTitle(), noti.getNotification(), noti.getName(), noti.getPhone());
                // A transparent window background lets the dialog's own layout provide everything
                // visible around its content.
                notificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                notificationDialog.show();


            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(context, "Please try Again!", Toast.LENGTH_SHORT).show();

            }
        });
    }

}
