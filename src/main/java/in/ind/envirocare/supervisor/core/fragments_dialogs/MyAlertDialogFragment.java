package in.ind.envirocare.supervisor.core.fragments_dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

public class MyAlertDialogFragment extends DialogFragment {

	private static int title;
	private static int message;
	private static int positiveButtonTitle;
	private static int negativeButtonTitle;
	private static DialogInterface.OnClickListener positiveClickListener;
	private static DialogInterface.OnClickListener negativeClickListener;

	public static MyAlertDialogFragment newInstance(int titleRes, int messageRes, int positiveButtonTitleRes, int negativeButtonTitleRes, DialogInterface.OnClickListener positiveClickListenerRes, DialogInterface.OnClickListener negativeClickListenerRes) {
		MyAlertDialogFragment myAlertDialogFragment = new MyAlertDialogFragment();
		title = titleRes;
		message = messageRes;
		positiveButtonTitle = positiveButtonTitleRes;
		negativeButtonTitle = negativeButtonTitleRes;
		positiveClickListener = positiveClickListenerRes;
		negativeClickListener = negativeClickListenerRes;

		return myAlertDialogFragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		try {
			// Create the AlertDialog object and return it
			return builder.setTitle(context.getString(title))
						.setMessage(context.getString(message))
						.setPositiveButton(context.getString(positiveButtonTitle), positiveClickListener)
						.setNegativeButton(context.getString(negativeButtonTitle), negativeClickListener)
						.create();

		} catch (Exception e) {
			Log.e("eclipse error", e.toString());
		}

		return builder.create();
	}
}
