/*
 * Shows the splash layout and, after AppConstants.DELAY, opens the proper start screen and
 * finishes itself.
 */
package in.ind.envirocare.supervisor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.core.core.utils.AppConstants;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;

public class SplashActivity extends BaseActivity {

    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefManager = new PrefManager(this);

        // Posting to the main looper keeps startActivity and finish on the UI thread once the
        // delay ends.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // Checks run in order: a false status goes to login; otherwise a user type of
                // "rwa" in any letter case, such as "RWA", goes to the RWA dashboard, and any
                // other type goes to HomeActivity.
                if (!prefManager.getStatus()) {
                    intent = new Intent(SplashActivity.this, LoginSignUpActivity.class);
                } else if (prefManager.getUserType().equalsIgnoreCase("rwa")) {
                    intent = new Intent(SplashActivity.this, RwaDashboardActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, HomeActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so back from the next screen
                // does not return here.
                finish();
            }
        }, AppConstants.DELAY);
    }

    @Override
    public void onFragmentInteraction(Intent intent) {

    }
}
