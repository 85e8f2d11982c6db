/*
 * Common base for the app's activities. It hides the support action bar except in HomeActivity,
 * LoginSignUpActivity and RwaDashboardActivity, hands out lazily created helpers for fragments,
 * dialogs, fonts and the toolbar, and routes back presses. Those activities are matched by exact
 * canonical class name, so a subclass of one counts as a different activity. The fragment and
 * dialog helpers are pointed back at this activity each time they are fetched. It also hides the
 * keyboard on touch, toggles a wait dialog, runs a confirm-then-logout flow that ends at the
 * splash screen, and shares the app.
 */
package in.ind.envirocare.supervisor.core.core;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.AppBarLayout;

import in.ind.envirocare.supervisor.Models.Logout.Logout;
import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.core.core.utils.FontAndLocaleManager;
import in.ind.envirocare.supervisor.core.core.utils.ViewPagerManager;
import in.ind.envirocare.supervisor.core.interfaces.OnDialogViewHandler;
import in.ind.envirocare.supervisor.core.interfaces.OnFragmentInteractionListener;
import in.ind.envirocare.supervisor.retrofit.GitApiInterface;
import in.ind.envirocare.supervisor.retrofit.RestClientNew;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;
import in.ind.envirocare.supervisor.ui.activity.SplashActivity;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public abstract class BaseActivity extends AppCompatActivity implements OnFragmentInteractionListener {
    private MyFragmentManager fragmentManager;
    private MyDialogManager dialogManager;

    private FontAndLocaleManager fontAndLocaleManager;
    private ActionBarManager actionBarManager;
    private static final String TAG = "BASE_ACTIVITY";
    private ViewPagerManager viewPagerManager;
    /**
     * Kept as a field so the button listeners built in alertLogout can dismiss the dialog they
     * belong to.
     */
    AlertDialog alertDialog;

    /**
     * Subclasses must call super.onCreate for the action bar to be hidden. The three named
     * activities keep theirs, and any exception in the check is logged and swallowed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String strHomeActivity = HomeActivity.class.getCanonicalName();
            String strLoginSignUpActivity = LoginSignUpActivity.class.getCanonicalName();
            String strRwaDashboardActivity = RwaDashboardActivity.class.getCanonicalName();
            String thisClass= this.getClass().getCanonicalName();
            if (!strHomeActivity.equals(thisClass) && !strLoginSignUpActivity.equals(thisClass) && !strRwaDashboardActivity.equals(thisClass)) {
                ActionBar actionBar = getSupportActionBar();
                if ( actionBar != null)
                actionBar.hide();
            }
        }catch (Exception e){
            Log.e("eclipse error", e.toString());
        }
    }

    /**
     * Needs a view with id appbarlayout in the current layout. Each call also shows a short toast
     * naming the new state.
     */
    public void showHideTopBar(boolean show) {
        AppBarLayout appBar = findViewById(R.id.appbarlayout);
        if(show) {
            Toast.makeText(BaseActivity.this, "VISIBLE", Toast.LENGTH_SHORT).show();
            appBar.setVisibility(View.VISIBLE);
        }else{
            appBar.setVisibility(View.GONE);
            Toast.makeText(BaseActivity.this, "GONE", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Built once and reused. setContext runs on every call, so the helper always refers to this
     * activity.
     */
    public MyFragmentManager getMyFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new MyFragmentManager();
        }
        fragmentManager.setContext(this);
        return fragmentManager;
    }

    /**
     * Same pattern as getMyFragmentManager: one instance, re-pointed at this activity on each
     * fetch.
     */
    public MyDialogManager getDialogManager() {
        if (dialogManager == null) {
            dialogManager = new MyDialogManager();
        }
        dialogManager.setContext(this);
        return dialogManager;
    }

    /**
     * Returns a manager only for HomeActivity, LoginSignUpActivity and RwaDashboardActivity,
     * creating and initialising it on first use; every other activity gets null, so callers must
     * check. Because init wires toolbar listeners, the first call has to come after the content
     * view is set.
     */
    public ActionBarManager getActionBarManager() {
       String strHomeActivity = HomeActivity.class.getCanonicalName();
        String strLoginSignUpActivity = LoginSignUpActivity.class.getCanonicalName();
        String strRwaDashboardActivity = RwaDashboardActivity.class.getCanonicalName();
        String thisClass= this.getClass().getCanonicalName();
        if (strHomeActivity.equals(thisClass) || strLoginSignUpActivity.equals(thisClass) || strRwaDashboardActivity.equals(thisClass)) {
            if (actionBarManager == null) {
                actionBarManager = new ActionBarManager();
                actionBarManager.init(this);
            }
            return actionBarManager;

        }else{
            return null;
        }

    }


    /**
     * Created and initialised with this activity on the first request, then reused.
     */
    public FontAndLocaleManager getFontAndLocaleManager() {
        if (fontAndLocaleManager == null) {
            fontAndLocaleManager = new FontAndLocaleManager();
            fontAndLocaleManager.init(this);
        }
        return fontAndLocaleManager;
    }


    /**
     * With show=true, the wait dialog layout opens through the fragment helper, and the handler
     * makes its frame, text and spinner visible. With show=false, the open custom dialog is closed
     * and the handler built here goes unused. The error text is hidden in either case.
     */
    public void showProgressBar(boolean show) {
        OnDialogViewHandler onDialogViewHandler = new OnDialogViewHandler(){

            @Override
            public void handleViewInteracton(int layoutRes, int dialogType, final View view) {
                FrameLayout fl_request_progress = view.findViewById(R.id.fl_request_progress);
                // A lookup or visibility failure inside the dialog view is logged instead of
                // ending the app.
                try {
                    ProgressBar login_progress = view.findViewById(R.id.request_progress);
                    TextView tv_error = view.findViewById(R.id.tv_error);
                    tv_error.setVisibility(View.GONE);
                    TextView tv_wait = view.findViewById(R.id.tv_wait);
                    if (show) {
                        fl_request_progress.setVisibility(View.VISIBLE);
                        tv_wait.setVisibility(View.VISIBLE);
                        login_progress.setVisibility(View.VISIBLE);
                    }else{
                        login_progress.setVisibility(View.GONE);
                        tv_error.setVisibility(View.GONE);
                        tv_wait.setVisibility(View.GONE);
                        fl_request_progress.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    Log.e("eclipse error", e.toString());
                }
            }
        };
        if (show) {
            getMyFragmentManager().showCustomDialog(R.layout.dialog_progress, MyDialogManager.DIALOG_TYPE_WAIT, true, onDialogViewHandler);
        }
        if (!show) {
            getMyFragmentManager().closeCustomDialog();
        }
    }

    /**
     * Walks the view tree depth-first from view. EditText views get no listener, so touching them
     * can still raise the keyboard. A ViewGroup gets the listener and is also recursed into. Any
     * touch listener already set on a visited view is replaced.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    InputMethodManager imm = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    }
                    // Returning false leaves the touch unconsumed, so the view still gets its
                    // normal click and scroll handling.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }

    /**
     * For HomeActivity and RwaDashboardActivity, back pops the fragment stack while it holds more
     * than one entry, and at one or zero it asks before finishing. For example, a stack of 3 pops
     * to 2, then to 1, and the next press shows the exit dialog. Every other activity gets the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        String className = this.getClass().getCanonicalName();
        Log.d(TAG, "className=" + className);
        String homeClass = HomeActivity.class.getCanonicalName();
        String strRwaDashboardActivity = RwaDashboardActivity.class.getCanonicalName();

        if (className.equals(homeClass) || className.equals(strRwaDashboardActivity)) {
            int count = getMyFragmentManager().getFragmentsBackStackCount();

            Log.d(TAG, "Count = " + count);
            if (count > 1) {
                getMyFragmentManager().popBackStack(false);
            } else {
                DialogInterface.OnClickListener positiveButtonClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseActivity.this.finish();
                    }
                };
                DialogInterface.OnClickListener negativeButtonClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                };
                // OK finishes the activity, while Cancel only dismisses the dialog.
                getDialogManager().showOkCancelAlert(R.string.exit, R.string.query_exit, R.string.ok, R.string.cancel, positiveButtonClickListener, negativeButtonClickListener);

            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sends the stored token and id, each turned into a string by concatenation. The progress
     * dialog is dismissed on every outcome. A body without an error flag clears the saved session
     * and restarts at SplashActivity, while an error body, an empty body or a network failure only
     * shows a toast.
     */
    private void logout() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Logout...");
        progressDialog.show();
        final PrefManager prefManager = new PrefManager(this);
        GitApiInterface gitApiInterface = RestClientNew.getClient(this);
        Call<Logout> call = gitApiInterface.LogoutApp(""+prefManager.getTOKEN(), ""+prefManager.getID());
        call.enqueue(new Callback<Logout>() {
            @Override
            public void onResponse(Response<Logout> response, Retrofit retrofit) {
                progressDialog.dismiss();
                if (response.body() != null && !response.body().getError()) {
                    // Every detail passed here is emptied except the third, which re-saves the
                    // current mobile value, and the session flags are reset below.
                    prefManager.saveDetail("", "", "" + prefManager.getUserMobile(),
                            "", "", "","", false, "", "");
                    prefManager.isUserLogOut(true);
                    prefManager.saveisUserCompleteLogin(false);
                    prefManager.saveisTCAccept(false);
                    prefManager.saveisUserCompleteLogin(false);
                    Intent intent = new Intent(BaseActivity.this, SplashActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes all activities in the task, so
                    // back cannot return to screens from the logged-out session.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(BaseActivity.this, "Server Error Try Again Later!", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BaseActivity.this, "Server Error Try Again Later!", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Only the Logout button calls logout. Both buttons dismiss through the alertDialog field,
     * which is assigned below before the dialog is shown.
     */
    protected void alertLogout(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do You want to Logout!");
        alertDialogBuilder.setMessage("");
        alertDialogBuilder.setPositiveButton("Logout", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
                logout();

            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Opens the system chooser with a plain-text recommendation message. Any exception, such as
     * having no app that can share, is ignored.
     */
    protected void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Encare Android App");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=in.ind.envirocare.supervisor" + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
        }
    }
}
