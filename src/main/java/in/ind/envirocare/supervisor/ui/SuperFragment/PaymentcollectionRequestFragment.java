/*
 * Lists the payment requests returned for the stored token and ID in a RecyclerView and lets the
 * user narrow them by typing in a search box. onCreateView sets up the views, attaches a text
 * watcher and starts the request. A successful, non-empty response replaces the stored list and
 * hands it to a new AllUserAdaptorReq along with the preferences, the progress dialog and the host
 * activity. Each edit of the search text filters that stored list into a new list for the adapter.
 * A no-record image appears when the response is an error, has no entries, or the call fails.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentReq.Datum;
import in.ind.envirocare.supervisor.SuperModel.SuperPaymentReq.SuperPaymentReq;
import in.ind.envirocare.supervisor.adaptor.AllUserAdaptorReq;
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

public class PaymentcollectionRequestFragment extends BaseFragment {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    // TODO: Rename and change types of parameters
    private HomeActivity activity;
    private String mParam1;
    private String mParam2;
    private Button btPaymentRequest;
    private EditText etBtmSearch;
    private ImageView ImgNoRecordFound;
    private ProgressDialog mProgress;
    private PrefManager prefManager;
    RecyclerView rvUserList;
    /**
     * Starts as an empty list in onCreateView and is replaced by the response data; filter always
     * reads from this full list, so clearing the search brings back every entry.
     */
    private List<Datum> userList;
    /**
     * Stays null until a non-empty response arrives, which is why filter checks it before use.
     */
    private AllUserAdaptorReq allUserAdaptor;

    public PaymentcollectionRequestFragment() {
        // Required empty public constructor
    }

    public static PaymentcollectionRequestFragment newInstance(Bundle args) {
        PaymentcollectionRequestFragment fragment = new PaymentcollectionRequestFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static PaymentcollectionRequestFragment newInstance(String param1, String param2) {
        PaymentcollectionRequestFragment fragment = new PaymentcollectionRequestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The base fragment's listener is cast to HomeActivity; onCreateView needs it for the
        // action bar, and the adapter is given it.
        activity=(HomeActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean useCache, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String strError) {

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
        View view = inflater.inflate(R.layout.fragment_paymentcollection_request, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.request,true);

        mProgress = new ProgressDialog(getActivity());
        prefManager=new PrefManager(getActivity());
        rvUserList = view.findViewById(R.id.rvUserList);
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        etBtmSearch = view.findViewById(R.id.etBtmSearch);
        // Starting empty means typing before the response arrives filters nothing and causes no
        // error.
        userList = new ArrayList<>();

        etBtmSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke rebuilds the filtered list from the
                // full data.
                filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Text ["+s+"]");
            }
        });

        getUserList();
        return view;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
        }
    }

    /**
     * Keeps entries whose user name contains the text, ignoring case; for example "ra" keeps
     * "Ravi" and "Kiran" but not "Sunil", and empty text keeps every entry since any string
     * contains "".
     */
    private void filter(String text) {

        ArrayList<Datum> filteredList = new ArrayList<>();

        for (Datum item : userList) {

            if (item.getUsersName().toLowerCase().contains(text.toLowerCase())) {
                filteredList.add(item);
            }
        }

        // no adapter yet when the list has not been loaded
        if (allUserAdaptor != null) {
            allUserAdaptor.filterList(filteredList);
        }
    }

    private void getUserList() {
        // Hidden while loading; the callbacks decide whether to show it again.
        ImgNoRecordFound.setVisibility(View.GONE);
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<SuperPaymentReq> call = gitApiInterface.ShowPaymentRequestNew(""+prefManager.getTOKEN(), ""+prefManager.getID());
        call.enqueue(new Callback<SuperPaymentReq>() {
            @Override
            public void onResponse(Response<SuperPaymentReq> response, Retrofit retrofit) {
                // Shown by default here and hidden again below only when there are entries to
                // list.
                ImgNoRecordFound.setVisibility(View.VISIBLE);
                mProgress.dismiss();
                Log.e("kestrel", new Gson().toJson(response.body()));

                if (response.body() != null && !response.body().getError()) {

                    // A null data list becomes an empty list, which leads to the no-record image
                    // staying visible.
                    userList = response.body().getData() != null ? response.body().getData() : new ArrayList<>();
                    if (userList != null && !userList.isEmpty()) {
                        ImgNoRecordFound.setVisibility(View.GONE);
                        // A new adapter and layout manager are set on each successful load,
                        // replacing whatever the list showed before.
                        allUserAdaptor = new AllUserAdaptorReq(getActivity(), userList, prefManager, mProgress,activity);
                        rvUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvUserList.setAdapter(allUserAdaptor);
                    }
                }
                else {
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On a network or conversion failure only the no-record image is shown; the stored
                // list and adapter keep their previous state.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
            }
        });
    }
}
