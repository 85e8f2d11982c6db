/*
 * Fragment shell whose factory attaches the arguments only when they are non-null. Its network
 * response callbacks and click handler all do nothing, and it overrides no view creation.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.os.Bundle;
import android.view.View;

import in.ind.envirocare.supervisor.core.core.BaseFragment;

public class RwaListFragment extends BaseFragment {

    public static RwaListFragment newInstance(Bundle bundle) {
        RwaListFragment fragment = new RwaListFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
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
