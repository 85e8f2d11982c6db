/*
 * Small helper that shows alerts, snackbars and toasts for a BaseActivity. setContext must run
 * before showOkCancelAlert or showToast, and BaseActivity.getDialogManager does this on every
 * fetch.
 */
package in.ind.envirocare.supervisor.core.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class MyDialogManager {
    private BaseActivity context;
    public static final String CUSTOM_DIALOG_FRAGMENT =MyDialogManager.class.getCanonicalName();
    public static final int DIALOG_TYPE_WAIT = 1;

    public void setContext(BaseActivity context) {
        this.context = context;
    }


    /**
     * Delegates to the activity's fragment helper. title, message, ok and cancel are string
     * resource ids.
     */
    public void showOkCancelAlert(int title, int message, int ok, int cancel, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener){
        context.getMyFragmentManager().showOkCancelAlertFragment(title, message, ok, cancel,positiveClickListener,negativeClickListener);
    }


    /**
     * Needs no stored context, because the snackbar is built from the given view.
     */
    public void showSnackBar(String message, View view) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

}
