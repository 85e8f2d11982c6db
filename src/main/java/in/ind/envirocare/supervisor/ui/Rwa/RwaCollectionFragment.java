/*
 * Shows waste collection figures for a supervisor chosen from a spinner, on a chosen date. On view
 * creation it fills the date field with the current date and loads the supervisor list. Once the
 * spinner has an adapter, each selection starts two parallel requests: one for that date's
 * processing figures and one for the month and year recycle and wet waste totals. Picking a new
 * date reruns both requests for the supervisor id last stored in super_id. One ProgressDialog is
 * shared by the list and daily-figure requests, but the month and year request runs without it.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.AllSupervisorArea;
import in.ind.envirocare.supervisor.RwaModel.AllSupervisorArea.Datum;
import in.ind.envirocare.supervisor.RwaModel.RwaDailyWasteData.RwaDailyWasteData;
import in.ind.envirocare.supervisor.RwaModel.RwaWasteProcessing.RwaWasteProcessing;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RwaCollectionFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    private RwaDashboardActivity activity;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private Spinner spSuperList;
    /**
     * SuperId and SuperName are parallel lists: the spinner shows SuperName, and the selected
     * position indexes SuperId to get the id sent to the server.
     */
    List<String> SuperId;
    List<String> SuperName;

    private List<Datum> superList;
    TextView etRwaRecycleInYear, etRwaWetInYear ,etRwaRecycleInMonth ,etRwaWetInMonth;

    private boolean isFirst = false;


    private EditText etDailyDateOfProceessing, etDailyTotalPerceSegragationDay, etDailyTotalWasteNotProcessed,
            etDailyTotalBiogas, etDailyTotalManure, etDailyTotalResidualWaste, etDailyTotalRecyclerWaste,
            etDailyTotalWasteProcessed, etDailyTotalWetWaste, etDailyTotalWasteCollect, etDailytotalUnsegarate_waste, etTotalUnSegPercegate, etRwaDate;
    private TextView tvDailyWasteView;

    private Calendar myCalendar;
    private ImageView imgDate;

    /**
     * Stays empty until the spinner reports a selection, so a date picked before that sends an
     * empty supervisor id.
     */
    private String super_id = "";

    /**
     * Passes the given Bundle through unchanged; with a null Bundle, onCreate finds no arguments
     * and leaves both parameters null.
     */
    public static RwaCollectionFragment newInstance(Bundle args) {
        RwaCollectionFragment fragment = new RwaCollectionFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the inherited mListener is a RwaDashboardActivity;
        // onCreateView needs this field to set the title.
        activity = (RwaDashboardActivity) mListener;
    }


    public RwaCollectionFragment() {
    }

    public static RwaCollectionFragment newInstance(String param1, String param2) {
        RwaCollectionFragment fragment = new RwaCollectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResponseOk(int reqId, boolean isTimeOut, String response) {

    }

    @Override
    public void onResponseNotOkOrError(int reqId, String error) {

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
        View rootView = inflater.inflate(R.layout.fragment_rwa_collection, container, false);

        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.collection,true);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        etRwaRecycleInYear= rootView.findViewById(R.id.etRwaRecycleInYear);
        etRwaWetInYear= rootView.findViewById(R.id.etRwaWetInYear);
        etRwaRecycleInMonth= rootView.findViewById(R.id.etRwaRecycleInMonth);
        etRwaWetInMonth= rootView.findViewById(R.id.etRwaWetInMonth);
        spSuperList = rootView.findViewById(R.id.spSuperList);
        spSuperList.setOnItemSelectedListener(this);
        superList = new ArrayList<>();
        SuperId = new ArrayList<>();
        SuperName = new ArrayList<>();

        etDailyTotalPerceSegragationDay = rootView.findViewById(R.id.etDailyTotalPerceSegragationDay);
        etDailyTotalWasteNotProcessed = rootView.findViewById(R.id.etDailyTotalWasteNotProcessed);
        etDailyTotalBiogas = rootView.findViewById(R.id.etDailyTotalBiogas);
        etDailyTotalManure = rootView.findViewById(R.id.etDailyTotalManure);
        etDailyTotalResidualWaste = rootView.findViewById(R.id.etDailyTotalResidualWaste);
        etDailyTotalRecyclerWaste = rootView.findViewById(R.id.etDailyTotalRecyclerWaste);
        etDailyTotalWasteProcessed = rootView.findViewById(R.id.etDailyTotalWasteProcessed);
        etDailyTotalWetWaste = rootView.findViewById(R.id.etDailyTotalWetWaste);
        etDailyTotalWasteCollect = rootView.findViewById(R.id.etDailyTotalWasteCollect);
        etDailytotalUnsegarate_waste = rootView.findViewById(R.id.etDailytotalUnsegarate_waste);
        etTotalUnSegPercegate = rootView.findViewById(R.id.etTotalUnSegPercegate);
        imgDate = rootView.findViewById(R.id.imgDate);
        etRwaDate = rootView.findViewById(R.id.etRwaDate);
        // The first date comes from TimeManager, and later dates are written by updateLabel; both
        // request paths read the trimmed text of this field.
        etRwaDate.setText("" + TimeManager.getCurrentDate1());

        tvDailyWasteView = rootView.findViewById(R.id.tvDailyWasteView);
        tvDailyWasteView.setOnClickListener(this);

        // Starts at the current time and keeps the last picked date, so reopening the picker
        // starts from that date.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so monthOfYear is stored
                // unchanged; picking the third month stores 2.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        imgDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // This call leads to the first data load, because a Spinner reports its initial selection
        // once an adapter is set.
        getSuperList();


        return rootView;
    }

    /**
     * Writes the date with a zero-padded day and month; for example, day 5 with month index 2
     * becomes 05-03- followed by the four-digit year. It then refreshes both data sets for
     * super_id, although the month and year request ignores the date.
     */
    private void updateLabel() {
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etRwaDate.setText(sdf.format(myCalendar.getTime()));
        getCollection(super_id, "" + etRwaDate.getText().toString().trim());
        getDailyWasteData(super_id);
    }


    /**
     * The parameter shadows the field; callers pass either the stored field or the newly selected
     * id.
     */
    private void getCollection(final String super_id, String date) {
        mProgress.setMessage("Loading...");
        mProgress.show();

        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<RwaWasteProcessing> call = gitApiInterface.RwaWasteProcess("" + prefManager.getTOKEN(), "" + prefManager.getID(),""+super_id,""+date);
        call.enqueue(new Callback<RwaWasteProcessing>() {
            @Override
            public void onResponse(Response<RwaWasteProcessing> response, Retrofit retrofit) {
                mProgress.dismiss();

                Log.e("AppDebug", new Gson().toJson(response.body()));
                // Each figure is written by string concatenation, so a null value from a getter
                // appears as the text null.
                if (response.body() != null && !response.body().getError()) {


                    etDailyTotalWasteCollect.setText("" + response.body().getData().getTotalWasteCollector());
                    etDailyTotalWetWaste.setText("" + response.body().getData().getTotalWetWaste());
                    etDailyTotalWasteProcessed.setText("" + response.body().getData().getTotalWasteProcessed());
                    etDailyTotalRecyclerWaste.setText("" + response.body().getData().getTotalRecycleWaste());
                    etDailyTotalResidualWaste.setText("" + response.body().getData().getTotalResidualWaste());
                    etDailyTotalManure.setText("" + response.body().getData().getTotalManureGenerated());
                    etDailyTotalBiogas.setText("" + response.body().getData().getTotalBiogasGenerated());
                    etDailyTotalWasteNotProcessed.setText("" + response.body().getData().getWasteNotCollected());
                    etDailytotalUnsegarate_waste.setText("" + response.body().getData().getTotalUnsegredatedWaste());

                    String unsegregatedWaste = response.body().getData().getTotalUnsegredatedWaste();
                    String totalWaste = response.body().getData().getTotalWasteCollector();

                    // Null or empty strings are treated as 0 before parsing, so a missing total
                    // still reaches the zero check below.
                    if (unsegregatedWaste==null || unsegregatedWaste.equalsIgnoreCase("")){
                        unsegregatedWaste = "0";
                    }
                    if (totalWaste==null || totalWaste.equalsIgnoreCase("")){
                        totalWaste = "0";
                    }
                    // share of unsegregated waste in the total collected, in percent
                    double totalWasteValue = Double.parseDouble(""+totalWaste);
                    // For example, a total of 200 and unsegregated waste of 30 give 100*30/200 =
                    // 15.0; a zero total yields 0 instead of dividing, shown as 0.0 because the
                    // result is a double.
                    double unsegregatedPercent = totalWasteValue == 0 ? 0 : 100*Double.parseDouble(""+unsegregatedWaste)/totalWasteValue;

                    etTotalUnSegPercegate.setText("" + unsegregatedPercent);
                } else {
                    // An error reply shows the server's message, and a null body falls back to the
                    // retry text.
                    Toast.makeText(activity, "" + (response.body() != null ? response.body().getMessage() : "Please try Again!"), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Please try Again!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    /**
     * Runs independently of getCollection, so the two replies may arrive in either order; it sends
     * only the token, user ID and supervisor id.
     */
    private void getDailyWasteData(String super_id) {
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<RwaDailyWasteData> call = gitApiInterface.RwaDailyWasteData("" + prefManager.getTOKEN(), "" + prefManager.getID(),""+super_id);
        call.enqueue(new Callback<RwaDailyWasteData>() {
            @Override
            public void onResponse(Response<RwaDailyWasteData> response, Retrofit retrofit) {
                Log.e("AppDebug", new Gson().toJson(response.body()));
                // The month and year fields change only on a non-error reply; otherwise they keep
                // their earlier values.
                if (response.body() != null && !response.body().getError()) {

                    etRwaRecycleInMonth.setText(""+response.body().getThisMonthRecycleData());
                    etRwaWetInMonth.setText(""+response.body().getThisWetWasteMonth());
                    etRwaRecycleInYear.setText(""+response.body().getThisYearRecycleData());
                    etRwaWetInYear.setText(""+response.body().getThisYearWetWaste());

                }

            }

            @Override
            public void onFailure(Throwable t) {
                Toast.makeText(getActivity(), "no", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Builds the spinner entries from the server reply and shows the shared dialog until it
     * arrives; it is called from onCreateView.
     */
    private void getSuperList() {
        superList.clear();
        mProgress.setMessage("Loading...");
        mProgress.show();

        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<AllSupervisorArea> call = gitApiInterface.RwaAllSupervisorArea("" + prefManager.getTOKEN(), "" + prefManager.getID());
        call.enqueue(new Callback<AllSupervisorArea>() {
            @Override
            public void onResponse(Response<AllSupervisorArea> response, Retrofit retrofit) {
                mProgress.dismiss();

                Log.e("AppDebug", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {

                    superList = response.body().getData();

                    if (superList != null && superList.size() > 0) {

                        // Copies the id and name of each entry in the same order, keeping SuperId
                        // and SuperName aligned with spinner positions.
                        for (int i = 0; i <= superList.size() - 1; i++) {
                            SuperId.add(response.body().getData().get(i).getId());
                            SuperName.add(response.body().getData().get(i).getSupervisorName());
                        }

                        // The adapter wraps SuperName directly, so spinner positions match the
                        // SuperId indexes read in onItemSelected.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_spinner_item, SuperName);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spSuperList.setAdapter(dataAdapter);

                    } else {
                        // An empty list, an error reply and a network failure all give the same
                        // Empty! toast and leave the spinner without items, so no selection and no
                        // data load follow.
                        Toast.makeText(getActivity(), "Empty!", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getActivity(), "Empty!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Empty!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fires for the initial selection after setAdapter and for every user change; it loads both
     * data sets for the chosen id and stores the id in super_id so later date changes reuse it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        getCollection(SuperId.get(position), "" + etRwaDate.getText().toString().trim());
        getDailyWasteData(SuperId.get(position));
        super_id = SuperId.get(position);
        isFirst = true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


}
