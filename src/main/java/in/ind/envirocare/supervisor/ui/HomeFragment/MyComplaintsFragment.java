/*
 * Lists the supervisor's complaints in a RecyclerView and loads them once each time the view is
 * created. onCreateView binds the list and the empty-state image, prepares the progress dialog and
 * PrefManager, then calls getMyCompaint. That method sends the stored token and id, and its
 * callback fills the list through a new GetComplaintAdaptor. A missing body, null or empty data,
 * or a failed request leaves the empty-state image showing.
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

import in.ind.envirocare.supervisor.Models.Complaint.Complaint;
import in.ind.envirocare.supervisor.Models.Complaint.Datum;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.GetComplaintAdaptor;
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

public class MyComplaintsFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private RecyclerView rvMyCompaint;
    private String mParam1;
    private String mParam2;
    private HomeActivity activity;
    private ProgressDialog mProgress;
    private PrefManager prefManager;
    /**
     * Starts as an empty list in onCreateView, then is replaced by the server's list, or by null
     * when the reply has no body.
     */
    private List<Datum> complainList;
    private GetComplaintAdaptor complaintAdaptor;
    private ImageView ImgNoRecordFound;

    /**
     * A null bundle leaves the arguments unset, so onCreate reads no params.
     */
    public static MyComplaintsFragment newInstance(Bundle args) {
        MyComplaintsFragment fragment = new MyComplaintsFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static MyComplaintsFragment newInstance(String param1, String param2) {
        MyComplaintsFragment fragment = new MyComplaintsFragment();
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
        // HomeActivity, whose action bar onCreateView sets and which the adapter receives.
        activity = (HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    public MyComplaintsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_my_complaints, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.complaint, true);
        rvMyCompaint = view.findViewById(R.id.rvMyCompaint);
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());
        complainList = new ArrayList<Datum>();
        // Started only here, so the list is fetched again only when the view is rebuilt, not on
        // every resume.
        getMyCompaint();
        return view;
    }

    @Override
    public void onClick(View view) {
    }

    private void getMyCompaint() {
        // Hide the empty-state image and block the screen with a dialog while the request is
        // pending.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<Complaint> call = gitApiInterface.GetComplaint("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<Complaint>() {
            @Override
            public void onResponse(Response<Complaint> response, Retrofit retrofit) {
                // Once the fragment is no longer added to its activity, the reply is dropped and
                // no view is touched.
                if (!isAdded()) return;
                // Show the empty-state image first and hide it again only for a non-empty list, so
                // a null body, null data or an empty list all end with the image visible.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("applog", new Gson().toJson(response.body()));
                complainList = response.body() != null ? response.body().getData() : null;
                if (complainList != null && !(complainList.isEmpty())) {
                    ImgNoRecordFound.setVisibility(View.GONE);
                    // A new adapter and layout manager are set on each successful load and replace
                    // any earlier ones.
                    complaintAdaptor = new GetComplaintAdaptor(getActivity(), complainList, prefManager, activity);
                    rvMyCompaint.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvMyCompaint.setAdapter(complaintAdaptor);
                }
            }
            @Override
            public void onFailure(Throwable t) {
                // On a network failure the dialog closes, the empty-state image shows and a short
                // toast asks the user to retry.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });


    }

}
