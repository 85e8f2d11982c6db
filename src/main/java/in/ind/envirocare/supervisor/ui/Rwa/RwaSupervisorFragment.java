/*
 * Lists the supervisors for the signed-in account. Building the view calls getSuperviorList once.
 * That method posts the stored token and ID to RwaAllSupervisorArea. A successful, non-empty reply
 * attaches a new RwaSuperviorAdaptor to the recycler, and any other outcome shows the no-record
 * image. The list loads each time the view is created rather than on each resume, and a network
 * failure also shows a short retry toast.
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
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.AllSupervisorArea;
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.Datum;
import in.ind.envirocare.supervisor.adaptor.RwaSuperviorAdaptor;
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

public class RwaSupervisorFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RwaDashboardActivity activity;
    private ImageView ImgNoRecordFound;

    /**
     * Adopts the given bundle as the arguments; a null bundle leaves the fragment without
     * arguments.
     */
    public static RwaSupervisorFragment newInstance(Bundle bundle) {
        RwaSupervisorFragment fragment = new RwaSupervisorFragment();
        if(bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Writes both strings under the param1 and param2 keys, which onCreate reads back into the
     * fields.
     */
    public static RwaSupervisorFragment newInstance(String param1, String param2) {
        RwaSupervisorFragment fragment = new RwaSupervisorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView rvSupervsiorList;
    private List<Datum> superviorList;
    private RwaSuperviorAdaptor rwaSuperviorAdaptor;
    private ProgressDialog mProgress;
    private PrefManager prefManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the BaseFragment listener to the dashboard activity; the title setup and the
        // adaptor need this type, and any other host fails the cast.
        activity = (RwaDashboardActivity) mListener;

    }
    @Override
    public void onResponseOk(int tag, boolean isAlive, String strResponce) {

    }

    @Override
    public void onResponseNotOkOrError(int tag, String strError) {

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rwa_supervisor, container, false);
        // Depends on activity from onAttach, which always runs before the view is created.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.supervisor,true);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());
        superviorList = new ArrayList<>();
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        rvSupervsiorList = view.findViewById(R.id.rvSupervsiorList);
        // Called last, after the pref manager, progress dialog, list and both views exist, because
        // the request and its callback use every one of them.
        getSuperviorList();
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private void getSuperviorList() {
        // Empties the local list before the request; on success the field is replaced by the
        // response list rather than added to.
        superviorList.clear();
        // Hides the image left by an earlier empty or failed load while the new request runs.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<AllSupervisorArea> call = gitApiInterface.RwaAllSupervisorArea(
                "" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<AllSupervisorArea>() {
            @Override
            public void onResponse(Response<AllSupervisorArea> response, Retrofit retrofit) {
                mProgress.dismiss();
                // Logs the body as JSON, or the text null when no body was parsed.
                Log.e("appdebug", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    superviorList = response.body().getData();
                    // An adaptor is built only for a non-null list with at least one entry; a null
                    // or empty list shows the no-record image instead.
                    if (superviorList != null && superviorList.size()>0) {
                        ImgNoRecordFound.setVisibility(View.GONE);
                        // The adaptor receives the shared pref manager, the progress dialog and
                        // the dashboard activity along with the list.
                        rwaSuperviorAdaptor = new RwaSuperviorAdaptor(getActivity(), superviorList, prefManager, mProgress, activity);
                        rvSupervsiorList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvSupervsiorList.setAdapter(rwaSuperviorAdaptor);
                    }else {
                        ImgNoRecordFound.setVisibility(View.VISIBLE);
                    }
                }else {
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failure closes the dialog, shows the no-record image and asks the user to try
                // again.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                Toast.makeText(getActivity(),"Please try Again!",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
