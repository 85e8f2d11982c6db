/*
 * Opens a searchable bottom-sheet list of users for the supervisor. A click on the button goes
 * through onClick to openList, which builds an expanded bottom sheet, starts getUserList and
 * attaches a search watcher. getUserList fetches the list with the stored token and ID, stores it
 * in userList and installs an AllUserAdaptor that also receives the dialog. filter then narrows
 * what the adaptor shows by name, while userList keeps the full fetched list.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.AllUsers.AllUsers;
import in.ind.envirocare.supervisor.Models.AllUsers.Datum;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.adaptor.AllUserAdaptor;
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

public class SegragationStatusFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private Button btSegragationRequest;
    private HomeActivity activity;
    /**
     * Reassigned on each openList call, so a reply fills the list in the most recently opened
     * sheet.
     */
    RecyclerView rvUserList;

    /**
     * Starts empty in onCreateView and is replaced by the fetched data; filter reads it as the
     * unfiltered source.
     */
    private List<Datum> userList;
    private EditText etBtmSearch;
    /**
     * Null until the first successful fetch, which is why filter checks it.
     */
    private AllUserAdaptor allUserAdaptor;

    public SegragationStatusFragment() {
        // Required empty public constructor
    }

    public static SegragationStatusFragment newInstance(Bundle args) {
        SegragationStatusFragment fragment = new SegragationStatusFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    public static SegragationStatusFragment newInstance(String param1, String param2) {
        SegragationStatusFragment fragment = new SegragationStatusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_segragation_status, container, false);

        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.segragation,true);

        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());

        btSegragationRequest = view.findViewById(R.id.btSegragationRequest);
        btSegragationRequest.setOnClickListener(this);
        userList = new ArrayList<>();

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btSegragationRequest){
            openList();
        }
    }

    private void openList() {
        // A new dialog, list and search box are built on every click, and each opening starts a
        // fresh fetch.
        View view = getLayoutInflater().inflate(R.layout.bottom_payee_list, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);
        final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        rvUserList = dialog.findViewById(R.id.rvUserList);
        etBtmSearch = dialog.findViewById(R.id.etBtmSearch);
        final TextView tvBottomHouseHold = dialog.findViewById(R.id.tvBottomHouseHold);
        tvBottomHouseHold.setText("Select household");
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();

        // The fetch starts after show(), so the sheet and the progress dialog are both on screen
        // while the request runs.
        getUserList(dialog);

        // Filtering happens after each edit, and onTextChanged only prints the current text.
        etBtmSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Text [" + s + "]");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    /**
     * Keeps every item whose name contains the text, ignoring case; for example "an" matches names
     * containing "AN", "An" or "an". An empty search text matches every item, so clearing the box
     * hands the full list back to the adaptor.
     */
    private void filter(String text) {
        ArrayList<Datum> filteredList = new ArrayList<>();
        for (Datum item : userList) {
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }
        // no adapter yet when the list has not been loaded
        if (allUserAdaptor != null) {
            allUserAdaptor.filterList(filteredList);
        }
    }



    /**
     * The dialog is passed in only to hand it on to the adaptor.
     */
    private void getUserList(BottomSheetDialog dialog) {
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<AllUsers> call = gitApiInterface.AllUsers("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<AllUsers>() {
            @Override
            public void onResponse(Response<AllUsers> response, Retrofit retrofitClient) {
                mProgress.dismiss();
                Log.e("jdoe", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {

                    // A missing data list becomes an empty one, so userList is never null after a
                    // successful reply and filter can iterate it.
                    userList = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                    allUserAdaptor = new AllUserAdaptor(getActivity(), userList,
                            prefManager, mProgress, activity,dialog);
                    rvUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvUserList.setAdapter(allUserAdaptor);

                } else {
                    // Covers both a null body and a set error flag; userList and the adaptor keep
                    // their previous values.
                    Toast.makeText(activity, "Try Again Later!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(activity, "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
