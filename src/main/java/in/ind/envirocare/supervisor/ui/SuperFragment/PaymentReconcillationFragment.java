/*
 * Shows a supervisor's payment reconciliation summary: when the view is created it fetches a
 * Reconcilation record for the stored token and ID, then fills text views for cash/cheque, online,
 * RWA, the month date range and the monthly target. The total is the sum of the three collection
 * amounts, and the short/excess figure is the target minus that total, shown red when zero or
 * positive and green when negative. Tapping the need-assistance view opens the pending-users
 * screen through the host activity's fragment manager. The host must be a HomeActivity, because
 * onAttach casts it and onCreateView relies on that cast.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.Reconcilation.Reconcilation;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PaymentReconcillationFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private HomeActivity activity;
    private String mParam1;
    private String mParam2;
    private TextView tvCollectionNeedAssistance;
    private TextView tvCollectionShortExcess;
    private TextView tvCollectionTotalAmount;
    private TextView tvCollectionMonth;
    private TextView tvCollectionMonthFrom;
    private TextView tvCollectionOnline;
    private TextView tvCollectionCash;
    private TextView tvCollectionTarget;
    private TextView tvCollectionRwa;
    /**
     * Created in onCreateView and shown by getReconcillation; both callbacks dismiss it first, so
     * it does not stay on screen after either outcome.
     */
    private ProgressDialog mProgress;
    private PrefManager prefManager;

    public PaymentReconcillationFragment() {
        // Required empty public constructor
    }

    /**
     * With null args no arguments are set, so onCreate leaves both parameters null.
     */
    public static PaymentReconcillationFragment newInstance(Bundle args) {
        PaymentReconcillationFragment fragment = new PaymentReconcillationFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static PaymentReconcillationFragment newInstance(String param1, String param2) {
        PaymentReconcillationFragment fragment = new PaymentReconcillationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener held by the base fragment is cast to HomeActivity; a host of any other type
        // fails here with a ClassCastException.
        activity=(HomeActivity) mListener;
    }

    /**
     * Left empty; this screen's data arrives through the Retrofit callback in getReconcillation
     * instead.
     */
    @Override
    public void onResponseOk(int requestId, boolean useCache, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String strError) {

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
        View view = inflater.inflate(R.layout.fragment_payment_reconcillation, container, false);
        // Sets this screen's title, with the menu shown and search hidden.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.payment_reconcillation,true);
        // Both objects must exist before getReconcillation runs, since it shows the dialog and
        // reads the token and ID from preferences.
        mProgress = new ProgressDialog(getActivity());
        prefManager=new PrefManager(getActivity());

        tvCollectionNeedAssistance = view.findViewById(R.id.tvCollectionNeedAssistance);
        tvCollectionShortExcess = view.findViewById(R.id.tvCollectionShortExcess);
        tvCollectionTotalAmount = view.findViewById(R.id.tvCollectionTotalAmount);
        tvCollectionMonth = view.findViewById(R.id.tvCollectionMonth);
        tvCollectionMonthFrom = view.findViewById(R.id.tvCollectionMonthFrom);
        tvCollectionOnline = view.findViewById(R.id.tvCollectionOnline);
        tvCollectionCash = view.findViewById(R.id.tvCollectionCash);
        tvCollectionTarget = view.findViewById(R.id.tvCollectionTarget);
        tvCollectionRwa = view.findViewById(R.id.tvCollectionRwa);

        // Six views get this fragment as click listener, but only the need-assistance view has a
        // case in onClick; clicks on the others match no case and do nothing.
        tvCollectionNeedAssistance.setOnClickListener(this);
        tvCollectionShortExcess.setOnClickListener(this);
        tvCollectionTotalAmount.setOnClickListener(this);
        tvCollectionMonth.setOnClickListener(this);
        tvCollectionOnline.setOnClickListener(this);
        tvCollectionCash.setOnClickListener(this);

        getReconcillation();
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tvCollectionNeedAssistance:
                // Passes null, so the pending-users screen is opened without arguments.
                activity.getMyFragmentManager().showUserPendingFragment(null);
                break;

        }
    }

    private void getReconcillation() {

        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Token and ID come from PrefManager and are turned into strings by concatenation before
        // being sent.
        Call<Reconcilation> call = gitApiInterface.GetReconcilation(""+prefManager.getTOKEN(), ""+prefManager.getID());
        call.enqueue(new Callback<Reconcilation>() {
            @Override
            public void onResponse(Response<Reconcilation> response, Retrofit retrofit) {

                mProgress.dismiss();
                // The response can arrive after the fragment has left its activity; returning here
                // avoids touching views and resources that need an activity.
                if (getActivity() == null) return;
                Log.e("kestrel123", new Gson().toJson(response.body()));

                // A null body or a true error flag leaves every text view as it was inflated.
                if (response.body() != null && !response.body().getError()) {

                    tvCollectionCash.setText(""+response.body().getCashCheque());
                    tvCollectionOnline.setText(""+response.body().getOnline());
                    tvCollectionMonth.setText(""+response.body().getMonthToDate());
                    tvCollectionMonthFrom.setText(""+response.body().getMonthFromDate());
                    tvCollectionTarget.setText(""+response.body().getData().getAssignMonthlyWork());
                    tvCollectionRwa.setText(""+response.body().getRwaTotalPayment());
                    // For example cash/cheque 2000, online 1500 and RWA 500 give a total of 4000.
                    double total = response.body().getCashCheque()+response.body().getOnline()+response.body().getRwaTotalPayment();
                    tvCollectionTotalAmount.setText(""+total);
                    // The target is turned into a string and parsed, so this works whatever type
                    // the getter returns; a value that is not numeric makes parseDouble throw
                    // NumberFormatException.
                    double target = Double.parseDouble(""+response.body().getData().getAssignMonthlyWork());
                    // With a target of 5000 and the total of 4000 above, this is 1000, a shortfall
                    // shown in red; a total of 6000 would give -1000, shown in green.
                    double excess=target-total;
                    if (excess>=0.0)
                    {
                        tvCollectionShortExcess.setText(""+excess);
                        tvCollectionShortExcess.setTextColor(getActivity().getResources().getColor(R.color.offer_red));
                    }
                    else
                    {
                        tvCollectionShortExcess.setText(""+excess);
                        tvCollectionShortExcess.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Uses the activity field for the toast context.
                mProgress.dismiss();
                Toast.makeText(activity, "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
