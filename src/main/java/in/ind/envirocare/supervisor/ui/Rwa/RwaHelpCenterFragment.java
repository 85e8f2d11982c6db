/*
 * Static text page for the RWA help center that hands the help center title and the RWA help text
 * to TextPageFragment. Its factory sets the given bundle as arguments unchanged.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.ui.fragments.TextPageFragment;

public class RwaHelpCenterFragment extends TextPageFragment {

    public RwaHelpCenterFragment() {
        super(R.string.help_center, R.string.rwa_help_text);
    }

    public static RwaHelpCenterFragment newInstance(Bundle bundle) {
        RwaHelpCenterFragment fragment = new RwaHelpCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
