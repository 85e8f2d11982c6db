/*
 * Shows the waste collectors linked to the logged-in supervisor. When the view is created it sets
 * the action bar title, then requests the list with the token and id from PrefManager. The
 * Retrofit callback either fills the RecyclerView with a WasteCollectAdaptor or leaves the
 * no-record image visible. The host HomeActivity, prefManager and the progress dialog are also
 * handed to the adapter.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Model.GetSupervisor.Datum;
import in.ind.envirocare.supervisor.Models.GetWasteCollector.GetWasteCollector;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.SuperviorAdaptor;
import in.ind.envirocare.supervisor.adaptor.WasteCollectAdaptor;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClient;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class WasteCollectorFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private HomeActivity activity;
    private RecyclerView rvWastCollector;
    private WasteCollectAdaptor wasteCollectAdaptor;
    private SuperviorAdaptor superviorAdaptor;
    private ProgressDialog mProgress;
    private List<Datum> superviorList;
    private List<in.ind.envirocare.supervisor.Models.GetWasteCollector.Datum> wastCollectList;
    private PrefManager prefManager;
    private ImageView ImgNoRecordFound;


    public WasteCollectorFragment() {
        // Required empty public constructor
    }

    /**
     * With null args the fragment gets no arguments and onCreate leaves both params null.
     */
    public static WasteCollectorFragment newInstance(Bundle args) {


        WasteCollectorFragment fragment = new WasteCollectorFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static WasteCollectorFragment newInstance(String param1, String param2) {
        WasteCollectorFragment fragment = new WasteCollectorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires mListener to be a HomeActivity; the result is used for the action bar
        // in onCreateView and passed to the adapter.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_waste_collector, container, false);
        // Runs before the list loads, so the title is set even if the request later fails.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.waste_collector, true);

        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());
        rvWastCollector = view.findViewById(R.id.rvWastCollector);
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);


        wastCollectList = new ArrayList<>();
        superviorList = new ArrayList<>();
        // The request goes out on every view creation, so returning to this fragment reloads the
        // list.
        getWasteCollectorList();

        return view;
    }



    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }

    /**
     * Hides the no-record image, shows the progress dialog, then calls the API with the stored
     * token and user id; the callback decides between the list and the image.
     */
    private void getWasteCollectorList() {
        ImgNoRecordFound.setVisibility(View.GONE);
            mProgress.setMessage("Loading...");
            mProgress.show();
            GitApiInterface gitApiInterface = RestClient.getClient();
            // The "" + concatenation sends the text "null" when a preference is missing.
            Call<GetWasteCollector> call = gitApiInterface.GetWasteCollectorSuper(""+prefManager.getTOKEN(),""+prefManager.getID());
            call.enqueue(new Callback<GetWasteCollector>() {
                @Override
                public void onResponse(Response<GetWasteCollector> response, Retrofit retrofit) {
                    // The image is made visible first and hidden again only for a non-empty list,
                    // so a null body, a null list or an empty list all leave it showing.
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                    mProgress.dismiss();
                    Log.e("tomas", new Gson().toJson(response.body()));
                    // A null body gives a null list, which the size check below treats the same as
                    // no records.
                    wastCollectList = response.body() != null ? response.body().getData() : null;
                    if (wastCollectList != null && wastCollectList.size() > 0) {
                        ImgNoRecordFound.setVisibility(View.GONE);
                        // A new adapter and layout manager are built on each successful load
                        // rather than refreshing an existing adapter.
                        wasteCollectAdaptor = new WasteCollectAdaptor(getActivity(), wastCollectList,prefManager,mProgress,activity);
                        rvWastCollector.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvWastCollector.setAdapter(wasteCollectAdaptor);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgress.dismiss();
                    // Network failure shows the same empty-state image as an empty result, with no
                    // separate error message.
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                }
            });
    }

    @Override
    public void onClick(View view) {

    }
}
