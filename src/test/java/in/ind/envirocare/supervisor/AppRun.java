/*
 * Base for the Robolectric tests. Before each test it starts a BackendServer on a free local port,
 * routes the app's HTTP through it with the JVM proxy properties, and makes sure Firebase is
 * initialised; after each test it stops the server. The static helpers drive the app as a user
 * would: launch through the splash, follow started activities, type, click, and tap drawer rows
 * and alert buttons. Most of them end by running the main looper, so queued work has happened
 * before the test reads the screen.
 */
package in.ind.envirocare.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import in.ind.envirocare.supervisor.core.core.utils.AppConstants;
import in.ind.envirocare.supervisor.ui.activity.SplashActivity;
import in.ind.envirocare.supervisor.ui.fragments.GetStartFragment;
import in.ind.envirocare.supervisor.ui.fragments.OtpFragment;

/** The host's part: the backend stand-in behind the proxy settings, Firebase's init provider, the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /**
     * Recreated by startHost before each test and stopped by stopHost after it.
     */
    protected BackendServer backend;

    @Before
    public void startHost() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports for the proxy
        // setting.
        backend = BackendServer.start(0);
        // HTTP requests that follow the JVM's default proxy settings reach this local server,
        // whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        Context context = RuntimeEnvironment.getApplication();
        // Running the init provider only when no FirebaseApp exists keeps the default app from
        // being initialised twice in one JVM.
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, BuildConfig.APPLICATION_ID + ".firebaseinitprovider");
        }
    }

    @After
    public void stopHost() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void idleUntil(BooleanSupplier done) {
        // Polls for at most 20 seconds of wall time, sleeping 10 ms per pass, so answers handled
        // on other threads have time to post to the looper between passes.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Each pass runs whatever has been posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher as the host does and follows it past the splash delay. */
    public static Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by AppConstants.DELAY, so the splash's delayed start of
        // the next screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.DELAY));
        return next(splash);
    }

    /** Starts the activity that the given one asked for, as the host would. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the recorded intent, so each started activity can be
        // followed only once. A null result means nothing was started and fails the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started by " + from, intent);
        try {
            // The class is loaded by name from the intent's component, so the intent must be
            // explicit. The same intent is passed on, so the new activity sees its extras.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The fragment on screen in the activity's container. */
    public static Fragment shown(Activity activity) {
        // Fragment transactions commit asynchronously, so pending ones are run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        // Scans from the end of the manager's list so the last added visible fragment wins.
        // Returns null when no fragment is visible.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).isVisible()) return fragments.get(i);
        }
        return null;
    }

    /** Signs in from the launcher as a user does: phone, the OTP the backend sent, Get started. */
    public Activity signIn(String phone) {
        Activity login = launch();
        type(login, R.id.etLoginPhone, phone);
        click(login, R.id.btLogin);
        // The OTP screen appears only after the login answer arrives, so this waits on the looper
        // instead of idling once.
        idleUntil(() -> shown(login) instanceof OtpFragment);
        // backend.lastOtp gives the code the server issued for this phone.
        type(login, R.id.etOtp, backend.lastOtp(phone));
        click(login, R.id.bt88);
        idleUntil(() -> shown(login) instanceof GetStartFragment);
        click(login, R.id.btGetStart);
        // Get started must start a new activity, which next() builds and returns.
        return next(login);
    }

    /** Lays the list out so that its rows exist, as a screen would. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Without a measure and layout the RecyclerView has no child rows. The fixed 1000 by 4000
        // pixel bounds decide how many rows get created, so rows that do not fit are never read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps the drawer item with that name. */
    public static void drawer(Activity activity, int name) {
        // Rows are matched by their fet_item text against the string resource, and only rows laid
        // out within the 4000 px height are searched. If no row matches, the AssertionError below
        // is thrown.
        RecyclerView list = laidOut(activity.findViewById(R.id.rv_navigation));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.fet_item)).getText().toString().equals(activity.getString(name))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no drawer item " + activity.getString(name));
    }

    /** Presses a button of the alert on screen. */
    public static void alertButton(int which) {
        // The latest dialog may be an AndroidX or a platform AlertDialog, which share no type
        // declaring getButton, so each is cast separately. which is a DialogInterface BUTTON_
        // constant.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Does the action and returns the text of the toast it (or the answer it waits for) shows. */
    public static String toastAfter(Runnable action) {
        // Counting toasts first lets the wait tell a new toast from an earlier one with the same
        // text.
        int before = ShadowToast.shownToastCount();
        action.run();
        idleUntil(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void assertToast(String expected) {
        shadowOf(Looper.getMainLooper()).idle();
        // Only the newest toast is compared, after queued work has run. This does not wait for
        // network answers, so callers wait for them first.
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    public static boolean visible(Activity activity, int id) {
        View view = activity.findViewById(id);
        // isShown also requires every ancestor to be visible and the view to be attached, so a
        // view inside a hidden container counts as not visible. An id that is not found gives
        // false.
        return view != null && view.isShown();
    }
}
