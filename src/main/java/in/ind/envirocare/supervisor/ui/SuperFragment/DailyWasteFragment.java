/*
 * Collects a supervisor's daily waste figures in a form, computes derived totals as the user
 * types, and submits them with Retrofit, or fetches monthly and yearly summaries for a report
 * dialog. onCreateView wires the form, a reason spinner, a date picker and a reusable bottom
 * sheet. The sheet's eleven segment fields (et1 to et11) are summed by calculateResult, and the
 * sheet's add button copies that total into the recycler-waste field. Edits to the wet, recycler,
 * residual or unsegregated fields rerun calculateDailyWaste, which refreshes total collected, the
 * unsegregated percentage and whether the processed field is enabled. The Add button validates,
 * computes the percentage again and calls sendDailyReport, which also reads et1 to et11 as
 * assigned in openList and, on success, shows a confirmation sheet through addData.
 */
package in.ind.envirocare.supervisor.ui.SuperFragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.GetDailyWaste.GetDailyWaste;
import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.RwaModel.RwaDailyWasteData.RwaDailyWasteData;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;
import in.ind.envirocare.supervisor.ui.dialog.DialyWasteReport;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Acts as its own OnItemSelectedListener for the reason spinner and as the click listener for the
 * form's Add button and the view-report link, dispatching both through onClick by view id.
 */
