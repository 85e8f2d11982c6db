/*
 * First login step: takes a phone number, checks it and asks the server to send an OTP. On success
 * it replaces itself in frame_login with OtpFragment, passing the OTP from the reply and the phone
 * number. The login button uses its own listener rather than the fragment's onClick. Both
 * callbacks dismiss the dialog and then return early if the fragment is no longer added.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import in.ind.envirocare.supervisor.Models.SendOtp.SendOTP;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class LoginFragment extends BaseFragment {

    private EditText etLoginPhone;
    private ProgressDialog mProgress;
    private LoginSignUpActivity activity;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is LoginSignUpActivity.
        activity = (LoginSignUpActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        mProgress = new ProgressDialog(getActivity());
        etLoginPhone = view.findViewById(R.id.etLoginPhone);
        Button btLogin = view.findViewById(R.id.btLogin);
        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so surrounding spaces affect neither the empty check nor the digit
                // check.
                String phone = etLoginPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(getActivity(), "Phone Number Empty!", Toast.LENGTH_SHORT).show();
                } else if (!phone.matches("\\d{10}")) {
                    Toast.makeText(getActivity(), "Enter a valid 10 digit Phone Number!", Toast.LENGTH_SHORT).show();
                } else {
                    sendOtp(phone);
                }
            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {

    }

    private void sendOtp(final String phone) {
        mProgress.setMessage("Loading...");
        mProgress.show();
        GitApiInterface gitApiInterface = RestClientNew.getClient(getContext());
        Call<SendOTP> call = gitApiInterface.SendOTP("" + phone);
        call.enqueue(new Callback<SendOTP>() {
            @Override
            public void onResponse(Response<SendOTP> response, Retrofit retrofit) {
                // Dismissed before the isAdded check so the dialog is not left on screen after a
                // late reply.
                mProgress.dismiss();
                // If the fragment was detached while waiting, the toast and the transaction are
                // skipped.
                if (!isAdded()) {
                    return;
                }
                if (response.body() == null) {
                    Toast.makeText(getActivity(), "Server Error Try Again Later!", Toast.LENGTH_SHORT).show();
                } else if (response.body().getError()) {
                    // An error reply shows the server's own message.
                    Toast.makeText(getActivity(), "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    // OtpFragment receives the OTP from the reply under "otp" and the entered
                    // number under "phone".
                    bundle.putString("otp", "" + response.body().getData().getOtp());
                    bundle.putString("phone", phone);
                    // commitAllowingStateLoss lets the replacement go through even if the activity
                    // saved its state while the call was in flight.
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_login, OtpFragment.newInstance(bundle), "").commitAllowingStateLoss();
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
    }
}
