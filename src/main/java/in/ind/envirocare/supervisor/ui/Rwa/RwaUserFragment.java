/*
 * Shows the users for the signed-in account, narrowed by a three-entry spinner: all users, users
 * not paid, and users already paid. Selecting an entry calls onItemSelected, which maps the
 * spinner position to a type code and passes it to getUser. getUser posts the stored token, ID and
 * that code to RwaAllUsers. It then either attaches a new RwaAllUserAdaptor or shows the no-record
 * image. Setup in onCreateView must finish before any selection, because getUser uses the progress
 * dialog, pref manager and views created there.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.AllUserArea.AllUserArea;
import in.ind.envirocare.supervisor.RwaModel.AllUserArea.Datum;
import in.ind.envirocare.supervisor.adaptor.RwaAllUserAdaptor;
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
 * Implements the spinner's item listener, so selections on spUserType arrive in onItemSelected and
 * onNothingSelected on this fragment.
 */
public class RwaUserFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RwaDashboardActivity activity;
    private ProgressDialog mProgress;
    private PrefManager prefManager;
    private RecyclerView rvRwaUser;
    private List<Datum>userList;

    /**
     * Adopts the given bundle as the arguments when it is not null.
     */
    public static RwaUserFragment newInstance(Bundle bundle) {
        RwaUserFragment fragment = new RwaUserFragment();
        if(bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    /**
     * Stores both strings under the param1 and param2 keys that onCreate reads.
     */
    public static RwaUserFragment newInstance(String param1, String param2) {
        RwaUserFragment fragment = new RwaUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the listener kept by BaseFragment to the dashboard activity; any other host type
        // fails the cast, and the title setup and adaptor both need this reference.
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
        View view = inflater.inflate(R.layout.fragment_rwa_user, container, false);
        // Needs activity from onAttach, which the lifecycle runs before the view is created.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.User,true);
        rvRwaUser = view.findViewById(R.id.rvRwaUser);
        tvUserType = view.findViewById(R.id.tvUserType);
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        // Starts empty so the field is not null before a response replaces it.
        userList = new ArrayList<>();
        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        // Entry order fixes the position numbers in onItemSelected, so reordering these strings
        // changes which type code each label sends.
        List<String> categories = new ArrayList<String>();
        categories.add("All Users");
        categories.add("Users - not paid");
        categories.add("Users - Already Paid");
        spUserType = view.findViewById(R.id.spUserType);
        // No explicit load is made in this method; the first list comes from the spinner reporting
        // its initial selection at position 0, which sends the empty type.
        spUserType.setOnItemSelectedListener(this);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spUserType.setAdapter(dataAdapter);
        imgUserDropDown = view.findViewById(R.id.imgUserDropDown);
        imgUserDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private Spinner spUserType;
    private ImageView imgUserDropDown;
    private TextView tvUserType;
    private ImageView ImgNoRecordFound;
    /**
     * Passed into each new adaptor; it holds a value only after openBottonList has built the
     * bottom sheet.
     */
    BottomSheetDialog dialog;
    private RwaAllUserAdaptor rwaAllUserAdaptor;
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sends an empty type, position 1 (Users - not paid) sends 2, and position 2
        // (Users - Already Paid) sends 1; the search argument is always empty here.
        if(position==0){
            getUser("","");
        }
        if(position==1){
            getUser("","2");
        }
        if(position==2){
            getUser("","1");
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

    private void openBottonList() {

        View view =getLayoutInflater().inflate(R.layout.rwa_user_type_bottom, null);
        dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        TextView tvAllUnPiadUser = dialog.findViewById(R.id.tvAllUnPiadUser);
        TextView tvAllPiadUser = dialog.findViewById(R.id.tvAllPiadUser);
        TextView tvAllUser = dialog.findViewById(R.id.tvAllUser);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();

        tvAllUnPiadUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUser("","Users - not paid");
            }
        });
        tvAllPiadUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUser("","Users - Already Paid");
            }
        });
        tvAllUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUser("","All Users");
            }
        });
    }

    private void getUser(String search,String type) {
        // Hides the image while the new request runs, and the progress dialog stays up until a
        // callback dismisses it.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<AllUserArea> call = gitApiInterface.RwaAllUsers(
                "" + prefManager.getTOKEN(), "" + prefManager.getID(),""+type);
        call.enqueue(new Callback<AllUserArea>() {
            @Override
            public void onResponse(Response<AllUserArea> response, Retrofit retrofit) {
                // Shows the image first; it is hidden again only when a non-empty list arrives, so
                // an empty or null data list leaves the image visible and the recycler gone.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("appdebug", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    // Made visible before the size check, which hides it again and returns early
                    // when the list is null or empty.
                    rvRwaUser.setVisibility(View.VISIBLE);
                    userList = response.body().getData();
                    if(userList==null || userList.size()==0){
                        rvRwaUser.setVisibility(View.GONE);
                        return;
                    }
                    ImgNoRecordFound.setVisibility(View.GONE);
                    // A new adaptor is built for each load, and the selected type code goes into
                    // it along with the dialog and activity.
                    rwaAllUserAdaptor = new RwaAllUserAdaptor(getActivity(), userList, prefManager, mProgress,activity,dialog,type);
                    rvRwaUser.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rvRwaUser.setAdapter(rwaAllUserAdaptor);
                }else {
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                    rvRwaUser.setVisibility(View.GONE);
                }


            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure only the dialog closes and a retry toast appears; the image
                // stays hidden as set at the start of getUser, and the recycler keeps its last
                // state.
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
