/*
 * Static text page for the RWA side that passes the about title and about text to
 * TextPageFragment. Its factory attaches the given bundle as arguments unchanged, including null.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.os.Bundle;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.ui.fragments.TextPageFragment;

public class RwaAboutFragment extends TextPageFragment {

    public RwaAboutFragment() {
        super(R.string.about, R.string.about_text);
    }

    public static RwaAboutFragment newInstance(Bundle bundle) {
        RwaAboutFragment fragment = new RwaAboutFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
