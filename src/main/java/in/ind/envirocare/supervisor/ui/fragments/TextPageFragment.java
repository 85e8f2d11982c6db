/*
 * Gives subclasses one screen of static text. Each subclass passes a title and a body string
 * resource to the constructor. onCreateView inflates the text page layout, calls
 * setTitleShoeMenuHideSearch on the host's action bar manager with the title, and puts the body
 * into tvPageText. The request and click callbacks do nothing here.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseActivity;
import in.ind.envirocare.supervisor.core.core.BaseFragment;

/** A page of plain text under a title: About, Help, Privacy policy, Terms. */
public abstract class TextPageFragment extends BaseFragment {

    /**
     * Resource ids of the title and the body, fixed by the subclass constructor rather than read
     * from the fragment arguments.
     */
    private final int title, text;

    protected TextPageFragment(int title, int text) {
        this.title = title;
        this.text = text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host held in mListener must be a BaseActivity, or the cast below fails with
        // ClassCastException. The layout must also contain tvPageText.
        View v = inflater.inflate(R.layout.fragment_text_page, container, false);
        ((BaseActivity) mListener).getActionBarManager().setTitleShoeMenuHideSearch(title, true);
        ((TextView) v.findViewById(R.id.tvPageText)).setText(text);
        return v;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {
    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {
    }

    @Override
    public void onClick(View v) {
    }
}
