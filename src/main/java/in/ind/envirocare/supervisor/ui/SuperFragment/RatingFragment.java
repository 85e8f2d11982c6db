/*
 * Lets a supervisor score one worker in six categories and submit the result. The six numeric
 * fields share one TextWatcher, so any edit reruns calculateResult. That method sums all six
 * fields, shows the total and maps it to a 0–5 star value on the RatingBar. The send button goes
 * through onClick to sendRating, which needs a non-zero star value and all six fields filled. It
 * then posts the scores, the star value, the "w_id" argument and the stored token and ID. A
 * successful reply shows a thank-you bottom sheet and clears the form.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import in.ind.envirocare.supervisor.Models.WasteRating.WasteRating;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class RatingFragment extends BaseFragment  {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private HomeActivity activity;

    private EditText etRatingReporting;
    private EditText etRatingMaintance;
    private EditText etRatingAttendance;
    private EditText etRatingbehaviour;
    private EditText etRatingPunctuality;
    private EditText etRatingFamilyCover;
    private TextView  etRatingTotal;
    private RatingBar etRatingBar;
    private Button btSendRating;

    /**
     * Per-category scores, rebuilt from the field text on every calculateResult call; an empty
     * field counts as 0.
     */
    int attendanceScore = 0;
    int behaviourScore = 0;
    int familyCoverScore = 0;
    int maintanceScore = 0;
    int punctualityScore = 0;
    int reportingScore = 0;
    /**
     * Filled from the "w_id" argument in onCreateView and posted with the rating; stays empty when
     * no arguments were supplied.
     */
    private String Collector_id = "";




    public RatingFragment() {
        // Required empty public constructor
    }

    /**
     * Passes the caller's bundle through unchanged, so keys such as "w_id" and "w_name" reach
     * onCreateView; a null bundle leaves the fragment without arguments.
     */
    public static RatingFragment newInstance(Bundle args) {
        RatingFragment fragment = new RatingFragment();
        if (args != null) fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the two strings under the keys that onCreate reads back into mParam1 and mParam2.
     */
    public static RatingFragment newInstance(String param1, String param2) {
        RatingFragment fragment = new RatingFragment();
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

        // Takes the host from the listener held by the base fragment after super.onAttach has run.
        // onCreateView dereferences this field to set the title, so the listener has to be a
        // HomeActivity or the cast throws.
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
        View view = inflater.inflate(R.layout.fragment_rating, container, false);

        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.rating,true);

        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        etRatingAttendance = view.findViewById(R.id.etRatingAttendance);
        etRatingbehaviour = view.findViewById(R.id.etRatingbehaviour);
        etRatingFamilyCover = view.findViewById(R.id.etRatingFamilyCover);
        etRatingMaintance = view.findViewById(R.id.etRatingMaintance);
        etRatingPunctuality = view.findViewById(R.id.etRatingPunctuality);
        etRatingReporting = view.findViewById(R.id.etRatingReporting);
        TextView tvRatingUser = view.findViewById(R.id.tvRatingUser);

        etRatingTotal = view.findViewById(R.id.etRatingTotal);
        etRatingBar = view.findViewById(R.id.etRatingBar);

        btSendRating = view.findViewById(R.id.btSendRating);
        // The fragment itself handles the click, and onClick checks the view id before sending.
        btSendRating.setOnClickListener(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Prefixing with "" turns a missing key into the text "null" instead of a null
            // reference, both for the id that is later posted and for the displayed name.
            Collector_id = ""+bundle.getString("w_id");
            tvRatingUser.setText(""+bundle.getString("w_name"));
        }

        // One watcher serves all six fields, so editing any of them recomputes the total from
        // every field, not just the edited one.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each change, including the setText("") calls made when a submission
            // succeeds.
            public void afterTextChanged(Editable s) {
                calculateResult();
            }
        };

        etRatingAttendance.addTextChangedListener(textWatcher);
        etRatingbehaviour.addTextChangedListener(textWatcher);
        etRatingFamilyCover.addTextChangedListener(textWatcher);
        etRatingMaintance.addTextChangedListener(textWatcher);
        etRatingPunctuality.addTextChangedListener(textWatcher);
        etRatingReporting.addTextChangedListener(textWatcher);

        return view;
    }

    /**
     * Reads all six fields, sums their integer values into the total text and picks the star value
     * from the band the sum falls in. Example: 5, 4, 3, 5, 4 and 4 give 25, which is shown as "25"
     * with 4 stars.
     */
    private void calculateResult() throws NumberFormatException{
        String attendance = etRatingAttendance.getText().toString();
        String behaviour = etRatingbehaviour.getText().toString();
        String familyCover = etRatingFamilyCover.getText().toString();
        String maintance = etRatingMaintance.getText().toString();
        String punctuality = etRatingPunctuality.getText().toString();
        String reporting = etRatingReporting.getText().toString();

        // Resetting first means a field that was just cleared contributes 0 rather than its
        // previous value.
        attendanceScore = behaviourScore = familyCoverScore = maintanceScore = punctualityScore = reportingScore = 0;
        if (attendance != null && !attendance.equals("")){
            attendanceScore = Integer.parseInt(""+attendance);
        }
        if (behaviour != null && !behaviour.equals("")){
            behaviourScore = Integer.parseInt(behaviour);
        }
        if (familyCover != null && !familyCover.equals("")){
            familyCoverScore = Integer.parseInt(familyCover);
        }
        if (maintance != null && !maintance.equals("")){
            maintanceScore = Integer.parseInt(maintance);
        }
        if (punctuality != null && !punctuality.equals("")){
            punctualityScore = Integer.parseInt(punctuality);
        }
        if (reporting != null && !reporting.equals("")){
            reportingScore = Integer.parseInt(reporting);
        }

        int result = attendanceScore + behaviourScore + familyCoverScore
                + maintanceScore + punctualityScore + reportingScore;
        etRatingTotal.setText(""+result);

        // Bands: 1–10 gives 1 star, 11–15 gives 2, 16–20 gives 3, 21–25 gives 4 and 26–30 gives 5.
        // A sum below 1, or above 30 such as 31, falls to the else branch and sets 0 stars, which
        // sendRating then rejects.
        if ((result >= 1) && (result <= 10)){
            etRatingBar.setRating(1);
        }else if ((result >= 11) && (result <= 15)){
            etRatingBar.setRating(2);
        }else if ((result >= 16) && (result <= 20)){
            etRatingBar.setRating(3);
        }else if ((result >= 21) && (result <= 25)){
            etRatingBar.setRating(4);
        }else if ((result >= 26) && (result <= 30)){
            etRatingBar.setRating(5);
        }else {
            etRatingBar.setRating(0);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the send button is wired to this handler in onCreateView.
        if (v.getId() == R.id.btSendRating){
            sendRating();
        }
    }

    /**
     * Shows a fully expanded bottom sheet with a fixed thank-you text. design_bottom_sheet is the
     * frame the material BottomSheetDialog wraps its content in, so BottomSheetBehavior.from can
     * take it. The close icon's listener is the only dismissal handler set here.
     */
    private void send(String msg) {

        View view = getLayoutInflater().inflate(R.layout.bottom_warning_send, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialogTheme);
        dialog.setContentView(view);
        final FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        TextView tvButtonTitle = dialog.findViewById(R.id.tvButtonTitle);
        TextView tvButtonTitle1 = dialog.findViewById(R.id.tvButtonTitle1);
        ImageView imgBtmClose = dialog.findViewById(R.id.imgBtmClose);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setSkipCollapsed(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();
        tvButtonTitle.setTextColor(getActivity().getResources().getColor(R.color.yellomain));
        tvButtonTitle1.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
        tvButtonTitle.setText("Thankyou!");
        tvButtonTitle1.setText("for your Rating");
        imgBtmClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Validates the form, then posts the rating. The star value is checked before the fields, so a
     * total outside 1–30 gives "Please give rating!" even when every field is filled. Otherwise
     * any empty field stops the request with a toast.
     */
    private void sendRating() {

        String report = etRatingReporting.getText().toString();
        String maintance = etRatingMaintance.getText().toString();
        String Attendance = etRatingAttendance.getText().toString();
        String behaviour = etRatingbehaviour.getText().toString();
        String punctuality = etRatingPunctuality.getText().toString();
        String FamilyCoverNo = etRatingFamilyCover.getText().toString();
        float rating = etRatingBar.getRating();

        if (rating == 0.0){
            Toast.makeText(getActivity(), "Please give rating!", Toast.LENGTH_SHORT).show();
            return;
        }else {
            if ((report.equalsIgnoreCase("")) || (maintance.equalsIgnoreCase("")) ||
                    (Attendance.equalsIgnoreCase("")) || (behaviour.equalsIgnoreCase("")) ||
                    (punctuality.equalsIgnoreCase("")) || (FamilyCoverNo.equalsIgnoreCase("") )){
                Toast.makeText(getActivity(), "Please give All Field Rating!", Toast.LENGTH_SHORT).show();

            }else {
                // The progress dialog is dismissed in both callbacks, so it closes whether the
                // call succeeds, returns an error flag or fails.
                mProgress.setMessage("Loading...");
                mProgress.show();
                GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
                // Argument order is token, the "w_id" value, reporting, maintenance, family cover,
                // behaviour, punctuality, attendance, star value and the stored ID. The float star
                // value is sent in its string form, for example "4.0".
                Call<WasteRating> call = gitApiInterface.SentWasteRating("" + prefManager.getTOKEN(),
                        ""+Collector_id,
                        ""+report,
                        ""+maintance,
                        ""+FamilyCoverNo,
                        ""+behaviour,
                        ""+punctuality,
                        ""+Attendance,
                        ""+rating,
                        ""+prefManager.getID());
                call.enqueue(new Callback<WasteRating>() {
                    @Override
                    public void onResponse(Response<WasteRating> response, Retrofit retrofitClient) {
                        mProgress.dismiss();
                        Log.e("jdoe", new Gson().toJson(response.body()));
                        // Success needs a body whose getError() is false; a null body and a set
                        // error flag both end in the retry toast.
                        if (response.body() != null && !response.body().getError()) {
                            send("");
                            // Each setText("") fires the shared watcher, so the total is
                            // recomputed as the fields empty and reads "0" once all six are
                            // cleared. The explicit setRating(0F) leaves the stars at zero either
                            // way.
                            etRatingReporting.setText("");
                            etRatingMaintance.setText("");
                            etRatingAttendance.setText("");
                            etRatingbehaviour.setText("");
                            etRatingPunctuality.setText("");
                            etRatingFamilyCover.setText("");
                            etRatingBar.setRating(0F);


                        } else {
                            Toast.makeText(getActivity(), "Try Again Later!", Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onFailure(Throwable t) {
                        mProgress.dismiss();
                        // Uses the host activity kept from onAttach as the Toast context.
                        Toast.makeText(activity, "Try Again Later!", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }
}
