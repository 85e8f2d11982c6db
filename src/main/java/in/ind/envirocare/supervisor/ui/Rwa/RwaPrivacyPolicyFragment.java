package in.ind.envirocare.supervisor.ui.Rwa;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;

public class RwaPrivacyPolicyFragment extends BaseFragment {

    private RwaDashboardActivity activity;

    public static RwaPrivacyPolicyFragment newInstance(Bundle bundle) {
        RwaPrivacyPolicyFragment fragment = new RwaPrivacyPolicyFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (RwaDashboardActivity) mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_page, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.privacy_policy, true);
        ((TextView) v.findViewById(R.id.tvPageText)).setText(R.string.privacy_text);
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
