/*
 * Lists the supervisor's notifications in a RecyclerView and reloads them every time the fragment
 * resumes. onCreateView only binds the views and prepares PrefManager and the progress dialog.
 * onResume then calls getNotification, which sends the stored token and id. Its callback either
 * installs a new NotificationAdaptor or leaves the empty-state image shown. The request and
 * empty-state handling follow the same steps as the complaints list, except that the load is tied
 * to resume rather than view creation.
 */
package in.ind.envirocare.supervisor.ui.HomeFragment;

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

import in.ind.envirocare.supervisor.Models.Notifications.Datum;
import in.ind.envirocare.supervisor.Models.Notifications.Notification;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.NotificationAdaptor;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class NotificationFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private HomeActivity activity;
    private NotificationAdaptor notificationAdaptor;
    /**
     * Starts empty in onCreateView, then is replaced by each reply's data, or by null when the
     * reply has no body.
     */
    private List<Datum> notificationList;
    private RecyclerView rvNotificationList;
    private PrefManager prefManager;
    /**
     * Created in onCreateView and shown for each load; both callbacks dismiss it.
     */
    ProgressDialog mProgress;
    private ImageView ImgNoRecordFound;

    /**
     * A null bundle leaves the arguments unset, so onCreate reads no params.
     */
    public static NotificationFragment newInstance(Bundle args) {
        NotificationFragment fragment = new NotificationFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static NotificationFragment newInstance(String param1, String param2) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host comes from the inherited mListener; the cast throws unless the fragment sits in
        // HomeActivity.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    public NotificationFragment() {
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
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.notification, true);
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        rvNotificationList = view.findViewById(R.id.rvNotificationList);
        notificationList = new ArrayList<Datum>();

        // No request is made here because onResume makes it, and the framework runs onCreateView
        // first, so prefManager and the views already exist by then.
        return view;
    }
    @Override
    public void onResume() {
        // Loading on every resume refreshes the list whenever the user returns to this screen, and
        // each return shows the loading dialog again.
        super.onResume();
        getNotification();
    }
    @Override
    public void onClick(View view) {
    }
    private void getNotification() {
        // Hide the empty state and show the loading dialog before the request goes out.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<Notification> call = gitApiInterface.getNotifications("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Response<Notification> response, Retrofit retrofit) {
                // The image is shown first and hidden only for a non-empty list, so a missing
                // body, null data or an empty list all leave it visible.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("applog", new Gson().toJson(response.body()));
                notificationList = response.body() != null ? response.body().getData() : null;
                if (notificationList != null && !(notificationList.isEmpty())) {
                    ImgNoRecordFound.setVisibility(View.GONE);
                    // Unlike the complaints adapter, this one gets no host activity; a new adapter
                    // and layout manager replace the old ones on each load.
                    notificationAdaptor = new NotificationAdaptor(getActivity(), notificationList, prefManager);
                    rvNotificationList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvNotificationList.setAdapter(notificationAdaptor);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // A failed request closes the dialog, shows the empty state and asks the user to
                // retry in a short toast.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });


    }
}
