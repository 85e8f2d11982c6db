/*
 * Shows any caller-chosen layout in an AlertDialog and hands the inflated view to a handler to
 * wire up. newInstance stores the layout id, dialog type and modal flag in the arguments, and
 * keeps the handler in a field. onCreateDialog reads them back and builds the dialog. It then
 * calls the handler with the layout id, type and view before returning.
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

import androidx.fragment.app.DialogFragment;

import in.ind.envirocare.supervisor.core.interfaces.OnDialogViewHandler;

public class MyDialogFragment extends DialogFragment {

	private OnDialogViewHandler onDialogViewHandler;

	public static MyDialogFragment newInstance(int layoutRes, int dialogType, boolean modal, OnDialogViewHandler onDialogViewHandler) {
		MyDialogFragment myDialogFragment = new MyDialogFragment();
		Bundle args = new Bundle();
		args.putInt("layoutRes", layoutRes);
		args.putInt("dialogType", dialogType);
		args.putBoolean("modal", modal);
		myDialogFragment.setArguments(args);
		myDialogFragment.onDialogViewHandler = onDialogViewHandler;

		return myDialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Arguments are read outside the try, so a fragment with no arguments fails here rather
		// than falling back to the plain dialog.
		int layoutRes = getArguments().getInt("layoutRes");
		int dialogType = getArguments().getInt("dialogType");
		boolean modal = getArguments().getBoolean("modal");

		try {
			LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(layoutRes, null, false);

			// Create the AlertDialog object and return it
			AlertDialog dialog = builder.setTitle(null)
										.setView(view)
				                        .setOnKeyListener(new DialogInterface.OnKeyListener() {

											@Override
				                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {

				                                // Consuming the back key on release stops back from
				                                // dismissing the dialog; other keys return false.
				                                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
				                                    return true;
				                                }

				                                return false;
				                            }

				                        })
										.create();

			// With modal=false an outside tap cancels; modal=true disables that and cancel
			// requests too.
			dialog.setCanceledOnTouchOutside(true);

			if(modal) {
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
			}

			onDialogViewHandler.handleViewInteracton(layoutRes, dialogType, view);
			return dialog;

		} catch (Exception e) {
			Log.e("eclipse error", e.toString());
		}

		// Reached only after an exception, such as a null handler or a bad layout id; returns a
		// plain dialog from the same builder.
		return builder.create();
	}
}
