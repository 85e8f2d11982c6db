/*
 * Lets the user type a message about one person whose id, name, address and photo arrive in the
 * arguments bundle, and sends it with the stored token and id. onCreateView fills the header and
 * remembers the target id. onClick rejects a blank message, shows a progress dialog and queues the
 * call. On a reply the server message is shown, and the screen goes back only when the reply
 * reports no error.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import in.ind.envirocare.supervisor.Models.SegragationStatus.SegregationStatus;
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

public class SegragationSendMsgFragment extends BaseFragment {

    /**
     * Host activity from onAttach, used for the title and for going back after a successful send.
     */
    private HomeActivity activity;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private EditText etMessage;
    /**
     * Target user's id from the bundle key "id"; stays empty when the fragment has no arguments.
     */
    private String user_id = "";

    public static SegragationSendMsgFragment newInstance(Bundle bundle) {
        SegragationSendMsgFragment fragment = new SegragationSendMsgFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs super.onAttach first; the cast throws ClassCastException unless the host is a
        // HomeActivity.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_segragation_send_msg, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.segragation, true);
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());
        // Kept as a field because onClick reads the typed text later.
        etMessage = v.findViewById(R.id.etMessage);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key becomes the text "null" through the concatenation.
            user_id = "" + bundle.getString("id");
            ((TextView) v.findViewById(R.id.tvName)).setText("" + bundle.getString("name"));
            ((TextView) v.findViewById(R.id.tvDetails)).setText("" + bundle.getString("address"));
            // Shows the photo center-cropped into imgUser, with collector_image both while loading
            // and when the load fails.
            Picasso.with(getActivity()).load(bundle.getString("urlimage")).fit().centerCrop()
                    .placeholder(R.drawable.collector_image).error(R.drawable.collector_image)
                    .into((ImageView) v.findViewById(R.id.imgUser));
        }
        // Only btSend is wired, so every onClick call here is a send attempt.
        v.findViewById(R.id.btSend).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // Trimming first means a message of only spaces fails the empty check and no request is
        // made.
        String message = etMessage.getText().toString().trim();
        if (message.isEmpty()) {
            Toast.makeText(getActivity(), "Please enter message!", Toast.LENGTH_SHORT).show();
            return;
        }
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Argument order is token, target user id, the stored own id, then the message text.
        Call<SegregationStatus> call = gitApiInterface.SegregationStatus("" + prefManager.getTOKEN(), user_id, "" + prefManager.getID(), message);
        call.enqueue(new Callback<SegregationStatus>() {
            @Override
            public void onResponse(Response<SegregationStatus> response, Retrofit retrofit) {
                mProgress.dismiss();
                // A null body shows the generic retry text; otherwise the server message is shown
                // whether the reply reports success or error.
                Toast.makeText(getActivity(), "" + (response.body() != null ? response.body().getMessage() : "Try Again Later!"), Toast.LENGTH_SHORT).show();
                // Leaves the screen only for a parsed reply whose error flag is false.
                if (response.body() != null && !response.body().getError()) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the typed message stays in the field so the user can resend it.
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