public class DailyWasteFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    /**
     * Host activity, obtained in onAttach; used for the action bar title and, after a confirmed
     * submission, for going back.
     */
    private HomeActivity activity;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Button btAdd;
    /**
     * One progress dialog shared by sendDailyReport and getDailyWasteData; each shows it before
     * enqueueing and dismisses it in both callbacks.
     */
    private ProgressDialog mProgress;
    private PrefManager prefManager;
    /**
     * Fields in the fragment layout are bound in onCreateView; etdailyWTotal and et1 to et11 live
     * in the bottom sheet and are assigned only when openList runs, so they stay null until the
     * sheet has been opened once.
     */
    private EditText etdailyWTotal, et1, et2, et4, et3, et5, et6, et7, et8, et9, et10, et11, etDailyTotalManure, etDailyTotalBiogas,
            etDailyTotalRecyclerWaste, etDailyTotalResidualWaste, etDailyTotalWasteCollect, etDailyTotalWetWaste, etDailyTotalWasteProcessed, etDailyTotalPerceSegragationDay,
            etDailyTotalUnSegragation, etDailyTotalWasteNotProcessed, etDailyDateOfProceessing;
    private TextView tvReportView1, tvDailyWasteView, tvAddData;
    Calendar myCalendar;
    private ImageView imgDate, imgAdd;
    Spinner spDailyTotalWasteNotProcessed;
    /**
     * Reason sent to the server: the chosen spinner label, or "0" while the placeholder at
     * position 0 is selected.
     */
    String mWasteNotCollected;
    /**
     * Segregation bottom sheet built once in onCreateView and reused by every openList call, so
     * values typed into its fields remain between openings.
     */
    BottomSheetDialog dialog;

    View viewBottom;
    FrameLayout bottomSheet;

    /**
     * Scratch values for calculateResult; reset to zero at the start of each call so a cleared
     * field counts as zero.
     */
    Double segmentValue1 = 0.0, segmentValue2 = 0.0, segmentValue3 = 0.0, segmentValue4 = 0.0, segmentValue5 = 0.0,
            segmentValue6 = 0.0, segmentValue7 = 0.0, segmentValue8 = 0.0, segmentValue9 = 0.0, segmentValue10 = 0.0, segmentValue11 = 0.0;
    /**
     * Scratch values for calculateDailyWaste, reset on every call in the same way.
     */
    Double dailyTotalV1 = 0.0, dailyTotalV2 = 0.0, dailyTotalV3 = 0.0;

    public DailyWasteFragment() {
        // Required empty public constructor
    }


    /**
     * Wraps the given bundle as arguments; a null bundle leaves the fragment with none, so
     * onCreate skips reading the params.
     */
    public static DailyWasteFragment newInstance(Bundle args) {
        DailyWasteFragment f = new DailyWasteFragment();
        if (args != null) {
            f.setArguments(args);
        }
        return f;
    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2, the keys onCreate reads them back from.
     */
    public static DailyWasteFragment newInstance(String param1, String param2) {
        DailyWasteFragment fragment = new DailyWasteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the base class's mListener to HomeActivity; onCreateView calls activity straight
        // away, so the host must be a HomeActivity and attach must have run first.
        activity = (HomeActivity) mListener;
    }

    /**
     * Both callbacks are required by BaseFragment; requests here go through Retrofit callbacks
     * instead, so these do nothing.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_daily_waste, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.daily_waste, true);

        // Inflated without a parent because the BottomSheetDialog takes it as content;
        // design_bottom_sheet is the Material container the dialog wraps it in, needed later to
        // expand the sheet.
        viewBottom = getLayoutInflater().inflate(R.layout.bottom_total_segragation, null);
        dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(viewBottom);
        bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        btAdd = view.findViewById(R.id.btAdd);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        spDailyTotalWasteNotProcessed = view.findViewById(R.id.spDailyTotalWasteNotProcessed);
        etDailyTotalPerceSegragationDay = view.findViewById(R.id.etDailyTotalPerceSegragationDay);
        etDailyTotalUnSegragation = view.findViewById(R.id.etDailyTotalUnSegragation);
        etDailyTotalWasteNotProcessed = view.findViewById(R.id.etDailyTotalWasteNotProcessed);
        etDailyDateOfProceessing = view.findViewById(R.id.etDailyDateOfProceessing);
        etDailyTotalBiogas = view.findViewById(R.id.etDailyTotalBiogas);
        etDailyTotalManure = view.findViewById(R.id.etDailyTotalManure);
        etDailyTotalResidualWaste = view.findViewById(R.id.etDailyTotalResidualWaste);
        etDailyTotalRecyclerWaste = view.findViewById(R.id.etDailyTotalRecyclerWaste);
        etDailyTotalWasteProcessed = view.findViewById(R.id.etDailyTotalWasteProcessed);
        etDailyTotalWetWaste = view.findViewById(R.id.etDailyTotalWetWaste);
        etDailyTotalWasteCollect = view.findViewById(R.id.etDailyTotalWasteCollect);

        tvDailyWasteView = view.findViewById(R.id.tvDailyWasteView);
        tvAddData = view.findViewById(R.id.tvAddData);

        // Starts the processing date at today's value from TimeManager; picking a date later
        // replaces it in dd-MM-yyyy form through updateLabel.
        etDailyDateOfProceessing.setText("" + TimeManager.getCurrentDate1());
        spDailyTotalWasteNotProcessed.setOnItemSelectedListener(this);

        // Position 0 is a placeholder that onItemSelected turns into "0"; the other entries are
        // sent as their exact text, so editing a label changes what the server receives.
        List<String> wasteNotCollected = new ArrayList<String>();
        wasteNotCollected.add("Select Reason");
        wasteNotCollected.add("No Electricity");
        wasteNotCollected.add("Plant under Maintenance");
        wasteNotCollected.add("Opertor unavailble");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, wasteNotCollected);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spDailyTotalWasteNotProcessed.setAdapter(dataAdapter);

        // The plus icon and the add-data text both open the segregation sheet.
        imgAdd = view.findViewById(R.id.imgAdd);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openList();
            }
        });

        tvAddData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openList();
            }
        });

        // Routes both views to this fragment's onClick; the sheet's own Add button shares the
        // btAdd id but gets a separate listener in openList.
        btAdd.setOnClickListener(this);
        tvDailyWasteView.setOnClickListener(this);


        myCalendar = Calendar.getInstance();
        imgDate = view.findViewById(R.id.imgDate);
        // Calendar months are zero-based like the picker's monthOfYear, so values are stored
        // unchanged; myCalendar also seeds the next picker with the last chosen date.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        imgDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // One watcher shared by four fields; any edit recomputes all derived values from scratch.
        // etDailyTotalWasteCollect has no watcher, so writing its text inside calculateDailyWaste
        // does not trigger another recalculation.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateDailyWaste(etDailyTotalWetWaste, etDailyTotalRecyclerWaste, etDailyTotalResidualWaste);
            }
        };

        etDailyTotalWetWaste.addTextChangedListener(textWatcher);
        etDailyTotalRecyclerWaste.addTextChangedListener(textWatcher);
        etDailyTotalResidualWaste.addTextChangedListener(textWatcher);
        // Unsegregated amount is watched as well because it feeds the percentage, though not the
        // total.
        etDailyTotalUnSegragation.addTextChangedListener(textWatcher);
        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks recycler, total collected and unsegregated in that order; the first empty one
            // shows its toast and stops the submission.
            case R.id.btAdd:
                String recycle = etDailyTotalRecyclerWaste.getText().toString().trim();
                String totalWaste = etDailyTotalWasteCollect.getText().toString().trim();
                String unsegrate = etDailyTotalUnSegragation.getText().toString().trim();
                if (recycle.isEmpty() || recycle == null) {
                    Toast.makeText(getActivity(), "Please Enter Recycler Waste", Toast.LENGTH_SHORT).show();
                    return;
                } else if (totalWaste.isEmpty() || totalWaste == null) {
                    Toast.makeText(getActivity(), "Please Enter Total Waste Collection!", Toast.LENGTH_SHORT).show();
                    return;
                } else if (unsegrate.isEmpty() || unsegrate == null) {
                    Toast.makeText(getActivity(), "Please Enter Unsegregated!", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Percentage of unsegregated waste in the total, left unrounded here unlike
                    // the two-decimal display: unsegregated 5 with total 50 gives 10.0, sent as
                    // the text "10.0".
                    double total = Double.parseDouble(unsegrate) * 100 / Double.parseDouble(totalWaste);
                    sendDailyReport(total);
                }
                break;
            case R.id.tvDailyWasteView:
                // Fetches summary figures for a report dialog; nothing from the form is sent.
                getDailyWasteData();
                break;
        }
    }

    private void updateLabel() {
        // Pattern yields a two-digit day and month and a four-digit year; Locale.US keeps the
        // digits ASCII whatever the device locale.
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        etDailyDateOfProceessing.setText(sdf.format(myCalendar.getTime()));  //display in editText
    }


    /**
     * Shows a green success sheet after the server accepts a submission; closing it dismisses the
     * sheet and then calls the host activity's onBackPressed.
     */
    private void addData() {
        View view = getLayoutInflater().inflate(R.layout.bottom_warning_send, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);

        ImageView imgBtmClose = dialog.findViewById(R.id.imgBtmClose);
        TextView tvButtonTitle = dialog.findViewById(R.id.tvButtonTitle);
        TextView tvButtonTitle1 = dialog.findViewById(R.id.tvButtonTitle1);

        // Expanded at once so the whole confirmation shows without the user dragging it up.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        tvButtonTitle.setText("Daily Waste Add");
        tvButtonTitle1.setText("Successfully!");

        tvButtonTitle1.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));
        tvButtonTitle.setTextColor(getActivity().getResources().getColor(R.color.colorGreen));

        dialog.show();

        imgBtmClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.onBackPressed();

            }
        });
    }


    /**
     * Shows progress, then posts every form value plus the unsegregated percentage as strings.
     * Arguments are positional, so their order must match the parameter order of GetDailyWaste in
     * GitApiInterface; the "" prefix turns each value into a string, a null becoming "null".
     */
    private void sendDailyReport(double total) {
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<GetDailyWaste> call = gitApiInterface.GetDailyWaste("" + prefManager.getTOKEN(),
                "" + prefManager.getID(),
                "" + etDailyTotalWetWaste.getText().toString().trim(),
                "" + etDailyTotalWasteCollect.getText().toString().trim(),
                "" + etDailyTotalWasteProcessed.getText().toString().trim(),
                "" + etDailyTotalRecyclerWaste.getText().toString().trim(),
                "" + etDailyTotalResidualWaste.getText().toString().trim(),
                "" + etDailyDateOfProceessing.getText().toString().trim(),
                "" + mWasteNotCollected,
                "",
                "" + etDailyTotalManure.getText().toString(),
                "" + etDailyTotalBiogas.getText().toString(),
                "" + total,
                "" + et1.getText().toString(),
                "" + et2.getText().toString(),
                "" + et3.getText().toString(),
                "" + et4.getText().toString(),
                "" + et5.getText().toString(),
                "" + et6.getText().toString(),
                "" + et7.getText().toString(),
                "" + et8.getText().toString(),
                "" + et9.getText().toString(),
                "" + et10.getText().toString(),
                "" + et11.getText().toString(),
                "" + etDailyTotalUnSegragation.getText().toString().trim());
        // Success requires a body whose getError is false: then the server message is toasted and
        // the confirmation sheet opens. A null body or an error flag only dismisses the progress
        // dialog; a network failure shows a retry toast.
        call.enqueue(new Callback<GetDailyWaste>() {
            @Override
            public void onResponse(Response<GetDailyWaste> response, Retrofit retrofit) {
                mProgress.dismiss();
                // Logs the whole body as JSON at error level, a null body included.
                Log.e("DailyWasteLog", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    addData();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Requests summary figures with the stored token, passing the stored ID for both the second
     * and third parameters.
     */
    private void getDailyWasteData() {
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<RwaDailyWasteData> call = gitApiInterface.DailyWasteData("" + prefManager.getTOKEN(),
                "" + prefManager.getID(),
                "" + prefManager.getID());
        call.enqueue(new Callback<RwaDailyWasteData>() {
            @Override
            public void onResponse(Response<RwaDailyWasteData> response, Retrofit retrofit) {
                mProgress.dismiss();
                Log.e("DailyWasteLog", new Gson().toJson(response.body()));
                if (response.body() != null && !response.body().getError()) {
                    // Builds the report from today's date and four figures (this month's and this
                    // year's wet waste and recycle data), each turned into a string.
                    DialyWasteReport dialyWasteReport = new DialyWasteReport(getContext(),
                            TimeManager.getCurrentDate(), "" + response.body().getThisWetWasteMonth(), "" + response.body().getThisMonthRecycleData(),
                            "" + response.body().getThisYearWetWaste(), "" + response.body().getThisYearRecycleData());

                    // Transparent window background so only the dialog layout's own shape is
                    // drawn.
                    dialyWasteReport.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialyWasteReport.show();

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgress.dismiss();
                Toast.makeText(getActivity(), "Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the sheet's fields on each call and shows the sheet expanded. The local btAdd is the
     * sheet's button, distinct from the fragment's btAdd field.
     */
    private void openList() {
        Button btAdd = dialog.findViewById(R.id.btAdd);

        etdailyWTotal = dialog.findViewById(R.id.etdailyWTotal);
        et1 = dialog.findViewById(R.id.et1);
        et2 = dialog.findViewById(R.id.et2);
        et3 = dialog.findViewById(R.id.et3);
        et4 = dialog.findViewById(R.id.et4);
        et5 = dialog.findViewById(R.id.et5);
        et6 = dialog.findViewById(R.id.et6);
        et7 = dialog.findViewById(R.id.et7);
        et8 = dialog.findViewById(R.id.et8);
        et9 = dialog.findViewById(R.id.et9);
        et10 = dialog.findViewById(R.id.et10);
        et11 = dialog.findViewById(R.id.et11);

        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the sheet total as shown, for example "6.5", into the recycler field;
                // that field's watcher then recalculates the daily totals.
                etDailyTotalRecyclerWaste.setText(""+etdailyWTotal.getText().toString());
                dialog.dismiss();
            }
        });

        // Recomputes the sheet total on any segment edit; calculateResult rebuilds the sum from
        // scratch, so the result does not depend on which field changed.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateResult(et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11);
            }
        };

        et1.addTextChangedListener(textWatcher);
        et2.addTextChangedListener(textWatcher);
        et3.addTextChangedListener(textWatcher);
        et4.addTextChangedListener(textWatcher);
        et5.addTextChangedListener(textWatcher);
        et6.addTextChangedListener(textWatcher);
        et7.addTextChangedListener(textWatcher);
        et8.addTextChangedListener(textWatcher);
        et9.addTextChangedListener(textWatcher);
        et10.addTextChangedListener(textWatcher);
        et11.addTextChangedListener(textWatcher);
    }

    /**
     * Sums the eleven segment fields, counting empty ones as zero, and writes the sum to
     * etdailyWTotal as a Double string: et1 "2.5", et2 "4" and the rest empty give "6.5", and all
     * empty gives "0.0". Text that Double.parseDouble rejects makes it throw
     * NumberFormatException, as declared.
     */
    private void calculateResult(EditText et1, EditText et2, EditText et3, EditText et4,
                                 EditText et5, EditText et6, EditText et7, EditText et8, EditText et9, EditText et10, EditText et11) throws NumberFormatException {
        String e1 = et1.getText().toString();
        String e2 = et2.getText().toString();
        String e3 = et3.getText().toString();
        String e4 = et4.getText().toString();
        String e5 = et5.getText().toString();
        String e6 = et6.getText().toString();
        String e7 = et7.getText().toString();
        String e8 = et8.getText().toString();
        String e9 = et9.getText().toString();
        String e10 = et10.getText().toString();
        String e11 = et11.getText().toString();

        // Reset before parsing so a field cleared since the last call contributes zero instead of
        // its old value.
        segmentValue1 = segmentValue2 = segmentValue3 = segmentValue4 = segmentValue5 = segmentValue6 =
                segmentValue7 = segmentValue8 = segmentValue9 = segmentValue10 = segmentValue11 = 0.0;
        if (e1 != null && !e1.equals("")) {
            segmentValue1 = Double.parseDouble("" + e1);
        }
        if (e2 != null && !e2.equals("")) {
            segmentValue2 = Double.parseDouble(e2);
        }
        if (e3 != null && !e3.equals("")) {
            segmentValue3 = Double.parseDouble(e3);
        }
        if (e4 != null && !e4.equals("")) {
            segmentValue4 = Double.parseDouble(e4);
        }
        if (e5 != null && !e5.equals("")) {
            segmentValue5 = Double.parseDouble(e5);
        }
        if (e6 != null && !e6.equals("")) {
            segmentValue6 = Double.parseDouble(e6);
        }
        if (e7 != null && !e7.equals("")) {
            segmentValue7 = Double.parseDouble(e7);
        }
        if (e8 != null && !e8.equals("")) {
            segmentValue8 = Double.parseDouble(e8);
        }
        if (e9 != null && !e9.equals("")) {
            segmentValue9 = Double.parseDouble(e9);
        }
        if (e10 != null && !e10.equals("")) {
            segmentValue10 = Double.parseDouble(e10);
        }
        if (e11 != null && !e11.equals("")) {
            segmentValue11 = Double.parseDouble(e11);
        }
        Double result = segmentValue1 + segmentValue2 + segmentValue3 + segmentValue4 +
                segmentValue5 + segmentValue6 + segmentValue7 + segmentValue8 + segmentValue9 + segmentValue10 + segmentValue11;
        etdailyWTotal.setText("" + result);
    }

    /**
     * Choosing "No Electricity" stores that label; going back to "Select Reason" stores "0".
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        mWasteNotCollected = adapterView.getItemAtPosition(i).toString();
        if (i == 0)
            mWasteNotCollected = "0";
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Recomputes the derived form values. Total collected is wet plus recycler plus residual, each
     * empty field counting as zero: 40, 10 and empty give "50.0".
     */
    private void calculateDailyWaste(EditText etDailyTotalWetWaste, EditText etDailyTotalRecyclerWaste,
                                     EditText etDailyTotalResidualWaste) throws NumberFormatException {
        String e1 = etDailyTotalWetWaste.getText().toString();
        String e2 = etDailyTotalRecyclerWaste.getText().toString();
        String e3 = etDailyTotalResidualWaste.getText().toString();

        dailyTotalV1 = dailyTotalV2 = dailyTotalV3 = 0.0;
        if (e1 != null && !e1.equals("")) {
            dailyTotalV1 = Double.parseDouble("" + e1);
        }
        if (e2 != null && !e2.equals("")) {
            dailyTotalV2 = Double.parseDouble(e2);
        }
        if (e3 != null && !e3.equals("")) {
            dailyTotalV3 = Double.parseDouble(e3);
        }
        Double wasteTotalResult = dailyTotalV1 + dailyTotalV2 + dailyTotalV3;
        etDailyTotalWasteCollect.setText("" + wasteTotalResult);


        // An empty unsegregated field counts as 0, so the percentage shows 0 until a value is
        // typed.
        String TotalUnSegragation = etDailyTotalUnSegragation.getText().toString().trim();
        if (TotalUnSegragation.isEmpty() || TotalUnSegragation == null) {
            TotalUnSegragation = "0";

        }
        double unsegregatedTotal = Double.parseDouble("" + TotalUnSegragation);

        // A zero total gives 0 instead of dividing. Otherwise unsegregated 1 against a total of 3
        // gives 33.33..., shown as "33.33" by the ##.## pattern, which also drops trailing zeros,
        // so 10.0 shows as "10".
        double percentageUnseg = wasteTotalResult == 0 ? 0 : unsegregatedTotal * 100 / wasteTotalResult;

        etDailyTotalPerceSegragationDay.setText("" + new DecimalFormat("##.##").format(percentageUnseg));


        // Reads back the text just written, which is "0.0" when all three inputs are empty or
        // zero, so processed waste can only be entered once some waste has been collected.
        String total_process =  etDailyTotalWasteCollect.getText().toString().trim();
        if(total_process.isEmpty() || total_process == null || total_process.equalsIgnoreCase("0") || total_process.equalsIgnoreCase("0.0")){
            etDailyTotalWasteProcessed.setEnabled(false);
        } else {
            etDailyTotalWasteProcessed.setEnabled(true);
        }

    }
}
