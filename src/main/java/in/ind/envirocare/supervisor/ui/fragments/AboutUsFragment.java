/*
 * Static text page that passes the about-us title and the shared about text to TextPageFragment.
 * Its factory sets the given bundle as arguments unchanged.
 */
package in.ind.envirocare.supervisor.ui.fragments;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;

public class AboutUsFragment extends TextPageFragment {

    public AboutUsFragment() {
        super(R.string.about_us, R.string.about_text);
    }

    public static AboutUsFragment newInstance(Bundle bundle) {
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
