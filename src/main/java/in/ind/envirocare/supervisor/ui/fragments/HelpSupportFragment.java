package in.ind.envirocare.supervisor.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;

public class HelpSupportFragment extends BaseFragment {

    private HomeActivity activity;

    public static HelpSupportFragment newInstance(Bundle bundle) {
        HelpSupportFragment fragment = new HelpSupportFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (HomeActivity) mListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_text_page, container, false);
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.help_support, true);
        ((TextView) v.findViewById(R.id.tvPageText)).setText(R.string.help_text);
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
