/*
 * Drives sign-in, logout and exit through the app's real activities under Robolectric. It uses
 * AppRun's inherited helpers to launch, type, click and wait on the main looper, and a backend
 * object whose endpoints can be broken so error paths run too. In these tests a fresh launch lands
 * on LoginSignUpActivity. After a sign-in, or after a logout, a later launch shows where the
 * stored session sends the user. Assertions check both the screen shown and what PrefManager
 * keeps.
 */
package in.ind.envirocare.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardActivity;
import in.ind.envirocare.supervisor.ui.activity.HomeActivity;
import in.ind.envirocare.supervisor.ui.activity.LoginSignUpActivity;
import in.ind.envirocare.supervisor.ui.activity.SplashActivity;
import in.ind.envirocare.supervisor.ui.fragments.LoginFragment;
import in.ind.envirocare.supervisor.ui.fragments.OtpFragment;

public class SignInTest extends AppRun {
    /**
     * Both numbers are accepted by the backend: the first signs in to HomeActivity and the second
     * to RwaDashboardActivity, so a test picks the dashboard by the number it passes.
     */
    static final String SUPERVISOR = "9876543210", RWA = "9812345678";

    @Test
    public void supervisorSignsInAndSplashRoutesBackToTheDashboard() {
        Activity home = signIn(SUPERVISOR);
        assertTrue(home instanceof HomeActivity);
        PrefManager prefs = new PrefManager(home);
        assertEquals("supervisor", prefs.getUserType());
        assertTrue(prefs.getTOKEN().length() > 0);
        // A second launch skips the login only if the stored user type and a non-empty token
        // survived, so this proves the session saved at sign-in is what routes the splash screen.
        assertTrue(launch() instanceof HomeActivity);
    }

    @Test
    public void rwaSignsInAndSplashRoutesBackToTheDashboard() {
        assertTrue(signIn(RWA) instanceof RwaDashboardActivity);
        assertTrue(launch() instanceof RwaDashboardActivity);
    }

    @Test
    public void loginRejectsEmptyMalformedAndUnknownPhones() {
        Activity login = launch();
        assertTrue(login instanceof LoginSignUpActivity);
        assertTrue(shown(login) instanceof LoginFragment);
        // Validation runs in order: an empty field is refused before the length check, and only a
        // ten-digit number reaches the server.
        click(login, R.id.btLogin);
        assertToast("Phone Number Empty!");
        type(login, R.id.etLoginPhone, "98765");
        click(login, R.id.btLogin);
        assertToast("Enter a valid 10 digit Phone Number!");
        type(login, R.id.etLoginPhone, "9000000000");
        // The server's answer is read through toastAfter around the click, while the local checks
        // above are asserted straight away; an unknown number must also leave the login fragment
        // on screen.
        assertEquals("Mobile number not registered", toastAfter(() -> click(login, R.id.btLogin)));
        assertTrue(shown(login) instanceof LoginFragment);
    }

