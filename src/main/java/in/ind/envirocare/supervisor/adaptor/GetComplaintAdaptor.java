/*
 * Lists complaints in a RecyclerView from complaint_list rows: each shows the complaint number and
 * name, the user's description, an address line, how long ago it was raised, what it concerns and
 * a coloured status label. The age comes from TimeManager, which turns the complaint's date and
 * time into milliseconds and then into relative text; a parse failure blanks that field instead of
 * failing the bind. Tapping the title passes the complaint id in a Bundle to
 * showCompaintGreetDetailsFragment on HomeActivity's fragment manager.
 */
package in.ind.envirocare.supervisor.adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import in.ind.envirocare.supervisor.Models.Complaint.Datum;
import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.text.ParseException;
import java.util.List;

public class GetComplaintAdaptor extends RecyclerView.Adapter<GetComplaintAdaptor.ViewHolder> {
    List<Datum> complaintList;
    private LayoutInflater mInflater;
    private Context context;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private HomeActivity activity;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    int getposition;


    private boolean isClickSlot = false;

    // data is passed into the constructor
    public GetComplaintAdaptor(Context context, List<Datum> data, PrefManager prefManager, HomeActivity activity) {
        this.mInflater = LayoutInflater.from(context);
        this.complaintList = data;
        this.context = context;
        this.prefManager =  prefManager;
        this.activity=activity;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.complaint_list, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       final Datum complaint = complaintList.get(position);

        // For complaint id 105 the title starts "#105 |  " followed by the name; the same view is
        // the click target set below, so the id shown is the one opened.
        holder.tvComplaintListTitle.setText("#"+complaint.getComplainId()+" |  "+complaint.getName());
        holder.tvComplaintListTitle1.setText(""+complaint.getUserDescription());
        holder.tvComplaintListTitle2.setText("Address- House/Plot No. "+complaint.getHouseNo() +" , Floor " +complaint.getFloor()+" , Building- "+complaint.getBuilding());

        // Date and time are both prefixed with an empty string before parsing, so null values
        // arrive as the text null instead of throwing here.
        String date = ""+complaint.getDate();
        try {
            holder.tvComplaintListAgo.setText(""+ TimeManager.getTimeAgo(TimeManager.getCurrentMilliSecDash(date,""+complaint.getTime()),context));
            holder.tvComplaintListAgo.setTextColor(context.getResources().getColor(R.color.rederrormain));
        } catch (ParseException e) {
            // Holders are reused, so clearing the text on a parse failure keeps the previous row's
            // age from showing on this one.
            holder.tvComplaintListAgo.setText("");
            e.printStackTrace();
        }
        holder.tvComplaintListTh.setText(""+complaint.getComplainFor());

        // The listener is replaced on each bind, so the Bundle always carries the id of the
        // complaint currently in this row.
        holder.tvComplaintListTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle args = new Bundle();
                args.putString("id", ""+complaint.getComplainId());

                activity.getMyFragmentManager().showCompaintGreetDetailsFragment(args);
            }
        });

            String status = complaint.getStatus();
            // "0" maps to a red Pending, "2" to a yellow Processing, and any other value, such as
            // "1" or an unknown code, to a green Resolved; each branch sets both text and colour
            // so a reused row never keeps the old colour.
            if (status.equalsIgnoreCase("0")){
                holder.tvComplaintListStatus.setText("Pending");
                holder.tvComplaintListStatus.setTextColor(context.getResources().getColor(R.color.rederrormain));
            }
            else if(status.equalsIgnoreCase("2")) {
                holder.tvComplaintListStatus.setText("Processing");
                holder.tvComplaintListStatus.setTextColor(context.getResources().getColor(R.color.yellomain));
            }
            else{
                holder.tvComplaintListStatus.setText("Resolved");
                holder.tvComplaintListStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }

            String replyAdmin = complaint.getAdminDescription();
            if (replyAdmin.equalsIgnoreCase("")){
            }

        }


    @Override
    public int getItemCount() {
        return complaintList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public  class ViewHolder extends RecyclerView.ViewHolder   {
        TextView tvComplaintListStatus, tvComplaintListTitle, tvComplaintListAgo, tvComplaintListTitle1,tvComplaintListTitle2;
        TextView tvComplaintListTh;
        LinearLayout llcomplaintList;
        ViewHolder(View itemView) {
            super(itemView);
            tvComplaintListStatus = itemView.findViewById(R.id.tvComplaintListStatus);
            tvComplaintListTh = itemView.findViewById(R.id.tvComplaintListTh);
            tvComplaintListAgo = itemView.findViewById(R.id.tvComplaintListAgo);
            tvComplaintListTitle = itemView.findViewById(R.id.tvComplaintListTitle);
            tvComplaintListTitle1 = itemView.findViewById(R.id.tvComplaintListTitle1);
            llcomplaintList = itemView.findViewById(R.id.llcomplaintList);
            tvComplaintListTitle2 = itemView.findViewById(R.id.tvComplaintListTitle2);
            // Forces the address line visible whenever a holder is created, whatever visibility
            // the layout file gives it.
            tvComplaintListTitle2.setVisibility(View.VISIBLE);

        }
    }
}
