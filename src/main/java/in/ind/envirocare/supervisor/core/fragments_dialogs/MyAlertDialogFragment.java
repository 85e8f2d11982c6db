/*
 * Builds a two-button alert dialog from string resource ids. newInstance stores the title, message
 * and both button label ids in the arguments, and keeps the click listeners in fields.
 * onCreateDialog resolves each id with getString and attaches the positive and negative listeners.
 */
package in.ind.envirocare.supervisor.core.fragments_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

public class MyAlertDialogFragment extends DialogFragment {

	/**
	 * Kept in fields rather than the arguments, so only instances made by newInstance carry them.
	 */
	private DialogInterface.OnClickListener positiveClickListener;
	private DialogInterface.OnClickListener negativeClickListener;

	public static MyAlertDialogFragment newInstance(int titleRes, int messageRes, int positiveButtonTitleRes, int negativeButtonTitleRes, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
		MyAlertDialogFragment myAlertDialogFragment = new MyAlertDialogFragment();
		Bundle args = new Bundle();
		args.putInt("title", titleRes);
		args.putInt("message", messageRes);
		args.putInt("positiveButtonTitle", positiveButtonTitleRes);
		args.putInt("negativeButtonTitle", negativeButtonTitleRes);
		myAlertDialogFragment.setArguments(args);
		myAlertDialogFragment.positiveClickListener = positiveClickListener;
		myAlertDialogFragment.negativeClickListener = negativeClickListener;

		return myAlertDialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		try {
			// Create the AlertDialog object and return it
			Bundle args = getArguments();
			// Every id must name a string; an id such as 0 makes getString throw, which leads to
			// the fallback below.
			return builder.setTitle(context.getString(args.getInt("title")))
						.setMessage(context.getString(args.getInt("message")))
						.setPositiveButton(context.getString(args.getInt("positiveButtonTitle")), positiveClickListener)
						.setNegativeButton(context.getString(args.getInt("negativeButtonTitle")), negativeClickListener)
						.create();

		} catch (Exception e) {
			Log.e("eclipse error", e.toString());
		}

		// Reached only after a failure: an empty dialog from the same builder is returned.
		return builder.create();
	}
}
