/*
 * Static text page that hands the privacy policy title and text to TextPageFragment. Its factory
 * sets the given bundle, even a null one, as the fragment's arguments.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.ui.fragments.TextPageFragment;

public class RwaPrivacyPolicyFragment extends TextPageFragment {

    public RwaPrivacyPolicyFragment() {
        super(R.string.privacy_policy, R.string.privacy_text);
    }

    public static RwaPrivacyPolicyFragment newInstance(Bundle bundle) {
        RwaPrivacyPolicyFragment fragment = new RwaPrivacyPolicyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
