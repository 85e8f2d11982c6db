/*
 * Static text page that passes the help and support title and help text to TextPageFragment. Its
 * factory sets the given bundle, even null, as arguments.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;

public class HelpSupportFragment extends TextPageFragment {

    public HelpSupportFragment() {
        super(R.string.help_support, R.string.help_text);
    }

    public static HelpSupportFragment newInstance(Bundle bundle) {
        HelpSupportFragment fragment = new HelpSupportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
