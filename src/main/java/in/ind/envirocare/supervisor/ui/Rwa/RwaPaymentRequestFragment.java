/*
 * Shows a searchable list of payment requests for the signed-in account. Each time the fragment
 * resumes, getUserList sends the stored token and ID to Showpayment_request_list_rwa. The callback
 * then either builds a RwaPaymentReqAdaptor over the returned data or shows the no-record image.
 * Text typed in the bottom search box runs filter, which narrows the last loaded list by user name
 * and hands the result to that adaptor. onAttach must run before onCreateView, because the view
 * setup reads the dashboard activity that onAttach stores.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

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
import in.ind.envirocare.supervisor.adaptor.RwaPaymentReqAdaptor;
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

public class RwaPaymentRequestFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private RwaDashboardActivity activity;
    private ImageView ImgNoRecordFound;

    /**
     * Uses the given bundle as the arguments unchanged; with null the fragment gets no arguments,
     * so onCreate leaves both params null.
     */
    public static RwaPaymentRequestFragment newInstance(Bundle bundle) {
        RwaPaymentRequestFragment fragment = new RwaPaymentRequestFragment();
        if(bundle!=null){
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the listener held by BaseFragment to the dashboard activity, so a host of any
        // other type fails here with ClassCastException; the title setup and the adaptor both use
        // this reference.
        activity = (RwaDashboardActivity) mListener;

    }

    @Override
    public void onResponseOk(int tag, boolean isAlive, String strResponce) {

    }

    @Override
    public void onResponseNotOkOrError(int tag, String strError) {

    }

    private EditText etBtmSearch;
    private Button btPaymentRequest;
    RecyclerView rvUserList;
    private List<Datum> userList;
    private ProgressDialog mProgress;
    private PrefManager prefManager;
    private RwaPaymentReqAdaptor allUserAdaptor;

    /**
     * Stores the two strings under the param1 and param2 keys, which onCreate reads back.
     */
    public static RwaPaymentRequestFragment newInstance(String param1, String param2) {
        RwaPaymentRequestFragment fragment = new RwaPaymentRequestFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        View view = inflater.inflate(R.layout.fragment_rwa_payment_request, container, false);
        // Relies on activity having been set in onAttach, which the fragment lifecycle always runs
        // before onCreateView.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.request,true);
        mProgress = new ProgressDialog(getActivity());
        prefManager = new PrefManager(getActivity());
        rvUserList = view.findViewById(R.id.rvUserList);
        etBtmSearch = view.findViewById(R.id.etBtmSearch);
        ImgNoRecordFound = view.findViewById(R.id.ImgNoRecordFound);
        // Hidden until a load reports that there is nothing to show.
        ImgNoRecordFound.setVisibility(View.GONE);

        // Starts as an empty list so the field is never null before the first response arrives.
        userList = new ArrayList<>();

        etBtmSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("Text ["+s+"]");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on the whole current text after every edit, so each keystroke rebuilds the
                // matches from the complete loaded list.
                filter(s.toString());
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the user returns to this screen, and
        // replaces both userList and the adaptor that filter works on.
        getUserList();
    }

    @Override
    public void onClick(View v) {

    }

    private void filter(String text) {
        // nothing loaded yet, so there is no list to filter
        if (allUserAdaptor == null || userList == null) {
            return;
        }
        ArrayList<Datum> filteredlist = new ArrayList<Datum>();
        // Keeps items whose lower-cased user name contains the lower-cased text, always scanning
        // the full loaded list rather than the previous result, so deleting characters brings
        // items back; for example "RA" keeps both "Ravi" and "Kiran", and empty text keeps every
        // item because every string contains the empty string.
        for (Datum item : userList){
            if(item.getUsersName().toLowerCase().contains(text.toLowerCase())){
                filteredlist.add(item);
            }
        }
        allUserAdaptor.filterList(filteredlist);
    }

    private void getUserList() {
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        // The "" + prefix turns both stored values into strings, and a null value is sent as the
        // text null.
        Call<SuperPaymentReq> call = gitApiInterface.Showpayment_request_list_rwa(
                "" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<SuperPaymentReq>() {
            @Override
            public void onResponse(Response<SuperPaymentReq> response, Retrofit retrofit) {
                // Hidden first so the image from an earlier empty result does not stay over newly
                // loaded data.
                ImgNoRecordFound.setVisibility(View.GONE);
                mProgress.dismiss();
                // Gson writes the whole body to the error log under appdebug, or the text null
                // when the body is missing.
                Log.e("appdebug", new Gson().toJson(response.body()));
                // The no-record image shows when the body is missing, its error flag is set, or
                // its data is null or empty.
                if (response.body() != null && !response.body().getError()) {
                    userList = response.body().getData();
                    if (userList == null || userList.isEmpty()) {
                        ImgNoRecordFound.setVisibility(View.VISIBLE);
                    } else {
                        // A new adaptor is built for each load and kept in allUserAdaptor, so
                        // later searches filter this exact list.
                        allUserAdaptor = new RwaPaymentReqAdaptor(getActivity(), userList, prefManager, mProgress,activity);
                        rvUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvUserList.setAdapter(allUserAdaptor);
                    }

                } else {
                    ImgNoRecordFound.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On a network failure the dialog closes and the empty image shows, with no
                // message to the user.
                mProgress.dismiss();
                ImgNoRecordFound.setVisibility(View.VISIBLE);
            }
        });
    }
}
