/*
 * Shows the RWA home screen as a grid of cards. Each card's click handler asks the host activity's
 * fragment manager to open one section with null arguments. The host activity is cast from the
 * BaseFragment listener in onAttach and is needed both for the title in onCreateView and for every
 * card click.
 */
package in.ind.envirocare.supervisor.ui.Rwa;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.core.BaseFragment;

public class RwaDashboardFragment extends BaseFragment {
    /**
     * Argument keys written by the two-string factory and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private CardView cdPaymentHistory;
    private CardView cdPaymentRequest;
    private CardView cdUser;
    private CardView cdComplaint;
    private CardView cdWarning;
    private CardView cdWasteCollection;
    /**
     * Host activity, set in onAttach and used by the title call and every card listener.
     */
    private RwaDashboardActivity activity;
    private String mParam1;
    private String mParam2;
    CardView cdSupervsior, cdWasteCollector;

    public RwaDashboardFragment() {
    }
    /**
     * A null bundle is skipped, so the fragment then has no arguments and onCreate leaves both
     * params null.
     */
    public static RwaDashboardFragment newInstance(Bundle args){
        RwaDashboardFragment fragment = new RwaDashboardFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
    public static RwaDashboardFragment newInstance(String param1, String param2) {
        RwaDashboardFragment fragment = new RwaDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the listener set up by BaseFragment is not a
        // RwaDashboardActivity.
        activity = (RwaDashboardActivity) mListener;
    }

    @Override
    public void onResponseOk(int requestId, boolean status, String strJSON) {

    }

    @Override
    public void onResponseNotOkOrError(int requestId, String errorDescription) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rwa_dashboard, container, false);
        // Sets the action bar title to the home string; it relies on onAttach having already set
        // activity.
        activity.getActionBarManager().setTitleShoeMenuHideSearch(R.string.home, true);
        cdWarning = view.findViewById(R.id.cdWarning);
        cdWasteCollection = view.findViewById(R.id.cdWasteCollection);
        cdUser = view.findViewById(R.id.cdUser);
        cdComplaint = view.findViewById(R.id.cdComplaint);
        cdPaymentRequest = view.findViewById(R.id.cdPaymentRequest);
        cdPaymentHistory = view.findViewById(R.id.cdPaymentHistory);
        // Payment history opens the fragment whose show method is named for adding payment
        // history.
        cdPaymentHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaAddPaymentHistoryFragment(null);
            }
        });
        cdPaymentRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaPaymentRequestFragment(null);

            }
        });
        cdUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaUserFragment(null);

            }
        });
        cdWasteCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaCollectionFragment(null);

            }
        });
        // Complaint opens RwaComplaintFragment's screen, which loads its list with the spinner's
        // default first entry.
        cdComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaComplaintFragment(null);

            }
        });
        // Warning opens the same fragment as the drawer's warning entry.
        cdWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaWarningFragment(null);

            }
        });
         // These two cards are looked up after the other listeners are set, but they are wired the
         // same way.
         cdWasteCollector = view.findViewById(R.id.cdWasteCollector);
         cdSupervsior = view.findViewById(R.id.cdSupervsior);
        cdWasteCollector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaWasteCollectorFragment(null);

            }
        });
        // Each handler passes null, so every opened section starts without arguments.
        cdSupervsior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getMyFragmentManager().showRwaSupervisorFragment(null);

            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
