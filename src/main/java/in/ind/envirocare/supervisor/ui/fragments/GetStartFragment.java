/*
 * Start screen inside LoginSignUpActivity with one button. Tapping it reads the stored user type,
 * opens the RWA dashboard for "rwa" in any letter case or HomeActivity otherwise, then finishes
 * the login host so back does not lead into the login flow.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;

public class GetStartFragment extends BaseFragment {

    private LoginSignUpActivity activity;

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
        View view = inflater.inflate(R.layout.fragment_get_start, container, false);
        view.findViewById(R.id.btGetStart).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Prefs are read when the button is tapped, not when the view is created.
        PrefManager prefManager = new PrefManager(activity);
        Intent intent;
        if (prefManager.getUserType().equalsIgnoreCase("rwa")) {
            intent = new Intent(activity, RwaDashboardActivity.class);
        } else {
            intent = new Intent(activity, HomeActivity.class);
        }
        startActivity(intent);
        // Finishes the host activity, not just this fragment, so the whole login task is closed.
        activity.finish();
    }
}
