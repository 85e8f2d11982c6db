/*
 * Shows one complaint fetched from the server and lets the supervisor reply to it with a new
 * status. onCreateView reads the complaint id from the arguments, builds the share text and starts
 * getMyCompaintDetails, whose callback fills the status, age, subject and user fields from the
 * first record returned. The two buttons route through onClick to sendResponse with status 2 or 1.
 * That method opens a bottom sheet whose send button passes the trimmed text and the status to
 * getCompaintReply, which posts them and shows the server's message. Both requests send the token
 * and user id from PrefManager and share one progress dialog.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.Complaint.Complaint;
import in.ind.envirocare.supervisor.Models.Complaint.Datum;
import in.ind.envirocare.supervisor.Models.GetComplaintReply.GetComplaintReply;
import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.text.ParseException;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class CompaintGreetDetailsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private HomeActivity activity;
    private ProgressDialog mProgress;
    private PrefManager prefManager;

    private TextView tvComplaintListStatus, tvComplaintListTh, tvComplaintListAgo,
            tvComplaintListTitle, tvComplaintId, tvComplaintDate, tvComplaintName,
            tvComplaintUserName, tvComplaintImage;

    /**
     * complaint_id is set once from the arguments and reused by the fetch, the reply and the
     * bottom-sheet title. mycomplaint is the text handed to the share action.
     */
    private String complaint_id = "", mycomplaint = "";
    private Button btMarkProcess, btMarkResolved;
    private ImageView imgWhatsapp;
    /**
     * Holds the records from the last fetch. Only the first one is ever displayed.
     */
    List<Datum> complaintList;
    LinearLayout llcomplaintList;
    int position = 0;

    public CompaintGreetDetailsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of this fragment with the given arguments.
     *
     * @param param Fragment arguments, may be null.
     * @return A new instance of fragment CompaintGreetDetailsFragment.
     */
    public static CompaintGreetDetailsFragment newInstance(Bundle param) {
        CompaintGreetDetailsFragment fragment = new CompaintGreetDetailsFragment();
        if (param != null) {
            fragment.setArguments(param);
        }

        return fragment;
    }


    public static CompaintGreetDetailsFragment newInstance(String param1, String param2) {
        CompaintGreetDetailsFragment fragment = new CompaintGreetDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the base-class listener, so a host other than HomeActivity throws
        // ClassCastException on attach.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_compaint_greet_details, container, false);
        // PrefManager and the progress dialog are created here, so the network methods must run
        // only after onCreateView.
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        tvComplaintListStatus = view.findViewById(R.id.tvComplaintListStatus);
        tvComplaintId = view.findViewById(R.id.tvComplaintId);
        tvComplaintDate = view.findViewById(R.id.tvComplaintDate);
        tvComplaintImage = view.findViewById(R.id.tvComplaintImage);
        tvComplaintName = view.findViewById(R.id.tvComplaintName);
        tvComplaintUserName = view.findViewById(R.id.tvComplaintUserName);
        btMarkResolved = view.findViewById(R.id.btMarkResolved);
        btMarkProcess = view.findViewById(R.id.btMarkProcess);
        // The fragment itself handles both status buttons in onClick.
        btMarkProcess.setOnClickListener(this);
        btMarkResolved.setOnClickListener(this);

        tvComplaintName.setText("Dear, " + prefManager.getUserName());
        imgWhatsapp = view.findViewById(R.id.imgWhatsapp);
        tvComplaintListTh = view.findViewById(R.id.tvComplaintListTh);
        tvComplaintListAgo = view.findViewById(R.id.tvComplaintListAgo);
        tvComplaintListTitle = view.findViewById(R.id.tvComplaintListTitle);
        llcomplaintList = view.findViewById(R.id.llcomplaintList);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing id becomes the text null, which is then sent to the server as the
            // complaint id.
            complaint_id = "" + (bundle.get("id"));
            tvComplaintId.setText("My complaint id is #" + complaint_id);
            mycomplaint = "complaint id is #" + complaint_id;
            // Details are requested only when arguments exist. Without them, every field keeps its
            // layout text.
            getMyCompaintDetails();

        }
        imgWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(mycomplaint);
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        // Processing maps to status 2 and resolved to 1, matching the codes that the details
        // callback decodes. The chosen code is sent only after the user confirms in the bottom
        // sheet.
        switch (v.getId()) {
            case R.id.btMarkProcess:
                sendResponse("2");
                break;
            case R.id.btMarkResolved:
                sendResponse("1");
                break;
        }
    }

    /**
     * Opens an SMS-style send intent addressed to a fixed number and restricted to one messaging
     * app's package. If no activity can handle it, startActivity throws and the catch shows an
     * install prompt instead.
     */
    protected void sendWhatsApp(String message) {
        try {
            Uri uri = Uri.parse("smsto:" + "+910000000000");
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "" + message);
            i.setPackage("com.whatsapp");
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "Please Install Whatsapp App!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getMyCompaintDetails() {
        // Progress is shown before the request is queued and dismissed in both callbacks, so every
        // outcome clears it.
        mProgress.setMessage("Loading...");
        mProgress.show();
        // The request is queued asynchronously, and Retrofit delivers the callback on Android's
        // main thread, so the callback may update views directly.
        final GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<Complaint> call = gitApiInterface.GetComplaintDetails("" + prefManager.getTOKEN(), "" + prefManager.getID(), "" + complaint_id);
        call.enqueue(new Callback<Complaint>() {
            @Override
            public void onResponse(Response<Complaint> response, Retrofit retrofit) {
                mProgress.dismiss();
                Log.e("applog", new Gson().toJson(response.body()));
                // A null body or an empty data list ends the callback and leaves the fields
                // untouched.
                complaintList = response.body() != null ? response.body().getData() : null;
                if (complaintList == null || complaintList.isEmpty()) return;
                String date = "" + complaintList.get(0).getDate();
                try {
                    // Date and time are joined into milliseconds and shown as an age label. A
                    // parse failure is printed, and the label keeps its previous text.
                    tvComplaintListAgo.setText("" + TimeManager.getTimeAgo(TimeManager.getCurrentMilliSecDash(date, "" + complaintList.get(0).getTime()), getActivity()));
                    tvComplaintListAgo.setTextColor(getActivity().getResources().getColor(R.color.rederrormain));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvComplaintListTh.setText("" + complaintList.get(0).getComplainFor());
                // Status 0 shows Pending in red and 2 shows Processing in yellow. Anything else,
                // such as 1, shows Resolved in green.
                if (complaintList.get(0).getStatus().equalsIgnoreCase("0")) {
                    tvComplaintListStatus.setText("Pending");
                    tvComplaintListStatus.setTextColor(getActivity().getResources().getColor(R.color.rederrormain));
                } else if (complaintList.get(0).getStatus().equalsIgnoreCase("2")) {
                    tvComplaintListStatus.setText("Processing");
                    tvComplaintListStatus.setTextColor(getActivity().getResources().getColor(R.color.yellomain));
                } else {
                    tvComplaintListStatus.setText("Resolved");
                    tvComplaintListStatus.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                }
                tvComplaintDate.setText("" + complaintList.get(0).getDate());
                tvComplaintListTitle.setText("#" + complaint_id);
                tvComplaintUserName.setText("" + complaintList.get(0).getName());
                // The first character of the name serves as an avatar letter. An empty name yields
                // an empty string instead of a substring error.
                tvComplaintImage.setText(complaintList.get(0).getName().isEmpty() ? "" : complaintList.get(0).getName().substring(0, 1));

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                // A transport failure only hides the progress and shows a short toast; nothing is
                // retried.
                Toast.makeText(getActivity(), "no", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendResponse(final String mystatus) {
        // A fresh bottom sheet is inflated on each tap, so text typed into an earlier sheet is not
        // kept.
        View view = getLayoutInflater().inflate(R.layout.bottom_complaint_reply, null);

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);

        final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        final EditText etBtmResponse = dialog.findViewById(R.id.etBtmResponse);
        final TextView tvBtmTitle = dialog.findViewById(R.id.tvBtmTitle);
        ImageView imgBtmClose = dialog.findViewById(R.id.imgBtmClose);
        Button btBtmSend = dialog.findViewById(R.id.btBtmSend);

        // The sheet container is found by the material library's id. Its behaviour is set to
        // expanded and still allowed to collapse, so the reply box opens at full height.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        dialog.show();
        tvBtmTitle.setText("Complaint Id- " + complaint_id);
        btBtmSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request starts. The reply text is trimmed, and an
                // empty reply is still sent.
                dialog.dismiss();
                getCompaintReply(etBtmResponse.getText().toString().trim(), "" + mystatus);
            }
        });

        imgBtmClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the reply with the stored token, user id and complaint id. The status is 1 or 2, as
     * chosen in onClick.
     */
    private void getCompaintReply(String description, String status) {
        mProgress.setMessage("Loading...");
        mProgress.show();
        final GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Every argument is prefixed with an empty string, so null values travel as the text null.
        Call<GetComplaintReply> call = gitApiInterface.GetComplaintReply("" + prefManager.getTOKEN(), "" + prefManager.getID(), "" + complaint_id, "" + description, "" + status);
        call.enqueue(new Callback<GetComplaintReply>() {
            @Override
            public void onResponse(Response<GetComplaintReply> response, Retrofit retrofit) {
                mProgress.dismiss();
                Log.e("applog", new Gson().toJson(response.body()));
                // The server's message is shown when a body arrives; otherwise a retry prompt
                // appears. The details on screen are not fetched again after the status change.
                Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMessage() : "Please try Again!"), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
