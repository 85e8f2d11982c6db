/*
 * Fetches the waste collector records for the stored token and ID and lists them in a vertical
 * RecyclerView through RwaWasteCollectorAdaptor, or shows an image when nothing comes back.
 * onAttach captures the host dashboard. onCreateView sets the title, creates the preference
 * manager and progress dialog, binds the views and then calls getWasteCollector, which depends on
 * all of them. The Retrofit callback runs asynchronously: it dismisses the dialog, bails out early
 * on a null body, an error flag or empty data, and otherwise installs a fresh adaptor that shares
 * this fragment's PrefManager, dialog and activity.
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
import in.ind.envirocare.supervisor.RwaModel.AllUsersWasteCollectorArea.AllUsersWasteCollectorArea;
import in.ind.envirocare.supervisor.RwaModel.AllUsersWasteCollectorArea.Datum;
import in.ind.envirocare.supervisor.adaptor.RwaWasteCollectorAdaptor;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;

import java.util.ArrayList;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RwaWasteCollectorFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host dashboard, assigned in onAttach; it sets the toolbar title and is passed into the
     * adaptor.
     */
    private RwaDashboardActivity activity;
    private ImageView ImgNoRecordFound;
    private RecyclerView rvWasteCollector;
    private RwaWasteCollectorAdaptor rwaWasteCollectorAdaptor;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * Cleared before each request but then swapped for the list object in the response, so the
     * adaptor holds the server's list rather than this initial ArrayList.
     */
    private List<Datum> wasteCollectorList;



    private String mParam1;
    private String mParam2;

    /**
     * With a null bundle no arguments are set, and onCreate then leaves mParam1 and mParam2 null.
     */
    public static RwaWasteCollectorFragment newInstance(Bundle bundle) {

        RwaWasteCollectorFragment fragment = new RwaWasteCollectorFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Packs both strings into a new bundle under the same keys onCreate reads.
     */
    public static RwaWasteCollectorFragment newInstance(String param1, String param2) {
        RwaWasteCollectorFragment fragment = new RwaWasteCollectorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires mListener to be an RwaDashboardActivity, or the cast throws ClassCastException;
        // onCreateView relies on this field being set first.
        activity = (RwaDashboardActivity) mListener;
    }

    /**
     * Left empty; the collector list is delivered to getWasteCollector's Retrofit callback
     * instead.
     */
    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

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
        View v = inflater.inflate(R.layout.fragment_rwa_waste_collector, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.waste_collector, true);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        ImgNoRecordFound = v.findViewById(R.id.ImgNoRecordFound);

        rvWasteCollector = v.findViewById(R.id.rvWasteCollector);

        wasteCollectorList = new ArrayList<>();
        // Must come after the assignments above, since the request path touches the image, the
        // list, the dialog and prefManager.
        getWasteCollector();

        return v;
    }

    @Override
    public void onClick(View v) {

    }

    private void getWasteCollector() {
        // Resets the screen for a fresh load: no empty image, an empty list and a visible
        // "Loading..." dialog.
        ImgNoRecordFound.setVisibility(View.GONE);
        wasteCollectorList.clear();
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());

        // Both values are converted to Strings by concatenation with "", so a null token or ID is
        // sent as "null".
        Call<AllUsersWasteCollectorArea> call = gitApiInterface.RwaAllUsersWasteCollectorArea("" + prefManager.getTOKEN(),
                "" + prefManager.getID());
        call.enqueue(new Callback<AllUsersWasteCollectorArea>() {
            @Override
            public void onResponse(Response<AllUsersWasteCollectorArea> response, Retrofit retrofit) {
                // Defaults to the empty-state image; only the successful non-empty path below
                // hides it again.
                ImgNoRecordFound.setVisibility(View.VISIBLE);


                mProgress.dismiss();

                // Logs the response body as JSON at error level, whatever its contents.
                Log.e("jdoe", new Gson().toJson(response.body()));

                // A missing body or a true error flag ends here, leaving the image visible and the
                // previous adapter, if any, untouched.
                if (response.body() == null || response.body().getError())
                    return;

                wasteCollectorList = response.body().getData();
                // Example: 0 collectors or a null data field stop here with the image shown, while
                // 5 collectors fall through and produce a 5-row list.
                if (wasteCollectorList == null || wasteCollectorList.size() <= 0)
                    return;

                ImgNoRecordFound.setVisibility(View.GONE);


                // A new adaptor is built on every successful load and receives the shared
                // PrefManager, dialog and host activity.
                rwaWasteCollectorAdaptor = new RwaWasteCollectorAdaptor(getActivity(), wasteCollectorList, prefManager, mProgress, activity);

                // Setting a LinearLayoutManager before the adapter lays the rows out vertically.
                rvWasteCollector.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvWasteCollector.setAdapter(rwaWasteCollectorAdaptor);

            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the dialog is closed, the empty image is shown and a short toast asks
                // the user to try again.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(),"Please try Again!",Toast.LENGTH_SHORT).show();

            }
        });
    }
}
