/*
 * Shows the payment request history for the signed-in user. When the view is created it builds a
 * progress dialog and PrefManager, then requests the history asynchronously with the stored token
 * and ID. The Retrofit callback closes the dialog and fills the RecyclerView through
 * RwaAddPaymentHistoryAdaptor, or reveals the no-record image. Both views are hidden before the
 * request, so at most one becomes visible once a reply arrives. The activity field is set in
 * onAttach and must be ready before onCreateView sets the action bar title through it.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.Datum;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.SuperPaymentHistory;
import in.ind.envirocare.supervisor.adaptor.RwaAddPaymentHistoryAdaptor;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;

import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RwaAddPaymentHistoryFragment extends BaseFragment {
    RecyclerView rvHistoryUserList;
    private RwaDashboardActivity activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * Holds the last list returned by the server; the adapter is built over this same list
     * instance.
     */
    private List<Datum> userList;
    private RwaAddPaymentHistoryAdaptor allUserAdaptor;
    private ImageView ImgNoRecordFound;

    /**
     * Passes the caller's Bundle through unchanged; a null Bundle leaves the fragment without
     * arguments, so onCreate skips reading the two parameters.
     */
    public static RwaAddPaymentHistoryFragment newInstance(Bundle args) {
        RwaAddPaymentHistoryFragment fragment = new RwaAddPaymentHistoryFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the inherited mListener, which throws ClassCastException unless it is a
        // RwaDashboardActivity; onCreateView relies on this field being set here first.
        activity = (RwaDashboardActivity) mListener;
    }


    @Override
    public void onResponseOk(int reqId, boolean isTimeOut, String response) {

    }

    @Override
    public void onResponseNotOkOrError(int reqId, String error) {

    }

    @Override
    public void onClick(View v) {

    }

    public RwaAddPaymentHistoryFragment() {
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2, which onCreate reads back into mParam1
     * and mParam2.
     */
    public static RwaAddPaymentHistoryFragment newInstance(String param1, String param2) {
        RwaAddPaymentHistoryFragment fragment = new RwaAddPaymentHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        View rootView = inflater.inflate(R.layout.fragment_add_payment_history, container, false);
       activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.history,true);


        // The dialog and PrefManager must exist before getHistoryList runs, because the request
        // shows the dialog at once and reads the token and ID.
        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());

        ImgNoRecordFound = rootView.findViewById(R.id.ImgNoRecordFound);
        ImgNoRecordFound.setVisibility(View.GONE);

        rvHistoryUserList = rootView.findViewById(R.id.rvHistoryUserList);
        getHistoryList();

        return rootView;
    }

    private void getHistoryList() {

        ImgNoRecordFound.setVisibility(View.GONE);
        rvHistoryUserList.setVisibility(View.GONE);

        mProgress.setMessage("Loading...");
        mProgress.show();

        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Concatenating onto an empty string turns a null token or ID into the text null instead
        // of a null argument.
        Call<SuperPaymentHistory> call = gitApiInterface.payment_request_show_history_rwa("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<SuperPaymentHistory>() {
            @Override
            public void onResponse(Response<SuperPaymentHistory> response, Retrofit retrofit) {
                mProgress.dismiss();

                Log.e("AppDebug23", new Gson().toJson(response.body()));
                // A null body or one flagged as an error only closes the dialog, leaving both
                // views hidden with no message.
                if (response.body() != null && !response.body().getError()) {

                    userList = response.body().getData();

                    // Missing or empty data shows the no-record image and returns before any
                    // adapter is created, so the RecyclerView stays hidden.
                    if (userList == null || userList.size() == 0) {
                        ImgNoRecordFound.setVisibility(View.VISIBLE);
                        return;
                    }
                    rvHistoryUserList.setVisibility(View.VISIBLE);
                    ImgNoRecordFound.setVisibility(View.GONE);
                    // Each successful load sets a new adapter and layout manager; the adapter also
                    // receives prefManager, the shared progress dialog and the activity.
                    allUserAdaptor = new RwaAddPaymentHistoryAdaptor(getActivity(), userList, prefManager, mProgress, activity);
                    rvHistoryUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvHistoryUserList.setAdapter(allUserAdaptor);

                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                // A network failure shows the no-record image plus a retry toast, unlike the
                // silent handling of an error reply above.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });

    }


}
