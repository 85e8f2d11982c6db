/*
 * Shows the dialog_applied_job_successfully layout in a dialog fragment and lets a caller-supplied
 * handler wire up its views. newInstance puts the dialog type and modal flag in the arguments and
 * keeps the handler in a field. onCreateDialog inflates the layout into an AlertDialog, and
 * onCreateView inflates it again. Each of them passes its own view to the handler together with
 * the stored dialog type.
 */
package in.ind.envirocare.supervisor.core.fragments_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.interfaces.OnDialogViewHandler;

public class ApplyJobDialog extends DialogFragment {
    public ApplyJobDialog() {
    }

    /**
     * Held only in this field, not in the arguments, so it is set only for instances made by
     * newInstance.
     */
    private OnDialogViewHandler onDialogViewHandler;

    public static ApplyJobDialog newInstance(int layoutRes, int dialogType, boolean modal, OnDialogViewHandler onDialogViewHandler) {
        ApplyJobDialog applyJobDialog = new ApplyJobDialog();
        Bundle args = new Bundle();
        args.putInt("applyJobRes", layoutRes);
        args.putInt("dialogType", dialogType);
        args.putBoolean("modal", modal);
        applyJobDialog.setArguments(args);
        applyJobDialog.onDialogViewHandler = onDialogViewHandler;

        return applyJobDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_applied_job_successfully, container);
        onDialogViewHandler.handleViewInteracton(R.layout.dialog_applied_job_successfully, getArguments().getInt("dialogType"), view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        try {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.dialog_applied_job_successfully, null, false);


            // Create the AlertDialog object and return it
            AlertDialog dialog = builder.setTitle(null)
                    .setView(view)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

                            // Consuming the back key's release stops it from dismissing the
                            // dialog; every other key event returns false and is handled normally.
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                return true;
                            }

                            return false;
                        }

                    })
                    .create();

            // Outside taps cancel by default; the modal branch then turns that off and also
            // ignores cancel requests, so with modal=true neither an outside tap nor back cancels
            // it.
            dialog.setCanceledOnTouchOutside(true);

            if (getArguments().getBoolean("modal")) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
            }

            onDialogViewHandler.handleViewInteracton(R.layout.dialog_applied_job_successfully, getArguments().getInt("dialogType"), view);
            return dialog;

        } catch (Exception e) {
            Log.e("eclipse error", e.toString());

        }

        // Reached only after an exception above, such as a null handler; returns a plain dialog
        // from the same builder instead.
        return builder.create();
    }

}
