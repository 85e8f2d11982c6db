/*
 * Shows the terms and conditions under their title by handing both string resources to
 * TextPageFragment; newInstance only attaches the given Bundle as the fragment's arguments.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;

public class TermConditionFragment extends TextPageFragment {

    public TermConditionFragment() {
        super(R.string.terms_conditions, R.string.terms_text);
    }

    public static TermConditionFragment newInstance(Bundle bundle) {
        TermConditionFragment fragment = new TermConditionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
