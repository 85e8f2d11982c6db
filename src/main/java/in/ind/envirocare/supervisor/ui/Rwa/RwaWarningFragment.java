/*
 * Loads a list of warning records from the server, using the token and ID kept in PrefManager, and
 * shows them in a vertical RecyclerView through RwaWarningAdaptor, or shows an image when there
 * are none. onAttach takes the host dashboard from mListener. onCreateView then binds the views,
 * creates the progress dialog and preference manager, and only after that starts the request. The
 * asynchronous Retrofit callback dismisses the dialog and decides between the list and the
 * empty-state image. The adaptor is handed the same PrefManager, ProgressDialog and host activity
 * that this fragment uses.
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
import in.ind.envirocare.supervisor.RwaModel.RwaWarningShow.Datum;
import in.ind.envirocare.supervisor.RwaModel.RwaWarningShow.RwaWarningShow;
import in.ind.envirocare.supervisor.adaptor.RwaWarningAdaptor;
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

public class RwaWarningFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host dashboard, set in onAttach; it supplies the action bar title and is passed on to the
     * adaptor.
     */
    private RwaDashboardActivity activity;
    private ImageView ImgNoRecordFound;
    private RecyclerView rvRwaWarning;
    private RwaWarningAdaptor rwaWarningAdaptor;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    /**
     * Starts as an empty ArrayList in onCreateView and is then replaced by the list from the
     * response, which is the list the adaptor holds.
     */
    private List<Datum> warningList;



    private String mParam1;
    private String mParam2;

    /**
     * A null bundle leaves the fragment without arguments, so onCreate reads neither parameter.
     */
    public static RwaWarningFragment newInstance(Bundle bundle) {

        RwaWarningFragment fragment = new RwaWarningFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Stores both strings under the param keys that onCreate reads back into mParam1 and mParam2.
     */
    public static RwaWarningFragment newInstance(String param1, String param2) {
        RwaWarningFragment fragment = new RwaWarningFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless mListener is an RwaDashboardActivity, and it
        // must run before onCreateView, which dereferences activity for the title.
        activity = (RwaDashboardActivity) mListener;
    }

    /**
     * Empty: the warning list arrives through getWarning's own Retrofit callback, not through this
     * hook.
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
        View v = inflater.inflate(R.layout.fragment_rwa_warning, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.warning, true);

        rvRwaWarning = v.findViewById(R.id.rvRwaWarning);
        ImgNoRecordFound = v.findViewById(R.id.ImgNoRecordFound);

        warningList = new ArrayList<>();
        mProgress = new ProgressDialog(getActivity());

        prefManager = new PrefManager(getActivity());
        // Called last because it uses ImgNoRecordFound, warningList, mProgress and prefManager,
        // which are all set above.
        getWarning();

        return v;
    }

    @Override
    public void onClick(View v) {

    }

    private void getWarning() {
        // Hides the empty-state image and blocks with the progress dialog while the request is in
        // flight.
        ImgNoRecordFound.setVisibility(View.GONE);
        warningList.clear();
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());

        // Prefixing with "" turns the token and ID into Strings, so a null value is sent as the
        // text "null".
        Call<RwaWarningShow> call = gitApiInterface.RwaWarningShow("" + prefManager.getTOKEN(),
                "" + prefManager.getID());
        call.enqueue(new Callback<RwaWarningShow>() {
            @Override
            public void onResponse(Response<RwaWarningShow> response, Retrofit retrofit) {
                // The image is shown by default and hidden only once a non-empty list arrives, so
                // a null body, a true error flag or empty data all leave it visible.
                ImgNoRecordFound.setVisibility(View.VISIBLE);


                mProgress.dismiss();

                // Serializes the whole body as JSON and logs it at error level; a null body logs
                // as "null".
                Log.e("jdoe", new Gson().toJson(response.body()));

                if (response.body() != null && !response.body().getError()){

                    warningList = response.body().getData();
                    // Example: data with 3 entries passes this check, hides the image and gives
                    // the adaptor 3 rows, while null or 0 entries return with the image still
                    // shown.
                    if (warningList == null || warningList.size() == 0){
                        return;
                    }

                    ImgNoRecordFound.setVisibility(View.GONE);


                    // The adaptor shares this fragment's PrefManager, progress dialog and host
                    // activity.
                    rwaWarningAdaptor = new RwaWarningAdaptor(getActivity(), warningList, prefManager, mProgress, activity);

                    rvRwaWarning.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvRwaWarning.setAdapter(rwaWarningAdaptor);

                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A network or conversion failure dismisses the dialog, shows the empty image and
                // asks the user to retry with a short toast.
                mProgress.dismiss();
            ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
