/*
 * Runs the OTP step of login: the code typed into the PinView is compared on the device with the
 * OTP passed in the fragment arguments, and only a match triggers the server verify call. A
 * successful verify stores the returned token, user id and role in PrefManager and swaps in
 * GetStartFragment. The otp, phone and checkTime fields are shared by the click handlers, the
 * one-minute countdown and the resend request. A resend is only sent after the countdown has
 * finished; a successful resend replaces the stored OTP and restarts the countdown. In parallel,
 * the Firebase instance token is fetched and saved for the verify call to send.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.chaos.view.PinView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import in.ind.envirocare.supervisor.Models.OTPVerify.Data;
import in.ind.envirocare.supervisor.Models.OTPVerify.OTPVerify;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class OtpFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * otp is the code the typed PIN must match, first read from the "otp" argument and then
     * replaced by each successful resend; phone is sent by both the verify and the resend request.
     */
    private String otp, phone;
    private String mParam1;
    private String mParam2;

    private Button btVerifyOtp;
    private PrefManager prefManager;
    private ProgressDialog mProgress;
    private TextView tvOtpNumber, tvOtpReset, tvOtpCounter, tvToTitle, tvOtpDiffMobile;
    private PinView pinView;
    private Data data;
    private ImageView imgToBack;
    /**
     * Stays false while a countdown runs and becomes true only in onFinish, so reset() sends a
     * request only after a full minute; a successful resend sets it back to false.
     */
    private boolean checkTime=false;


    /**
     * Cast from mListener in onAttach, so the host must be a LoginSignUpActivity or the cast
     * throws ClassCastException.
     */
    private LoginSignUpActivity activity;

    public OtpFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     */
    public static OtpFragment newInstance(Bundle args) {


        OtpFragment fragment = new OtpFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static OtpFragment newInstance(String param1, String param2) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (LoginSignUpActivity) mListener;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_otp, container, false);


        // Asynchronous: on success the token is saved through prefManager, and verifyOtp later
        // sends whatever getFireToken returns at that moment; on failure the error is only logged
        // and nothing is stored.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w("Tomas", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        prefManager.saveFireToken(token);

                    }
                });

        tvToTitle = view.findViewById(R.id.tvToTitle);
        imgToBack = view.findViewById(R.id.imgToBack);

        tvToTitle.setText("OTP");

        imgToBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces this fragment with LoginFragment in frame_login; nothing is added to
                // the back stack, so Back does not return here.
                getFragmentManager().beginTransaction().replace(R.id.frame_login, new LoginFragment(), "").commit();
            }
        });


        pinView = view.findViewById(R.id.etOtp);
        tvOtpNumber = view.findViewById(R.id.tvOtpNumber);
        tvOtpReset = view.findViewById(R.id.tvOtpReset);
        tvOtpCounter = view.findViewById(R.id.tvOtpCounter);

        tvOtpReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
            }
        });


        prefManager = new PrefManager(getActivity());
        mProgress = new ProgressDialog(getActivity());

        if (getArguments() != null) {
            otp = getArguments().getString("otp");
            phone = getArguments().getString("phone");
            // The number is shown with a fixed "+91 " prefix, but the stored and sent value stays
            // unprefixed.
            tvOtpNumber.setText("+91 "+phone);
        }
        tvOtpDiffMobile = view.findViewById(R.id.tvOtpDiffMobile);
        tvOtpDiffMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().beginTransaction().replace(R.id.frame_login, new LoginFragment(), "").commit();
            }
        });

        btVerifyOtp = view.findViewById(R.id.bt88);


        btVerifyOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check trims the input, but the comparison below uses the untrimmed
                // text, so a PIN with spaces never matches.
                if (pinView.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), "OTP Field Empty!", Toast.LENGTH_SHORT).show();

                } else {
                    // Case-insensitive match against the locally held otp; only a match reaches
                    // the network, and verifyOtp then just registers the phone with the server.
                    if (otp.equalsIgnoreCase(pinView.getText().toString())) {
                        Toast.makeText(getActivity(), "OTP Verified", Toast.LENGTH_SHORT).show();
                        prefManager.saveUserMobile("" + phone);
                        verifyOtp();
                    } else {
                        Toast.makeText(getActivity(), "OTP Wrong!", Toast.LENGTH_SHORT).show();
                        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        // From API 26 a 500 ms one-shot VibrationEffect is used; older devices
                        // fall back to the duration-only overload.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            //deprecated in API 26
                            vibrator.vibrate(500);
                        }

                    }
                }
            }
        });

        // A new countdown starts every time the view is created, and resend stays blocked until it
        // ends.
        timer();
        return view;
    }

    private void timer() {
        // Counts down 60,000 ms in 1,000 ms ticks; the CountDownTimer is not kept in a field, so
        // nothing here cancels it.
        CountDownTimer countDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Minutes plus leftover seconds, without zero padding. For example, 60,000 ms
                // gives 1 minute and 60 - 60 = 0 seconds, shown as "1 : 0", and 5,000 ms gives "0
                // : 5".
                String timeCounter = String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tvOtpCounter.setText("" + timeCounter);

            }

            public void onFinish() {
              // Only enables resend; the counter keeps showing the last tick value.
              checkTime=true;
            }

        };
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Called only after the local OTP match. With a non-empty phone it posts the phone, the stored
     * login token, the Firebase token and the platform name, and on success replaces the stored
     * session values.
     */
    private void verifyOtp() {
        if (!phone.equalsIgnoreCase("")) {
            mProgress.setMessage("Loading...");
            mProgress.show();
            GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
            // The "" + concatenation turns a null preference into the text "null" rather than
            // passing null.
            Call<OTPVerify> call = gitApiInterface.OTPVerify("" + phone, "" + prefManager.getTOKEN(),"" + prefManager.getFireToken(), "Android");
            call.enqueue(new Callback<OTPVerify>() {
                @Override
                public void onResponse(Response<OTPVerify> response, Retrofit retrofit) {
                    // Dismissed before the isAdded check, so the dialog is closed even when the
                    // fragment has already left its activity.
                    mProgress.dismiss();
                    if (!isAdded()) {
                        return;
                    }

                    // A null body means a server or parse failure, error=true shows the server's
                    // message, and only the remaining case reads the data.
                    if (response.body() == null) {
                        Toast.makeText(getActivity(), "Server Error Try Again Later!", Toast.LENGTH_SHORT).show();
                    } else if (response.body().getError()){
                        Toast.makeText(getActivity(), ""+response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }else{
                        data = response.body().getData();
                       // When data is null, no message is shown and the user stays on this screen.
                       if (data!=null){
                            prefManager.isUserFirstTime(true);
                            prefManager.setTOKEN("" + data.getToken());
                            prefManager.setuserId("" + data.getUserId());
                            prefManager.saveUserMobile("" + phone);
                            prefManager.saveUserType("" +data.getRoll());
                            prefManager.setStatus(true);

                            // commitAllowingStateLoss lets this run even if the callback arrives
                            // after the activity saved its state, where a plain commit would
                            // throw.
                            getFragmentManager().beginTransaction().replace(R.id.frame_login, new GetStartFragment(), "").commitAllowingStateLoss();

                        }
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    mProgress.dismiss();
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getActivity(), "Server Error Try Again Later!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The dialog was never shown on this path; dismiss here does nothing visible.
            mProgress.dismiss();
            Toast.makeText(getActivity(), "Required field(s) empty!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resend handler: before the countdown ends it only shows "Please Wait...". After that it
     * POSTs the phone, keeps the new OTP from a successful reply and restarts the countdown.
     */
    private void reset() {
         if (checkTime){
             mProgress.setMessage("OTP Resend...");
             mProgress.show();
             // A new Volley queue is created on every resend instead of being reused.
             RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
             StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://api.example/secure/apis/Supervisor_api/login_register", new com.android.volley.Response.Listener<String>() {
                 @Override
                 public void onResponse(String response) {
                     mProgress.dismiss();
                     try {
                         // keep only the JSON object part of the response
                         response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                         JSONObject jsonObject = new JSONObject(response);
                         boolean error = jsonObject.getBoolean("error");
                         String message = jsonObject.getString("message");
                         if (error) {
                             Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                         }else {
                             // Replacing otp here makes later taps on the verify button compare
                             // against the new code, and the restarted timer blocks another resend
                             // for a minute.
                             otp = jsonObject.getString("otp");
                             Toast.makeText(getActivity(), "OTP Resend Successfully!", Toast.LENGTH_SHORT).show();
                             checkTime = false;
                             timer();
                         }

                     } catch (JSONException | StringIndexOutOfBoundsException e) {
                         e.printStackTrace();
                         mProgress.dismiss();
                         Log.e("tomas31", " ==" + e.toString());
                     }
                 }
             }, new com.android.volley.Response.ErrorListener() {
                 @Override
                 public void onErrorResponse(VolleyError error) {
                     Log.e("tomas3", error.toString());
                     mProgress.dismiss();
                 }
             }) {
                 @Override
                 protected Map<String, String> getParams() throws AuthFailureError {
                     Map<String, String> map = new HashMap<>();
                     // The phone number is the only form field posted.
                     map.put("phone", phone);

                     return map;
                 }
             };
             // Allows 10,000 ms per attempt, with Volley's default retry count and backoff
             // multiplier.
             stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
             requestQueue.add(stringRequest);
         }else {
             // Shown while checkTime is false, that is, while a countdown is still running.
             Toast.makeText(getActivity(), "Please Wait...", Toast.LENGTH_SHORT).show();

         }




    }
}
