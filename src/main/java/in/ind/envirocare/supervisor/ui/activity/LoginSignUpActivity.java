/*
 * Hosts the login flow in frame_login, starting with LoginFragment; later steps replace that
 * container themselves.
 */
package in.ind.envirocare.supervisor.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.ui.fragments.LoginFragment;

public class LoginSignUpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_sign_up);
        // After recreation the fragment manager restores the current step, so a fresh
        // LoginFragment is added only on first creation and the flow is not reset.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_login, LoginFragment.newInstance(null), "").commit();
        }
    }

    @Override
    public void onFragmentInteraction(Intent intent) {

    }
}
