/*
 * Loads the list of unpaid entries when the view is created and shows it in a RecyclerView, with a
 * placeholder image for the no-data case. getUserList hides the placeholder while the request runs
 * and shows it again when any reply arrives. It hides the placeholder once more only when the
 * reply carries a non-empty list, and then installs a UserPendingAdaptor. A failed request shows a
 * retry toast, while an error flag or empty data show only the placeholder.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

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

import in.ind.envirocare.supervisor.Models.UnPaid.Datum;
import in.ind.envirocare.supervisor.Models.UnPaid.UnPaid;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.UserPendingAdaptor;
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

public class UserPendingFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private HomeActivity activity;

    private RecyclerView rvUserPendingList;
    private List<Datum> userPendingList;
    private UserPendingAdaptor userPendingAdaptor;
    private ImageView ImgNoRecordFound;

    public UserPendingFragment() {
        // Required empty public constructor
    }

    public static UserPendingFragment newInstance(Bundle args) {
        UserPendingFragment fragment = new UserPendingFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    public static UserPendingFragment newInstance(String param1, String param2) {
        UserPendingFragment fragment = new UserPendingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Takes the host from the base fragment's listener after super.onAttach. onCreateView uses
        // it for the title, so it has to be a HomeActivity.
        activity = (HomeActivity) mListener;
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

        View view = inflater.inflate(R.layout.fragment_user_pending, container, false);

        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.black_list,true);
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        rvUserPendingList = view.findViewById(R.id.rvUserPendingList);
        userPendingList = new ArrayList<>();
        // Called every time the view is created, so returning to this screen fetches the list
        // again.
        getUserList();


        return view;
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


    private void getUserList() {
        // Hidden first so the placeholder does not show behind the progress dialog while loading.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<UnPaid> call = gitApiInterface.GetUnPaid("" + prefManager.getTOKEN(),
                "" + prefManager.getID());
        call.enqueue(new Callback<UnPaid>() {
            @Override
            public void onResponse(Response<UnPaid> response, Retrofit retrofitClient) {
                // Shown by default on any reply, and only the non-empty branch below hides it
                // again. A null body, an error flag, null data or an empty list all end with the
                // placeholder visible and no toast.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("jdoe", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    // The fetched list replaces the empty one set in onCreateView; it may be null,
                    // which the next check handles.
                    userPendingList = response.body().getData();
                    if ((userPendingList != null) && (!userPendingList.isEmpty())) {
                        ImgNoRecordFound.setVisibility(View.GONE);
                        // The adaptor also receives the shared progress dialog, the prefs and the
                        // host activity.
                        userPendingAdaptor = new UserPendingAdaptor(getActivity(),
                                userPendingList, prefManager, mProgress, activity);
                        rvUserPendingList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvUserPendingList.setAdapter(userPendingAdaptor);

                    }
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request shows the placeholder as well as the retry toast.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Toast.makeText(activity, "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
