/*
 * Drives screen navigation and dialogs for one BaseActivity through its support FragmentManager.
 * Each public show method builds a screen with that fragment's newInstance(bundle) and passes it
 * to showFragment, which swaps it into R.id.container. The fragment's canonical class name serves
 * as its tag and as its back-stack entry name. Dialogs go through showDialogFragment, which drops
 * any dialog of the same class before showing the new one. setContext must be called first,
 * because every method reads the activity's FragmentManager. popBackStack pops one entry, or a
 * count built from the entries plus the child fragments nested under them.
 */
package in.ind.envirocare.supervisor.core.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.ind.envirocare.supervisor.R;
import in.ind.envirocare.supervisor.core.fragments_dialogs.MyAlertDialogFragment;
import in.ind.envirocare.supervisor.core.fragments_dialogs.MyDialogFragment;
import in.ind.envirocare.supervisor.core.interfaces.OnDialogViewHandler;
import in.ind.envirocare.supervisor.ui.HomeFragment.HomeFragment;
import in.ind.envirocare.supervisor.ui.HomeFragment.MyComplaintsFragment;
import in.ind.envirocare.supervisor.ui.HomeFragment.NotificationFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAboutFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAddPaymentFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAddPaymentHistoryFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaCollectionFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaComplaintFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaHelpCenterFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaListFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaPaymentRequestFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaPrivacyPolicyFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaSupervisorFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaUserFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaWarningFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaWasteCollectorFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.DailyWasteFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentAddFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentReconcillationFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentcollectionRequestFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.RatingFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.SegragationSendMsgFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.SegragationStatusFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.UserPendingFragment;
import in.ind.envirocare.supervisor.ui.fragments.AboutUsFragment;
import in.ind.envirocare.supervisor.ui.fragments.CollectorDetailsFragment;
import in.ind.envirocare.supervisor.ui.fragments.CompaintGreetDetailsFragment;
import in.ind.envirocare.supervisor.ui.fragments.HelpSupportFragment;
import in.ind.envirocare.supervisor.ui.fragments.HistoryAddPaymentFragment;
import in.ind.envirocare.supervisor.ui.fragments.LoginFragment;
import in.ind.envirocare.supervisor.ui.fragments.PrivacyPolicyFragment;
import in.ind.envirocare.supervisor.ui.fragments.TermConditionFragment;
import in.ind.envirocare.supervisor.ui.fragments.WasteCollectorFragment;

import java.util.List;

public class MyFragmentManager {

    /**
     * Null until setContext runs. Every method dereferences it, so a call before setContext throws
     * a NullPointerException; in popBackStack that exception is caught and logged.
     */
    private BaseActivity context;

    /**
     * Package-private, so only code in this package can create an instance; the activity still has
     * to be supplied through setContext.
     */
    MyFragmentManager() {
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }



    /**
     * Uses the dialog's class name as its tag, so at most one dialog of each class is meant to be
     * shown at a time. The removal is committed before show() commits its own transaction, and
     * both are queued in that order, so the old dialog is taken out before the new one is added.
     */
    private void showDialogFragment(DialogFragment dialogFragment) {
        String tag = dialogFragment.getClass().getCanonicalName();

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Fragment frag = fragmentManager.findFragmentByTag(tag);
        if (frag != null) {
            //remove the fragment with the tag
            fragmentManager.beginTransaction().remove(frag).commit();
        }
        dialogFragment.show(fragmentManager, tag);
    }

    /**
     * Returns null when no fragment carries the MyDialogManager.CUSTOM_DIALOG_FRAGMENT tag.
     */
    private Fragment getCustomDialog() {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        return fragmentManager.findFragmentByTag(MyDialogManager.CUSTOM_DIALOG_FRAGMENT);
    }


    /**
     * Goes through the manager the activity returns from getMyFragmentManager() rather than
     * calling this instance directly, then ends in showCustomDialogFragment.
     */
    public void showCustomDialog(int layoutRes, int dialogType, boolean modal, OnDialogViewHandler onDialogViewHandler) {
        context.getMyFragmentManager().showCustomDialogFragment(layoutRes, dialogType, modal, onDialogViewHandler);
    }

    /**
     * All four text arguments are resource ids. The two listeners go straight to
     * MyAlertDialogFragment.newInstance, which decides how button clicks reach them.
     */
    public void showOkCancelAlertFragment(int title, int message, int positiveButtonTitle,
                                          int negativeButtonTitle, final DialogInterface.OnClickListener positiveClickListener,
                                          final DialogInterface.OnClickListener negativeClickListener) {

        MyAlertDialogFragment myAlertDialogFragment = MyAlertDialogFragment.newInstance(title, message, positiveButtonTitle, negativeButtonTitle,
                positiveClickListener, negativeClickListener);

        showDialogFragment(myAlertDialogFragment);
    }



