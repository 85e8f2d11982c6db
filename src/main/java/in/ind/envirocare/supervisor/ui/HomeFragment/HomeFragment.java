/*
 * Shows the supervisor's home dashboard: count tiles filled from one server call, a notification
 * banner filled from another, and cards that open other screens through the host activity's
 * fragment manager. onAttach stores the host. onCreateView binds the views, hides each count
 * behind a spinner and starts the notification-count request. onResume sends the dashboard request
 * each time the screen comes back, so the counts refresh on every return. Both requests send the
 * token and id held by PrefManager and update views only in their Retrofit callbacks. The fragment
 * is its own click listener for the cards and routes clicks by view id.
 */
package in.ind.envirocare.supervisor.ui.HomeFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Model.GetSupervisor.Datum;
import in.ind.envirocare.supervisor.Model.HomeData.CurrentPlan;
import in.ind.envirocare.supervisor.Model.HomeData.Data;
import in.ind.envirocare.supervisor.Model.HomeData.Supervisor;
import in.ind.envirocare.supervisor.Model.HomeData.UserData;
import in.ind.envirocare.supervisor.Model.HomeData.Wastecollecter;
import in.ind.envirocare.supervisor.Models.GetHome.GetHome;
import in.ind.envirocare.supervisor.Models.NotificationCount.NotificationCount;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class HomeFragment extends BaseFragment {
    /**
     * Bundle keys shared by newInstance(String, String), which writes them, and onCreate, which
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach before onCreateView needs its action bar; the banner and card
     * clicks all navigate through its fragment manager.
     */
    private HomeActivity activity;
    private CardView cdHomeWasteCollector, cdHomeWasteProcessing, cdHomeComplaint, cdHomeSegragation, cdHomePaymentCollection, cdHomeOfferInclude, cdHomeReconcillation;
    /**
     * One spinner per count tile, shown while the dashboard request is pending and hidden by
     * either getHome callback; pbHomeTotalComplaintCollectReq pairs with tvHomeTotalCollectReq.
     */
    private ProgressBar pbHomeTotalComplaintCollectReq, pbHomeTotalComplaintResolve, pbHomeTotalComplaintPending,pbHomeTotalWasteCollector,pbHomeTotalComplaint;
    private ProgressDialog mProgress;
    /**
     * Last dashboard reply, replaced on every getHome response; it is null when the response has
     * no body.
     */
    private GetHome getHomeData;
    private PrefManager prefManager;
    /**
     * Count text views pair with the spinners above, while tvHomeNotification both shows the
     * unread count and opens the notification list when tapped.
     */
    private TextView tvHomeNotification, tvHomeTotalCollectReq, tvHomeTotalComplaintResolve, tvHomeTotalComplaintPending, tvHomeTotalWasteCollector,tvHomeTotalComplaint;
    List<Supervisor> hSuperviorList;
    List<Wastecollecter> hCollectorList;
    List<in.ind.envirocare.supervisor.Model.GetWasteCollector.Datum> vCollectorList;
    List<Datum> superviorList;
    private UserData homeData;
    private List<Data> homeCurdata;
    private CurrentPlan CurrentHomePlan;

    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves the arguments unset, so getArguments stays null and onCreate skips
     * reading the params.
     */
    public static HomeFragment newInstance(Bundle args) {
        HomeFragment fragment = new HomeFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getHome();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host comes from the inherited mListener, not from context; the cast throws unless
        // the fragment sits inside HomeActivity.
        activity = (HomeActivity) mListener;
    }

    /**
     * Left empty because this screen's data arrives through the Retrofit callbacks in getHome and
     * getNotificationCount.
     */
    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    public HomeFragment() {
        // Required empty public constructor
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Relies on onAttach having run first, because it dereferences activity.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.home, true);
        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());
        pbHomeTotalComplaintCollectReq=view.findViewById(R.id.pbHomeTotalComplaintCollectReq);
        pbHomeTotalComplaintResolve=view.findViewById(R.id.pbHomeTotalComplaintResolve);
        pbHomeTotalComplaintPending=view.findViewById(R.id.pbHomeTotalComplaintPending);
        pbHomeTotalWasteCollector=view.findViewById(R.id.pbHomeTotalWasteCollector);
        pbHomeTotalComplaint=view.findViewById(R.id.pbHomeTotalComplaint);
        tvHomeNotification = view.findViewById(R.id.tvHomeNotification);
        tvHomeTotalWasteCollector = view.findViewById(R.id.tvHomeTotalWasteCollector);
        tvHomeTotalCollectReq = view.findViewById(R.id.tvHomeTotalCollectReq);
        tvHomeTotalComplaintResolve = view.findViewById(R.id.tvHomeTotalComplaintResolve);
        tvHomeTotalComplaintPending = view.findViewById(R.id.tvHomeTotalComplaintPending);
        tvHomeTotalComplaint = view.findViewById(R.id.tvHomeTotalComplaint);
        // Start in a loading state: all five count text views are hidden and their spinners shown
        // until a getHome callback swaps them back.
        tvHomeTotalComplaint.setVisibility(View.GONE);
        tvHomeTotalComplaintPending.setVisibility(View.GONE);
        tvHomeTotalComplaintResolve.setVisibility(View.GONE);
        tvHomeTotalCollectReq.setVisibility(View.GONE);
        pbHomeTotalComplaint.setVisibility(View.VISIBLE);
        pbHomeTotalComplaintPending.setVisibility(View.VISIBLE);
        pbHomeTotalComplaintResolve.setVisibility(View.VISIBLE);
        pbHomeTotalComplaintCollectReq.setVisibility(View.VISIBLE);
        pbHomeTotalWasteCollector.setVisibility(View.VISIBLE);
        tvHomeTotalWasteCollector.setVisibility(View.GONE);
        // Tapping the banner opens the notification screen with no arguments.
        tvHomeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getMyFragmentManager().showNotificationFragment(null);
            }
        });

        cdHomeComplaint = view.findViewById(R.id.cdHomeComplaint);
        cdHomePaymentCollection = view.findViewById(R.id.cdHomePaymentCollection);
        cdHomeWasteCollector = view.findViewById(R.id.cdHomeWasteCollector);
        cdHomeSegragation = view.findViewById(R.id.cdHomeSegragation);
        cdHomeReconcillation = view.findViewById(R.id.cdHomeReconcillation);
        cdHomeWasteProcessing = view.findViewById(R.id.cdHomeWasteProcessing);
        // The fragment itself is the listener, and onClick tells the cards apart by id.
        cdHomeComplaint.setOnClickListener(this);
        cdHomePaymentCollection.setOnClickListener(this);
        cdHomeWasteCollector.setOnClickListener(this);
        cdHomeSegragation.setOnClickListener(this);
        cdHomeReconcillation.setOnClickListener(this);
        cdHomeWasteProcessing.setOnClickListener(this);
        // Fetched once per view creation, so onResume does not refresh the banner; only the counts
        // reload there.
        getNotificationCount();
        return view;
    }

    @Override
    public void onClick(View view) {
        // Each card opens its matching screen with null arguments; any other view id matches no
        // case and does nothing.
        switch (view.getId()) {
            case R.id.cdHomeWasteCollector:
                activity.getMyFragmentManager().showWasteCollectorFragment(null);
                break;
            case R.id.cdHomeSegragation:
                activity.getMyFragmentManager().showSegragationStatusFragment(null);
                break;
            case R.id.cdHomeComplaint:
                activity.getMyFragmentManager().showHelpSupportFragment(null);
                break;
            case R.id.cdHomePaymentCollection:
                activity.getMyFragmentManager().showPaymentcollectionRequestFragment(null);
                break;
            case R.id.cdHomeWasteProcessing:
                activity.getMyFragmentManager().showDailyWasteFragment(null);
                break;
            case R.id.cdHomeReconcillation:
                activity.getMyFragmentManager().showPaymentReconcillationFragment(null);
                break;

        }
    }

    /**
     * Sends the token and id as strings, and string concatenation turns a null value into the text
     * "null". enqueue returns at once, so the views change only in the callbacks.
     */
    private void getHome() {
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<GetHome> call = gitApiInterface.GetHome("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<GetHome>() {
            @Override
            public void onResponse(Response<GetHome> response, Retrofit retrofit) {
                // Reveal every count and hide every spinner before checking the body, so the
                // loading state ends even when the body is missing or flagged as an error; in that
                // case the text views keep their earlier text.
                tvHomeTotalComplaint.setVisibility(View.VISIBLE);
                tvHomeTotalComplaintPending.setVisibility(View.VISIBLE);
                tvHomeTotalComplaintResolve.setVisibility(View.VISIBLE);
                tvHomeTotalCollectReq.setVisibility(View.VISIBLE);
                pbHomeTotalComplaint.setVisibility(View.GONE);
                pbHomeTotalComplaintPending.setVisibility(View.GONE);
                pbHomeTotalComplaintResolve.setVisibility(View.GONE);
                pbHomeTotalComplaintCollectReq.setVisibility(View.GONE);
                pbHomeTotalWasteCollector.setVisibility(View.GONE);
                tvHomeTotalWasteCollector.setVisibility(View.VISIBLE);
                Log.e("applog", new Gson().toJson(response.body()));
                getHomeData = response.body();
                // Counts are written only when a body exists and its error flag is false.
                if (getHomeData != null && !getHomeData.getError()) {
                    // The empty-string prefix turns each value into text, so the CharSequence form
                    // of setText is used and a number is never read as a resource id.
                    tvHomeTotalComplaint.setText(""+getHomeData.getComplainTotal());
                    tvHomeTotalWasteCollector.setText(""+getHomeData.getWasteCollector());
                    tvHomeTotalCollectReq.setText(""+getHomeData.getPaymentRequest());
                    tvHomeTotalComplaintResolve.setText(""+getHomeData.getResolvedComplainTotal());
                    tvHomeTotalComplaintPending.setText(""+getHomeData.getPanddingComplainTotal());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Same reveal as in onResponse, so a network failure does not leave spinners
                // running; no message is shown and the counts keep their previous text.
                tvHomeTotalComplaint.setVisibility(View.VISIBLE);
                tvHomeTotalComplaintPending.setVisibility(View.VISIBLE);
                tvHomeTotalComplaintResolve.setVisibility(View.VISIBLE);
                tvHomeTotalCollectReq.setVisibility(View.VISIBLE);
                pbHomeTotalComplaint.setVisibility(View.GONE);
                pbHomeTotalComplaintPending.setVisibility(View.GONE);
                pbHomeTotalComplaintResolve.setVisibility(View.GONE);
                pbHomeTotalComplaintCollectReq.setVisibility(View.GONE);
                pbHomeTotalWasteCollector.setVisibility(View.GONE);
                tvHomeTotalWasteCollector.setVisibility(View.VISIBLE);
            }
        });


    }
    /**
     * Same request pattern as getHome, but for the unread count; a missing body, an error flag or
     * a failed request leaves the banner text unchanged.
     */
    private void getNotificationCount() {
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<NotificationCount> call = gitApiInterface.NotificationsCount("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<NotificationCount>() {
            @Override
            public void onResponse(Response<NotificationCount> response, Retrofit retrofit) {
                Log.e("applog", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    // With a count of 3, the banner reads "You have 3 New Notification".
                    tvHomeNotification.setText("You have " + response.body().getNotificationCount() + " New Notification");
                }
            }
            @Override
            public void onFailure(Throwable t) {

            }
        });


    }

}
