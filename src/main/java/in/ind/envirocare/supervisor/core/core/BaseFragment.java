/*
 * Base for fragments whose host activity implements OnFragmentInteractionListener; attaching to
 * any other context throws. On attach it sets the host window to pan for the keyboard and keep the
 * keyboard hidden. Once the view exists, it has the host, cast to BaseActivity, hide the keyboard
 * on touches outside text fields. Subclasses get API results through the two abstract callbacks.
 */
package in.ind.envirocare.supervisor.core.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import in.ind.envirocare.supervisor.core.interfaces.OnFragmentInteractionListener;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public OnFragmentInteractionListener mListener;

    public abstract void onResponseOk(int apiRequestType, boolean is_preserve_old_data, String data);
    public abstract void onResponseNotOkOrError(int apiRequestType, String msg);


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        ((AppCompatActivity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickToHideKeyboard(view);
    }

    /**
     * Skipped when the view or listener is null. Otherwise the listener must be a BaseActivity for
     * the cast to work.
     */
    private void setupClickToHideKeyboard(View rootView) {
        if (rootView != null) {
            if (mListener != null) {
                ((BaseActivity) mListener).setupUI(rootView);
            }
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
