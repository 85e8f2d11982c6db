/*
 * Shows one payment request passed in through the arguments bundle and lets the user accept or
 * reject it. onCreateView fills the name, details text and photo from the bundle and remembers the
 * request id. onClick shows a progress dialog, reads token and id from PrefManager and calls the
 * submit or reject hook, which subclasses override to reach other endpoints. Both outcomes end in
 * done, which dismisses the dialog, shows the message and goes back only on success.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.RequestReject.RequestReject;
import in.ind.envirocare.supervisor.SuperModel.SupervisorPaymentSubmit.SupervisorPaymentSubmit;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class PaymentAddFragment extends BaseFragment {

    /**
     * Host activity, taken from mListener in onAttach; it sets the title and handles going back
     * after a successful call.
     */
    private BaseActivity activity;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * Starts empty, so a fragment created without arguments still sends a non-null request id.
     */
    private String request_id = "";

    public static PaymentAddFragment newInstance(Bundle bundle) {
        PaymentAddFragment fragment = new PaymentAddFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs super.onAttach to run first; the cast throws ClassCastException unless the host
        // extends BaseActivity.
        activity = (BaseActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_payment_add, container, false);
        // Sets the payment title with the menu shown and search hidden, using the activity
        // captured in onAttach.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.payment, true);
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Concatenating with "" turns a missing key into the text "null", so a bundle without
            // request_id sends "null". The details text below is four lines: address, "Amount ₹ "
            // plus the amount (for example "Amount ₹ 500"), start and end date joined by a hyphen,
            // and the request id.
            request_id = "" + bundle.getString("request_id");
            ((TextView) v.findViewById(R.id.tvName)).setText("" + bundle.getString("name"));
            ((TextView) v.findViewById(R.id.tvDetails)).setText(bundle.getString("address")
                    + "\nAmount ₹ " + bundle.getString("amount")
                    + "\nBook Date From " + bundle.getString("startDate") + "-" + bundle.getString("endDate")
                    + "\nRequest Id- " + request_id);
            // Loads the bundle's image URL into imgUser, scaled to fill and center-cropped;
            // no_media shows while loading and when the load fails.
            Picasso.with(getActivity()).load(bundle.getString("urlimage")).fit().centerCrop()
                    .placeholder(R.drawable.no_media).error(R.drawable.no_media)
                    .into((ImageView) v.findViewById(R.id.imgUser));
        }
        // Both buttons route to this fragment's onClick, which tells them apart by view id.
        v.findViewById(R.id.btSubmit).setOnClickListener(this);
        v.findViewById(R.id.btReject).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // The dialog stays up until done runs from one of the callbacks.
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Token and id are read on every tap, so stored values changed elsewhere are used without
        // recreating the view.
        String token = "" + prefManager.getTOKEN();
        String id = "" + prefManager.getID();
        // Any view other than btSubmit counts as reject; only the two buttons wired in
        // onCreateView reach this method.
        if (v.getId() == R.id.btSubmit) {
            submit(gitApiInterface, token, id, request_id).enqueue(new Callback<SupervisorPaymentSubmit>() {
                @Override
                public void onResponse(Response<SupervisorPaymentSubmit> response, Retrofit retrofit) {
                    // A null body counts as an error with the generic retry text; otherwise the
                    // server's error flag and message decide the outcome.
                    done(response.body() == null || response.body().getError(),
                            response.body() == null ? "Try Again Later!" : response.body().getMessage());
                }

                @Override
                public void onFailure(Throwable t) {
                    // Network or conversion failure keeps the user on this screen with a retry
                    // hint.
                    done(true, "Try Again Later!");
                }
            });
        } else {
            // Same handling as the submit call, applied to the RequestReject reply.
            reject(gitApiInterface, token, id, request_id).enqueue(new Callback<RequestReject>() {
                @Override
                public void onResponse(Response<RequestReject> response, Retrofit retrofit) {
                    done(response.body() == null || response.body().getError(),
                            response.body() == null ? "Try Again Later!" : response.body().getMessage());
                }

                @Override
                public void onFailure(Throwable t) {
                    done(true, "Try Again Later!");
                }
            });
        }
    }

    /**
     * Hook for the accept call; the default targets the supervisor endpoint, and subclasses
     * override it to send the same three arguments elsewhere.
     */
    protected Call<SupervisorPaymentSubmit> submit(GitApiInterface gitApiInterface, String token, String id, String requestId) {
        return gitApiInterface.supervisor_payment_submit(token, id, requestId);
    }

    /**
     * Hook for the reject call, overridden the same way as submit.
     */
    protected Call<RequestReject> reject(GitApiInterface gitApiInterface, String token, String id, String requestId) {
        return gitApiInterface.requestReject(token, id, requestId);
    }

    /**
     * Shared end point for both calls and for both success and failure paths.
     */
    private void done(boolean error, String message) {
        mProgress.dismiss();
        Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();
        // Only success pops back to the previous screen, so after an error the user can tap again.
        if (!error) {
            activity.onBackPressed();
        }
    }
}
