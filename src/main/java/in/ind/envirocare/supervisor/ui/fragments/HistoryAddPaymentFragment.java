/*
 * Lists the payment history for the stored user. onCreateView finds the list and the no-record
 * image, then starts the request. Both views stay hidden behind a progress dialog until the reply
 * decides which one becomes visible. A successful reply with at least one entry fills the
 * RecyclerView through HistoryAddPaymentAdaptor; an empty list, null body, error flag or failure
 * shows the no-record image.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.Datum;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentHistory.SuperPaymentHistory;
import in.ind.envirocare.supervisor.adaptor.HistoryAddPaymentAdaptor;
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

public class HistoryAddPaymentFragment extends BaseFragment {

    private HomeActivity activity;
    private RecyclerView rvHistoryUserList;
    private ImageView ImgNoRecordFound;
    private PrefManager prefManager;
    private ProgressDialog mProgress;

    public static HistoryAddPaymentFragment newInstance(Bundle bundle) {
        HistoryAddPaymentFragment fragment = new HistoryAddPaymentFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a HomeActivity.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_payment_history, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.history, true);

        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());
        ImgNoRecordFound = rootView.findViewById(R.id.ImgNoRecordFound);
        rvHistoryUserList = rootView.findViewById(R.id.rvHistoryUserList);
        // Runs on every view creation, so coming back to this screen fetches the list again.
        getHistoryList();
        return rootView;
    }

    private void getHistoryList() {
        // Both views are hidden first, so after the reply at most one of them is visible.
        ImgNoRecordFound.setVisibility(View.GONE);
        rvHistoryUserList.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();

        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Token and id come from prefs; a missing value is sent as the text "null".
        Call<SuperPaymentHistory> call = gitApiInterface.PaymentRequestShowHistory("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<SuperPaymentHistory>() {
            @Override
            public void onResponse(Response<SuperPaymentHistory> response, Retrofit retrofit) {
                mProgress.dismiss();
                if (response.body() != null && !response.body().getError()) {
                    List<Datum> userList = response.body().getData();
                    // Null and zero size both count as no records; for example an empty data array
                    // shows the image and keeps the list hidden.
                    if (userList == null || userList.size() == 0) {
                        ImgNoRecordFound.setVisibility(View.VISIBLE);
                        return;
                    }
                    rvHistoryUserList.setVisibility(View.VISIBLE);
                    // Layout manager and adapter are set again on each load, replacing any earlier
                    // ones.
                    rvHistoryUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adaptor receives the shared prefs, progress dialog and host activity
                    // along with the rows.
                    rvHistoryUserList.setAdapter(new HistoryAddPaymentAdaptor(getActivity(), userList, prefManager, mProgress, activity));
                } else {
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request shows the same no-record image as an empty list.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
            }
        });
    }
}
