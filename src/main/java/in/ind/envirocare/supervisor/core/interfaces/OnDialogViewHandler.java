/*
 * Callback that hands over a dialog's view along with its layout resource and dialog type.
 */
package in.ind.envirocare.supervisor.core.interfaces;

import android.view.View;

public interface OnDialogViewHandler {

    void handleViewInteracton(int layoutRes, int dialogType, View view);
}