    @Test
    public void serverErrorsWhileSigningInShowAMessage() {
        Activity login = launch();
        // Only verification is broken, so the OTP is still sent and the OTP fragment appears; the
        // failure surfaces at verify time and the user stays there.
        backend.breakEndpoint("otp_verify");
        type(login, R.id.etLoginPhone, SUPERVISOR);
        click(login, R.id.btLogin);
        idleUntil(() -> shown(login) instanceof OtpFragment);
        type(login, R.id.etOtp, backend.lastOtp(SUPERVISOR));
        click(login, R.id.bt88); // "OTP Verified" shows first, then the server's answer
        // Waits on the latest toast rather than reading the first one, because verifying shows its
        // own toast before the server's error.
        idleUntil(() -> "Server Error Try Again Later!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown(login) instanceof OtpFragment);

        // Going back to change the number with the send endpoint broken checks the other request:
        // the error appears while still on the login fragment.
        backend.breakEndpoint("super_rwo_otp_Send");
        click(login, R.id.tvOtpDiffMobile);
        type(login, R.id.etLoginPhone, SUPERVISOR);
        assertEquals("Server Error Try Again Later!", toastAfter(() -> click(login, R.id.btLogin)));
        assertTrue(shown(login) instanceof LoginFragment);
    }

    @Test
    public void loginScreenRecreatedWhileTheOtpIsOnItsWayShowsTheLoginAgain() {
        // The login click opens a progress dialog while the OTP request is pending; recreating the
        // activity before the answer must still let that dialog close and leave the new instance
        // on the login fragment.
        ActivityController<LoginSignUpActivity> controller = Robolectric.buildActivity(LoginSignUpActivity.class).setup();
        type(controller.get(), R.id.etLoginPhone, SUPERVISOR);
        controller.get().findViewById(R.id.btLogin).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Activity recreated = controller.recreate().get();
        idleUntil(() -> !progress.isShowing());
        assertTrue(shown(recreated) instanceof LoginFragment);
    }

    @Test
    public void otpScreenChecksTheCodeAndResendsAfterTheCountdown() {
        Activity login = launch();
        type(login, R.id.etLoginPhone, SUPERVISOR);
        click(login, R.id.btLogin);
        idleUntil(() -> shown(login) instanceof OtpFragment);
        assertEquals("+91 " + SUPERVISOR, text(login, R.id.tvOtpNumber));
        click(login, R.id.bt88);
        assertToast("OTP Field Empty!");
        String first = backend.lastOtp(SUPERVISOR);
        // Chooses a code certain to differ from the one the backend issued: if that code is 0000
        // it types 1111, otherwise 0000.
        type(login, R.id.etOtp, first.equals("0000") ? "1111" : "0000");
        click(login, R.id.bt88);
        assertToast("OTP Wrong!");

        click(login, R.id.tvOtpReset);
        // An immediate resend is refused; idling the looper 61 seconds lets the countdown run out
        // so the next tap resends, and the new code is then read from the backend.
        assertToast("Please Wait...");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("OTP Resend Successfully!", toastAfter(() -> click(login, R.id.tvOtpReset)));
        type(login, R.id.etOtp, backend.lastOtp(SUPERVISOR));
        click(login, R.id.bt88);
        // A correct code moves past the OTP fragment to a screen whose btGetStart leads to
        // HomeActivity.
        idleUntil(() -> !(shown(login) instanceof OtpFragment));
        click(login, R.id.btGetStart);
        assertTrue(next(login) instanceof HomeActivity);
    }

    @Test
    public void logoutFromEitherDashboardEndsTheSession() {
        // Runs the same logout path for both user types, since each has its own dashboard drawer.
        for (String phone : new String[]{SUPERVISOR, RWA}) {
            Activity dashboard = signIn(phone);
            drawer(dashboard, R.string.logout);
            alertButton(DialogInterface.BUTTON_POSITIVE);
            // The session ends only after the confirm dialog's positive button and the server's
            // answer; then the stored status is false, Splash is started and a fresh launch goes
            // to login.
            idleUntil(dashboard::isFinishing);
            assertFalse(new PrefManager(dashboard).getStatus());
            assertTrue(next(dashboard) instanceof SplashActivity);
            assertTrue(launch() instanceof LoginSignUpActivity);
        }
    }

    @Test
    public void logoutServerErrorKeepsTheSession() {
        Activity home = signIn(SUPERVISOR);
        // With logout broken the error toast shows, yet the activity must not finish and the
        // stored status stays true, so a failed logout keeps the user signed in.
        backend.breakEndpoint("logout_supervisor_rwa");
        drawer(home, R.string.logout);
        assertEquals("Server Error Try Again Later!", toastAfter(() -> alertButton(DialogInterface.BUTTON_POSITIVE)));
        assertFalse(home.isFinishing());
        assertTrue(new PrefManager(home).getStatus());
    }

    @Test
    public void backAtADashboardRootAsksToExit() {
        Activity home = signIn(SUPERVISOR);
        home.onBackPressed();
        // Idling runs the posted work so the exit dialog exists before its message view is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(home.getString(R.string.query_exit), message.getText().toString());
        alertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }
}
