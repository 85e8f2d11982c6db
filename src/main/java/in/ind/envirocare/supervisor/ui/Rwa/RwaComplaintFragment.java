/*
 * Shows the signed-in user's complaints in a list, filtered by a three-entry spinner. Each spinner
 * selection, and each return to the screen in onResume, goes through onItemSelected, which maps
 * the position to a type code and calls getComplaint. getComplaint clears the list, shows a
 * progress dialog and sends an asynchronous request with the stored token and ID. The callback
 * then builds a new RwaComplaintAdaptor or shows the no-record image. The host activity, the
 * progress dialog and the current list are fields shared between these steps and are handed on to
 * the adapter.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.RwaComplaint.Datum;
import in.ind.envirocare.supervisor.RwaModel.RwaComplaint.RwaComplaint;
import in.ind.envirocare.supervisor.adaptor.RwaComplaintAdaptor;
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

/**
 * Registers itself as its own spinner's selection listener, so filter changes arrive in
 * onItemSelected.
 */
public class RwaComplaintFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Keys used by the two-string factory to store arguments and by onCreate to read them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private TextView tvComplaintType;
    private Spinner spComplaintType;
    private ImageView imgComplaintDropDown;
    private BottomSheetDialog dialog;

    public RwaComplaintFragment() {
        // Required empty public constructor
    }

    private PrefManager prefManager;
    private RwaComplaintAdaptor rwaComplaintAdaptor;
    private List<Datum> complaintList;
    private RecyclerView rvRwaComplaint;
    private ProgressDialog mProgress;
    private ImageView ImgNoRecordFound;
    /**
     * Host activity, taken from the BaseFragment listener in onAttach and used for the action bar
     * and by the adapter.
     */
    private RwaDashboardActivity activity;
    /**
     * A null bundle leaves the fragment without arguments, so getArguments() returns null and
     * onCreate keeps both params null.
     */
    public static RwaComplaintFragment newInstance(Bundle args){
        RwaComplaintFragment fragment = new RwaComplaintFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    public static RwaComplaintFragment newInstance(String param1, String param2) {
        RwaComplaintFragment fragment = new RwaComplaintFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the listener set up by BaseFragment is not a
        // RwaDashboardActivity.
        activity = (RwaDashboardActivity) mListener;
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rwa_complaint, container, false);
        // Must run after onAttach has set activity, or this line throws a NullPointerException.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.complaint, true);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());
        // Starts empty so getComplaint can call clear() on it before the first response arrives.
        complaintList = new ArrayList<>();
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        spComplaintType = view.findViewById(R.id.spComplaintType);
        rvRwaComplaint = view.findViewById(R.id.rvRwaComplaint);
        tvComplaintType = view.findViewById(R.id.tvComplaintType);
        imgComplaintDropDown = view.findViewById(R.id.imgComplaintDropDown);
        // The drop-down icon's click handler is empty, so only the spinner itself changes the
        // filter.
        imgComplaintDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The order of these labels matters: onItemSelected turns the index into the type code
        // sent to the server.
        List<String> categories = new ArrayList<String>();
        categories.add("View All");
        categories.add("View All Resolved Complaint");
        categories.add("View All Pending Complaint");
        spComplaintType.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spComplaintType.setAdapter(dataAdapter);
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads with the filter that is currently selected, so the list is refreshed each time
        // the fragment comes back into view.
        onItemSelected(spComplaintType, null, spComplaintType.getSelectedItemPosition(), 0);
    }
    /**
     * Hides the no-record image while loading and shows the shared progress dialog; both callbacks
     * dismiss the dialog.
     */
    private void getComplaint(String s, String type) {
        ImgNoRecordFound.setVisibility(View.GONE);
        complaintList.clear();
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // Concatenating with "" turns a null token, ID or type into the text "null" instead of
        // passing null to the call.
        Call<RwaComplaint> call = gitApiInterface.RwaCompaintList(""+prefManager.getTOKEN(), ""+prefManager.getID(), ""+type);
        call.enqueue(new Callback<RwaComplaint>() {
            @Override
            public void onResponse(Response<RwaComplaint> response, Retrofit retrofit) {
                // Returns at once if the fragment is no longer attached, because the views and the
                // toast below need a live activity.
                if (getActivity() == null) return;
                // Shows the image first, so it stays visible on the early return below for a null
                // or empty list.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("AppLog", new Gson().toJson(response.body()));

                if (response.body() != null && !response.body().getError()) {
                    rvRwaComplaint.setVisibility(View.VISIBLE);
                    // Replaces the field's reference with the server list, so the next
                    // getComplaint clears this same list.
                    complaintList = response.body().getData();

                    if (complaintList == null || complaintList.size() == 0) {
                        return;
                    }
                    ImgNoRecordFound.setVisibility(View.GONE);
                    // Creates a fresh adapter on each successful load and passes it the shared
                    // progress dialog, the activity and the type code used for this request.
                    rwaComplaintAdaptor = new RwaComplaintAdaptor(getActivity(), complaintList, prefManager, mProgress, activity, type);
                    rvRwaComplaint.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvRwaComplaint.setAdapter(rwaComplaintAdaptor);
                } else {
                    // A null body or a body with the error flag set hides the list and shows only
                    // the no-record image.
                    rvRwaComplaint.setVisibility(View.GONE);
                    ImgNoRecordFound.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure the list stays as it was, the image is shown and a short
                // retry toast appears.
                if (getActivity() == null) return;
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);

                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
       // Maps the spinner index to a type code. Position 0 sends "", position 1 sends "1" and
       // position 2 sends "3"; any other index sends no request.
       if (position == 0){
           getComplaint("", "");
       }
       if (position == 1){
           getComplaint("", "1");

       }
       if (position == 2){
           getComplaint("", "3");

       }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