    /**
     * Does nothing when getCustomDialog finds no fragment, so calling it twice or with no dialog
     * open is harmless.
     */
    public void closeCustomDialog() {

        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Fragment frag = getCustomDialog();
        if (frag != null) {
            //remove the fragment with the tag
            fragmentManager.beginTransaction().remove(frag).commit();
        }
    }


    /**
     * Shared by every show method. It commits a transaction only when the screen is neither on the
     * back stack nor already attached. Otherwise the existing instance stays, and the newly built
     * fragment and its bundle are dropped.
     */
    private void showFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getCanonicalName();
        FragmentManager fragmentManager = context.getSupportFragmentManager();

        // Flag 0 (not inclusive) pops every entry above the one named tag and leaves that entry on
        // top. For example, with entries [Home, Rating], calling showHomeFragment pops Rating and
        // returns true, so Home comes back with its old arguments. The pop runs synchronously, so
        // the lookup on the next line sees the resulting state.
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(tag, 0);
        if (!fragmentPopped && fragmentManager.findFragmentByTag(tag) == null) {

            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The first pair animates the forward replace; down_from_top and pop_exit play when
            // this entry is popped again.
            transaction.setCustomAnimations(R.anim.enter,R.anim.exit,R.anim.down_from_top, R.anim.pop_exit);
            // replace removes whatever fragment currently sits in the container before adding this
            // one under its tag.
            transaction.replace(containerId, fragment, tag);
            if (addToBackStack) {
                // The state has not changed since the outer check, so this passes whenever
                // addToBackStack is true. The entry name is set equal to the tag, and
                // popBackStackImmediate(tag, 0) and popBackStack(true) both depend on that match.
                if (!fragmentPopped && fragmentManager.findFragmentByTag(tag) == null) {
                    transaction.addToBackStack(tag);
                    // Logs each back-stack name at error level.
                    Log.e("jdoe","" + tag);
                }
            }
            // commit() is asynchronous, so the fragment is attached when the manager runs its
            // pending transactions, not before this method returns.
            transaction.commit();
        }

    }

    /**
     * Every show method passes true for addToBackStack, so each screen gets its own back-stack
     * entry, and Back returns to the one shown before it.
     */
    public void showRwaDashboardFragment(Bundle bundle) {
        RwaDashboardFragment mRwaDashboardFragment = RwaDashboardFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaDashboardFragment, true);
    }
    public void showRwaCollectionFragment(Bundle bundle) {
        RwaCollectionFragment mRwaCollectionFragment = RwaCollectionFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaCollectionFragment, true);
    }

    public void showRwaSupervisorFragment(Bundle bundle) {
        RwaSupervisorFragment mRwaSupervisorFragment = RwaSupervisorFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaSupervisorFragment, true);
    }

    public void showRwaPrivacyPolicyFragment(Bundle bundle) {
        RwaPrivacyPolicyFragment mRwaPrivacyPolicyFragment = RwaPrivacyPolicyFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaPrivacyPolicyFragment, true);
    }
    public void showRwaWasteCollectorFragment(Bundle bundle) {
        RwaWasteCollectorFragment mRwaWasteCollectorFragment = RwaWasteCollectorFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaWasteCollectorFragment, true);
    }

    public void showRwaUserFragment(Bundle bundle) {
        RwaUserFragment rwaUserFragment = RwaUserFragment.newInstance(bundle);
        showFragment(R.id.container, rwaUserFragment, true);
    }



    public void showRwaAddPaymentFragment(Bundle bundle) {
        RwaAddPaymentFragment mRwaAddPaymentFragment = RwaAddPaymentFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaAddPaymentFragment, true);
    }

    public void showRwaPaymentRequestFragment(Bundle bundle) {
        RwaPaymentRequestFragment mRwaPaymentRequestFragment = RwaPaymentRequestFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaPaymentRequestFragment, true);
    }


    public void showRwaAddPaymentHistoryFragment(Bundle bundle) {
        RwaAddPaymentHistoryFragment mRwaAddPaymentHistoryFragment = RwaAddPaymentHistoryFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaAddPaymentHistoryFragment, true);
    }

    public void showRwaComplaintFragment(Bundle bundle) {
        RwaComplaintFragment mRwaComplaintFragment = RwaComplaintFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaComplaintFragment, true);
    }
    public void showRwaWarningFragment(Bundle bundle) {
        RwaWarningFragment mRwaWarningFragment = RwaWarningFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaWarningFragment, true);
    }
    public void showRwaAboutFragment(Bundle bundle) {
        RwaAboutFragment mRwaAboutFragment = RwaAboutFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaAboutFragment, true);
    }
    public void showRwaHelpCenterFragment(Bundle bundle) {
        RwaHelpCenterFragment mRwaHelpCenterFragment = RwaHelpCenterFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaHelpCenterFragment, true);
    }
    public void showRwaListFragment(Bundle bundle) {
        RwaListFragment mRwaListFragment = RwaListFragment.newInstance(bundle);
        showFragment(R.id.container, mRwaListFragment, true);
    }

    /**
     * If Home is already on the back stack, this returns to that entry instead of stacking a
     * second Home.
     */
    public void showHomeFragment(Bundle bundle) {
        HomeFragment homeFragment = HomeFragment.newInstance(bundle);
        showFragment(R.id.container, homeFragment, true);
    }
    public void showNotificationFragment(Bundle bundle) {
        NotificationFragment mNotificationFragment = NotificationFragment.newInstance(bundle);
        showFragment(R.id.container, mNotificationFragment, true);
    }

    public void showHistoryAddPaymentFragment(Bundle bundle) {
        HistoryAddPaymentFragment mHistoryAddPaymentFragment = HistoryAddPaymentFragment.newInstance(bundle);
        showFragment(R.id.container, mHistoryAddPaymentFragment, true);
    }
    public void showCompaintGreetDetailsFragment(Bundle bundle) {
        CompaintGreetDetailsFragment compaintGreetDetailsFragment = CompaintGreetDetailsFragment.newInstance(bundle);
        showFragment(R.id.container, compaintGreetDetailsFragment, true);
    }

    public void showMyComplaintsFragment(Bundle bundle) {
        MyComplaintsFragment mMyComplaintsFragment = MyComplaintsFragment.newInstance(bundle);
        showFragment(R.id.container, mMyComplaintsFragment, true);
    }
    public void showCollectorDetailsFragment(Bundle bundle){
        CollectorDetailsFragment collectorDetailsFragment = CollectorDetailsFragment.newInstance(bundle);
        showFragment(R.id.container, collectorDetailsFragment, true);
    }

    public void showDailyWasteFragment(Bundle bundle){
        DailyWasteFragment dailyWasteFragment = DailyWasteFragment.newInstance(bundle);
        showFragment(R.id.container, dailyWasteFragment, true);
    }
    public void showWasteCollectorFragment(Bundle bundle){
        WasteCollectorFragment wasteCollectorFragment = WasteCollectorFragment.newInstance(bundle);
        showFragment(R.id.container, wasteCollectorFragment, true);
    }
    public void showPaymentcollectionRequestFragment(Bundle bundle){
        PaymentcollectionRequestFragment paymentcollectionRequestFragment = PaymentcollectionRequestFragment.newInstance(bundle);
        showFragment(R.id.container, paymentcollectionRequestFragment, true);
    }
    public void showPaymentAddFragment(Bundle bundle){
        PaymentAddFragment paymentAddFragment = PaymentAddFragment.newInstance(bundle);
        showFragment(R.id.container, paymentAddFragment, true);
    }

    public void showRatingFragment(Bundle bundle){
        RatingFragment ratingFragment = RatingFragment.newInstance(bundle);
        showFragment(R.id.container, ratingFragment, true);
    }
    public void showSegragationStatusFragment(Bundle bundle){
        SegragationStatusFragment segragationStatusFragment = SegragationStatusFragment.newInstance(bundle);
        showFragment(R.id.container, segragationStatusFragment, true);
    }
    public void showSegragationSendMsgFragment(Bundle bundle){
        SegragationSendMsgFragment segragationSendMsgFragment = SegragationSendMsgFragment.newInstance(bundle);
        showFragment(R.id.container, segragationSendMsgFragment, true);
    }
    public void showPaymentReconcillationFragment(Bundle bundle){
        PaymentReconcillationFragment paymentReconcillationFragment = PaymentReconcillationFragment.newInstance(bundle);
        showFragment(R.id.container, paymentReconcillationFragment, true);
    }
    public void showUserPendingFragment(Bundle bundle){
        UserPendingFragment userPendingFragment = UserPendingFragment.newInstance(bundle);
        showFragment(R.id.container, userPendingFragment, true);
    }
    public void showHelpSupportFragment(Bundle bundle){
        HelpSupportFragment helpSupportFragment = HelpSupportFragment.newInstance(bundle);
        showFragment(R.id.container, helpSupportFragment, true);
    }
    public void showAboutUsFragment(Bundle bundle){
        AboutUsFragment aboutUsFragment = AboutUsFragment.newInstance(bundle);
        showFragment(R.id.container, aboutUsFragment, true);
    }
    public void showPrivacyPolicyFragment(Bundle bundle){
        PrivacyPolicyFragment privacyPolicyFragment = PrivacyPolicyFragment.newInstance(bundle);
        showFragment(R.id.container, privacyPolicyFragment, true);
    }
    public void showTermConditionFragment(Bundle bundle){
        TermConditionFragment termConditionFragment = TermConditionFragment.newInstance(bundle);
        showFragment(R.id.container, termConditionFragment, true);
    }

    /**
     * The login screen goes on the back stack like every other screen, so it can be popped like
     * the rest.
     */
    public void showLoginFragment(Bundle bundle){
        LoginFragment loginFragment = LoginFragment.newInstance(bundle);
        showFragment(R.id.container, loginFragment, true);
    }

    /**
     * Reached from showCustomDialog. The new dialog replaces any open dialog of the same class.
     */
    protected void showCustomDialogFragment(int layoutRes, int dialogType, boolean modal, OnDialogViewHandler onDialogViewHandler) {
        MyDialogFragment myDialogFragment = MyDialogFragment.newInstance(layoutRes, dialogType, modal, onDialogViewHandler);
        showDialogFragment(myDialogFragment);
    }

    /**
     * Counts back-stack entries, not fragments; nested child fragments are not included.
     */
    public int getFragmentsBackStackCount() {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        return fragmentManager.getBackStackEntryCount();
    }

    /**
     * Position 0 is the oldest entry. Valid positions run from 0 to getFragmentsBackStackCount() -
     * 1.
     */
    private FragmentManager.BackStackEntry getFragmentsBackStackElementAt(int pos) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        return fragmentManager.getBackStackEntryAt(pos);
    }

    /**
     * Returns null when no fragment matches the tag.
     */
    public Fragment getFragmentFromTag(String tag) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        return fragment;
    }

    /**
     * With all false, one asynchronous pop is queued. With all true, the pop count is the number
     * of entries plus all of their nested children. Example: entries Home and Rating, where Home
     * holds children A and B and A holds one child. Home's children count as (1+1) + (1+0) = 3. So
     * Home adds 4, Rating adds 1, and five pops are queued against a two-entry stack.
     */
    public void popBackStack(boolean all) {
        try {
            Log.e("MyFragmentManager", "all value is==" + all);
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            int fragments_len = getFragmentsBackStackCount();

            int count = 0;

            if (all) {
                if (fragments_len != 0) {

                    // each back stack entry counts once, plus all of its nested child fragments
                    for (int i = 0; i < fragments_len; i++) {
                        FragmentManager.BackStackEntry backStackEntry = getFragmentsBackStackElementAt(i);
                        if (backStackEntry != null) {
                            String fragmentName = backStackEntry.getName();
                            // The entry name equals the fragment's tag because showFragment sets
                            // both. If no fragment is found for that name, getChildFragmentsCount
                            // gets null and returns 0, so the entry counts as 1.
                            int subcount = getChildFragmentsCount(getFragmentFromTag(fragmentName));
                            count = count + 1 + subcount;
                        }
                    }
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            // popBackStack() is asynchronous. Each call queues one pop request,
                            // and the pops run later in order.
                            fragmentManager.popBackStack();
                        }
                    }
                }
            } else {
                fragmentManager.popBackStack();
            }
        } catch (Exception e) {
            // Any exception, including one caused by an unset context, is logged here and not
            // rethrown. Pops already queued before the failure are not undone.
            Log.e("MyFragmentManager", e.toString());
        }
    }

    /**
     * Counts recursively: each added child counts 1 plus everything nested inside it. A null
     * fragment, or one with no children, yields 0.
     */
    private int getChildFragmentsCount(Fragment fragment) {
        int count = 0;
        if (fragment != null) {
            try {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                List<Fragment> fragments = childFragmentManager.getFragments();
                // A null list is treated the same as an empty one, and the count stays 0.
                if (fragments != null) {
                    for (int i = 0; i < fragments.size(); i++) {
                        Fragment childFragment = fragments.get(i);
                        // Null slots in the list are skipped and add nothing to the count.
                        if (childFragment != null) {
                            int subcount = getChildFragmentsCount(childFragment);
                            count = count + 1 + subcount;
                        }
                    }
                }
            } catch (Exception e) {
                // On an exception the count gathered so far is still returned, so the caller may
                // receive a partial number.
                Log.e("eclipse error", e.toString());
            }
        }
        return count;
    }
}
