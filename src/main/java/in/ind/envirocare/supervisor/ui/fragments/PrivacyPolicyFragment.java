/*
 * Shows the privacy policy under its title by handing both string resources to TextPageFragment;
 * newInstance only attaches the given Bundle as the fragment's arguments.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;

public class PrivacyPolicyFragment extends TextPageFragment {

    public PrivacyPolicyFragment() {
        super(R.string.privacy_policy, R.string.privacy_text);
    }

    public static PrivacyPolicyFragment newInstance(Bundle bundle) {
        PrivacyPolicyFragment fragment = new PrivacyPolicyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
