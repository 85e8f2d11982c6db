/*
 * Drives the RWA dashboard end to end. Each test signs in with the RWA number through the real
 * login screens against the local server, opens a dashboard card or drawer item, and checks the
 * rows, texts and toasts shown. The helpers wait for answers by watching the loading dialog
 * (settle), read list rows as joined strings after forcing a layout (rows), and operate spinners,
 * the date picker and row radio buttons. recordDailyWaste posts straight to the server, past the
 * proxy, to add data before sign-in.
 */
package in.ind.envirocare.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.RwaModel.RwaComplaint.Datum;
import in.ind.envirocare.supervisor.adaptor.RwaComplaintAdaptor;
import in.ind.envirocare.supervisor.core.core.db.PrefManager;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAboutFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAddPaymentFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaAddPaymentHistoryFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaCollectionFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaComplaintFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaDashboardFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaHelpCenterFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaPaymentRequestFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaPrivacyPolicyFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaSupervisorFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaUserFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaWarningFragment;
import in.ind.envirocare.supervisor.ui.Rwa.RwaWasteCollectorFragment;

/** The RWA's jobs (PROJECT.md 16–23), run from RwaDashboardActivity against the backend stand-in. */
public class RwaJobsTest extends AppRun {
    /**
     * Phone the RWA signs in with; it is also expected back as the drawer's phone.
     */
    static final String RWA = "9812345678";

    @Test
    public void drawerShowsTheProfileSharesTheAppAndOpensThePages() {
        Activity rwa = signIn(RWA);
        // The drawer name is filled in asynchronously, so the test waits for it to be non-empty
        // before comparing.
        idleUntil(() -> text(rwa, R.id.tvDrawerUserName).length() > 0);
        assertEquals("Sunita Sharma", text(rwa, R.id.tvDrawerUserName));
        assertEquals(RWA, text(rwa, R.id.tvDrawerPhone));

        // Each pair is a drawer label and the body text its page must show. shows holds the
        // fragment class for the same index, so the two arrays must stay in step.
        int[][] pages = {{R.string.about, R.string.about_text}, {R.string.help_center, R.string.rwa_help_text}, {R.string.privacy_policy, R.string.privacy_text}};
        Class<?>[] shows = {RwaAboutFragment.class, RwaHelpCenterFragment.class, RwaPrivacyPolicyFragment.class};
        for (int i = 0; i < pages.length; i++) {
            drawer(rwa, pages[i][0]);
            assertEquals(shows[i], shown(rwa).getClass());
            // Each page must set the toolbar title to its drawer label and put the matching text
            // in tvPageText.
            assertEquals(rwa.getString(pages[i][0]), text(rwa, R.id.toolbar_title));
            assertEquals(rwa.getString(pages[i][1]), text(rwa, R.id.tvPageText));
        }
        // Home brings back the dashboard fragment, so Share is tapped from the dashboard.
        drawer(rwa, R.string.home);
        assertTrue(shown(rwa) instanceof RwaDashboardFragment);

        drawer(rwa, R.string.share);
        // Share opens no app screen but a chooser wrapping an ACTION_SEND intent, read back from
        // EXTRA_INTENT. Its text must carry the store link for this package.
        Intent chooser = shadowOf(rwa).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=in.ind.envirocare.supervisor"));
    }

    @Test
    public void collectionShowsTheDayAndTheMonthAndYearOfThePickedSupervisor() throws IOException {
        // Manoj Tiwari records today's waste as the supervisor screen sends it (totals as decimals)
        recordDailyWaste("9876501234", "102", TimeManager.getCurrentDate1(), "60.0", "40.5", "12", "15");
        // The record is saved before sign-in, so the figures are already on the server when the
        // collection screen loads.
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdWasteCollection, RwaCollectionFragment.class);
        Spinner supervisors = rwa.findViewById(R.id.spSuperList);
        // The spinner holds two supervisors, and the one at position 1 is the one whose figures
        // were just recorded.
        assertEquals(2, supervisors.getCount());
        assertEquals("Manoj Tiwari", supervisors.getItemAtPosition(1));

        // Picking loads that supervisor's figures for the date in the field, which starts as
        // today.
        pick(rwa, R.id.spSuperList, 1);
        assertEquals(TimeManager.getCurrentDate1(), text(rwa, R.id.etRwaDate));
        assertEquals("60.0", text(rwa, R.id.etDailyTotalWasteCollect));
        assertEquals("40.5", text(rwa, R.id.etDailyTotalWetWaste));
        assertEquals("12", text(rwa, R.id.etDailyTotalRecyclerWaste));
        assertEquals("15", text(rwa, R.id.etDailytotalUnsegarate_waste));
        // Percentage is unsegregated over total times 100: 15 / 60.0 × 100 = 25.0.
        assertEquals("25.0", text(rwa, R.id.etTotalUnSegPercegate));
        // Month and year totals arrive separately, so the test waits for both fields. With a
        // single record, they equal the day's wet and recycle figures.
        idleUntil(() -> text(rwa, R.id.etRwaWetInMonth).length() > 0 && text(rwa, R.id.etRwaRecycleInYear).length() > 0);
        assertEquals("40.5", text(rwa, R.id.etRwaWetInMonth));
        assertEquals("12", text(rwa, R.id.etRwaRecycleInMonth));
        assertEquals("40.5", text(rwa, R.id.etRwaWetInYear));
        assertEquals("12", text(rwa, R.id.etRwaRecycleInYear));
    }

    @Test
    public void collectionPercentageNoRecordAndZeroTotal() throws IOException {
        // A zero-total record on a past date covers the percentage when the total is 0.
        recordDailyWaste("9876501234", "102", "01-01-2020", "0.0", "0", "0", "0");
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdWasteCollection, RwaCollectionFragment.class);
        // Rajesh Kumar is picked first, for today: no record
        assertToast("No daily waste record for " + TimeManager.getCurrentDate1());
        // With no record, the percentage field is left empty.
        assertEquals("", text(rwa, R.id.etTotalUnSegPercegate));

        // The first supervisor has figures on this date, so the fields fill and a percentage is
        // computed.
        pickDate(rwa, 2026, 12, 9);
        assertEquals("09-12-2026", text(rwa, R.id.etRwaDate));
        assertEquals("120", text(rwa, R.id.etDailyTotalWasteCollect));
        assertEquals("10.0", text(rwa, R.id.etTotalUnSegPercegate)); // 12 of 120

        // Switching supervisor keeps the picked date, and the second supervisor has no record on
        // it, so the no-record toast shows.
        pick(rwa, R.id.spSuperList, 1);
        assertToast("No daily waste record for 09-12-2026");
        pickDate(rwa, 2020, 1, 1);
        // The zero-total record shows 0.0 as its percentage, not the empty field used when there
        // is no record.
        assertEquals("0.0", text(rwa, R.id.etDailyTotalWasteCollect));
        assertEquals("0.0", text(rwa, R.id.etTotalUnSegPercegate));

        // the server fails on the day's and the month's figures: the message shows
        backend.breakEndpoint("waste_processing_supervisor");
        backend.breakEndpoint("daily_waste_processing_data");
        pickDate(rwa, 2026, 12, 9);
        assertToast("Please try Again!");
    }

    @Test
    public void usersListAllNotPaidAndPaid() {
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdUser, RwaUserFragment.class);
        // Rows are read as name | date, and in the all-users view the date field is empty for each
        // of the four users.
        assertEquals(List.of("Amit Verma | ", "Priya Nair | ", "Mohammed Irfan | ", "Kavita Reddy | "),
                rows(rwa, R.id.rvRwaUser, R.id.tvName, R.id.tvUserDate));
        // Only the first row's address line is checked.
        assertEquals("Address- B-12 , Floor- 2 , Shanti Apartments, Gurugram", rows(rwa, R.id.rvRwaUser, R.id.tvUserAddress).get(0));

        Spinner type = rwa.findViewById(R.id.spUserType);
        assertEquals("Users - not paid", type.getItemAtPosition(1));
        // Each pick settles, so the rows read afterwards reflect the new filter.
        pick(rwa, R.id.spUserType, 1);
        assertEquals(List.of("Amit Verma | Pending 2026-12-01", "Priya Nair | Pending 2026-12-01"), rows(rwa, R.id.rvRwaUser, R.id.tvName, R.id.tvUserDate));
        assertEquals("Users - Already Paid", type.getItemAtPosition(2));
        pick(rwa, R.id.spUserType, 2);
        assertEquals(List.of("Mohammed Irfan | Paid On 2026-12-03"), rows(rwa, R.id.rvRwaUser, R.id.tvName, R.id.tvUserDate));
        // With a paid row present, the no-record image must stay hidden.
        assertFalse(visible(rwa, R.id.ImgNoRecordFound));
    }

    @Test
    public void complaintsListAllResolvedAndPending() {
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdComplaint, RwaComplaintFragment.class);
        assertEquals(List.of("Amit Verma | Address- B-12 , Floor- 2 | Pending", "Priya Nair | Address- C-4 , Floor- 1 | Processing",
                        "Mohammed Irfan | Address- A-7 , Floor- Ground | resolved", "Kavita Reddy | Address- D-21 , Floor- 3 | Pending"),
                rows(rwa, R.id.rvRwaComplaint, R.id.tvUserName, R.id.tvUserAddress, R.id.tvUserStatus));
        // Position 1 keeps only resolved complaints and position 2 only pending ones, so Priya
        // Nair's Processing complaint appears under neither.
        pick(rwa, R.id.spComplaintType, 1);
        assertEquals(List.of("Mohammed Irfan | resolved"), rows(rwa, R.id.rvRwaComplaint, R.id.tvUserName, R.id.tvUserStatus));
        pick(rwa, R.id.spComplaintType, 2);
        assertEquals(List.of("Amit Verma | Pending", "Kavita Reddy | Pending"), rows(rwa, R.id.rvRwaComplaint, R.id.tvUserName, R.id.tvUserStatus));

        // the user leaves the app and comes back: the list still follows the filter
        ReflectionHelpers.callInstanceMethod(rwa, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, rwa, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        // The resume may reload the list, so the test waits for the loading dialog to close before
        // reading rows.
        settle();
        assertEquals(List.of("Amit Verma | Pending", "Kavita Reddy | Pending"), rows(rwa, R.id.rvRwaComplaint, R.id.tvUserName, R.id.tvUserStatus));

        // two complaints made at the same moment: only the first row shows the time, however the rows are bound
        String same = "{\"user_name\":\"A\",\"date\":\"2026-12-01\",\"time\":\"10:00:00\",\"status\":\"3\"}";
        // Gson parses two identical complaints into the adapter's Datum model, so their date and
        // time are equal.
        List<Datum> twins = new Gson().fromJson("[" + same + "," + same + "]", new TypeToken<List<Datum>>() {}.getType());
        RecyclerView list = rwa.findViewById(R.id.rvRwaComplaint);
        RwaComplaintAdaptor adaptor = new RwaComplaintAdaptor(rwa, twins, null, null, null, "");
        list.setAdapter(adaptor);
        // timeLabels lays the list out first, so both rows are bound before their tvTimeAgo
        // visibility is read.
        assertEquals(List.of(View.VISIBLE, View.GONE), timeLabels(list));
        adaptor.notifyDataSetChanged(); // bound again, as when scrolling back up
        assertEquals(List.of(View.VISIBLE, View.GONE), timeLabels(list));
        // The holder of row 1, whose label is GONE, is bound to position 0. This checks that
        // binding sets the label back to VISIBLE rather than keeping the recycled view's state.
        RwaComplaintAdaptor.ViewHolder hidden = (RwaComplaintAdaptor.ViewHolder) list.getChildViewHolder(list.getChildAt(1));
        adaptor.onBindViewHolder(hidden, 0); // the hidden row recycled for the first complaint
        assertEquals(View.VISIBLE, hidden.itemView.findViewById(R.id.tvTimeAgo).getVisibility());
    }

    @Test
    public void leavingComplaintsBeforeTheAnswerFails() throws IOException {
        Activity rwa = signIn(RWA);
        backend.stop(); // its kept-alive connections close with it
        try (ServerSocket silent = new ServerSocket(0)) { // takes the request and never answers
            // Pointing the proxy at the silent socket leaves the complaint list's request
            // unanswered, so the user can leave while it is still open.
            System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
            click(rwa, R.id.cdComplaint);
            // The fragment is kept so that, after going back, the test can check it was detached
            // and getActivity returns null.
            Fragment complaints = shown(rwa);
            back(rwa);
            // One second of looper time lets the back navigation and the fragment removal finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNull(complaints.getActivity());
        }
        long end = System.currentTimeMillis() + 1000; // the request fails after the user has left
        idleUntil(() -> System.currentTimeMillis() > end);
        // Closing the socket at the end of the try block breaks the pending connection, so the
        // request errors while the complaints fragment is already detached. The dashboard must
        // still be on screen.
        assertTrue(shown(rwa) instanceof RwaDashboardFragment);
    }

    @Test
    public void warningsListTheAreasWarnings() {
        Activity rwa = signIn(RWA);
        // Here warnings are opened from the drawer item rather than through open(), so the test
        // settles itself.
        drawer(rwa, R.string.warning);
        settle();
        assertTrue(shown(rwa) instanceof RwaWarningFragment);
        assertEquals(List.of("Priya Nair | 9810044556 | 2026-12-06 08:30:00", "Kavita Reddy | 9810099001 | 2026-12-09 07:45:00"),
                rows(rwa, R.id.rvRwaWarning, R.id.tvUserName, R.id.tvUserMobile, R.id.tvUserValidity));
        assertEquals("Address- C-4 , Floor- 1 , Shanti Apartments, Gurugram", rows(rwa, R.id.rvRwaWarning, R.id.tvUserFlatNo).get(0));
    }

    @Test
    public void wasteCollectorsAndSupervisorsListed() {
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdWasteCollector, RwaWasteCollectorFragment.class);
        assertEquals(List.of("Ramesh Yadav | Police Verified | 9711122334", "Suresh Pal | Not Verified | 9711155667", "Lakshmi Devi | Police Verified | 9711188990"),
                rows(rwa, R.id.rvWasteCollector, R.id.tvWcName, R.id.tvWcVerified, R.id.tvUserMobile));
        // Back returns to the dashboard so that the next card can be clicked.
        back(rwa);
        open(rwa, R.id.cdSupervsior, RwaSupervisorFragment.class);
        assertEquals(List.of("Rajesh Kumar | Police Verified | 9876543210", "Manoj Tiwari | Not Verified | 9876501234"),
                rows(rwa, R.id.rvSupervsiorList, R.id.tvWcName, R.id.tvWcVerified, R.id.tvUserMobile));
    }

    @Test
    public void paymentRequestsSubmittedAndRejectedShowTheirNewStatus() {
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdPaymentRequest, RwaPaymentRequestFragment.class);
        assertEquals(List.of("Amit Verma | Time Prefer : 07:00 AM - 09:00 AM", "Priya Nair | Time Prefer : 09:00 AM - 11:00 AM"),
                rows(rwa, R.id.rvUserList, R.id.tvUserFlatName, R.id.tvUserTimeSlot));
        // Setting the text filters the list at once, with no button press. "pri" matches Priya
        // Nair despite her capital P, so the match ignores case; clearing the text brings back
        // both rows.
        type(rwa, R.id.etBtmSearch, "pri");
        assertEquals(List.of("Priya Nair"), rows(rwa, R.id.rvUserList, R.id.tvUserFlatName));
        type(rwa, R.id.etBtmSearch, "");

        // tapRow clicks row 0's radio button, which opens RwaAddPaymentFragment for that request.
        tapRow(rwa, R.id.rvUserList, 0);
        assertTrue(shown(rwa) instanceof RwaAddPaymentFragment);
        assertEquals("Amit Verma", text(rwa, R.id.tvName));
        assertEquals("B-12 , Floor- 2 , Shanti Apartments , Gurugram\nAmount ₹ 1000\nBook Date From 2026-12-01-2026-12-31\nRequest Id- REQ1001",
                text(rwa, R.id.tvDetails));
        // Submit returns to the request list once the server answers. The paid request then drops
        // out, leaving only Priya Nair.
        click(rwa, R.id.btSubmit);
        idleUntil(() -> shown(rwa) instanceof RwaPaymentRequestFragment);
        assertToast("Payment completed");
        settle();
        assertEquals(List.of("Priya Nair"), rows(rwa, R.id.rvUserList, R.id.tvUserFlatName));

        tapRow(rwa, R.id.rvUserList, 0);
        assertEquals("Priya Nair", text(rwa, R.id.tvName));
        // Reject ends the same way. With both requests settled, the list is empty and the
        // no-record image shows.
        click(rwa, R.id.btReject);
        idleUntil(() -> shown(rwa) instanceof RwaPaymentRequestFragment);
        assertToast("Request rejected");
        settle();
        assertTrue(visible(rwa, R.id.ImgNoRecordFound));
        assertEquals(List.of(), rows(rwa, R.id.rvUserList, R.id.tvUserFlatName));

        back(rwa);
        open(rwa, R.id.cdPaymentHistory, RwaAddPaymentHistoryFragment.class);
        // The two requests just settled come before the two already in the history.
        assertEquals(List.of("Amit Verma | Completed", "Priya Nair | Rejected", "Mohammed Irfan | Completed", "Kavita Reddy | Rejected"),
                rows(rwa, R.id.rvHistoryUserList, R.id.tvUserFlatName, R.id.tvStatusPayment));
        back(rwa);
        open(rwa, R.id.cdUser, RwaUserFragment.class);
        pick(rwa, R.id.spUserType, 1);
        assertTrue(visible(rwa, R.id.ImgNoRecordFound));
        assertEquals(List.of(), rows(rwa, R.id.rvRwaUser, R.id.tvName));
        pick(rwa, R.id.spUserType, 2);
        // Amit Verma now counts as paid on today's date in TimeManager.getCurrentDate format, and
        // no unpaid user is left.
        assertEquals(List.of("Amit Verma | Paid On " + TimeManager.getCurrentDate(), "Mohammed Irfan | Paid On 2026-12-03"),
                rows(rwa, R.id.rvRwaUser, R.id.tvName, R.id.tvUserDate));
    }

    @Test
    public void paymentHistoryOpensTheRequestInRwaAddPaymentFragment() {
        Activity rwa = signIn(RWA);
        open(rwa, R.id.cdPaymentHistory, RwaAddPaymentHistoryFragment.class);
        // Each row joins name, total, booking period and status. Kavita Reddy's total here is
        // 944.0, while her detail page below shows Amount ₹ 800.
        assertEquals(List.of("Mohammed Irfan | Total Amount ₹ 1416.0 | Book Date From 2026-12-01-2026-12-31 | Completed",
                        "Kavita Reddy | Total Amount ₹ 944.0 | Book Date From 2026-12-01-2026-12-31 | Rejected"),
                rows(rwa, R.id.rvHistoryUserList, R.id.tvUserFlatName, R.id.tvUserPrice, R.id.tvUserValidity, R.id.tvStatusPayment));

        // Row 1 is the rejected request, and tapping it opens the same add-payment screen used for
        // pending requests.
        tapRow(rwa, R.id.rvHistoryUserList, 1);
        assertTrue(shown(rwa) instanceof RwaAddPaymentFragment);
        assertEquals("Kavita Reddy", text(rwa, R.id.tvName));
        assertEquals("Address - D-21 , Floor- 3 , Green Residency\nAmount ₹ 800\nBook Date From 2026-12-01-2026-12-31\nRequest Id- REQ1004",
                text(rwa, R.id.tvDetails));
        // a settled request can't be settled again: the message shows and the screen stays
        assertEquals("No record with request_id REQ1004", toastAfter(() -> click(rwa, R.id.btSubmit)));
        // toastAfter waits for the toast, so the screen is checked only after the refusal has been
        // handled.
        assertTrue(shown(rwa) instanceof RwaAddPaymentFragment);
    }

    @Test
    public void refusedSessionShowsNoRecordOnEveryList() {
        Activity rwa = signIn(RWA);
        // Overwriting the saved token makes each later list request carry a token the server
        // refuses.
        new PrefManager(rwa).setTOKEN("expired");
        assertNoRecordOnEveryList(rwa);
    }

    @Test
    public void serverErrorShowsNoRecordOnEveryList() {
        Activity rwa = signIn(RWA);
        // Every list endpoint behind a dashboard card, and payment history, is broken before any
        // screen opens, so each first load fails.
        for (String endpoint : List.of("all_user_area", "complain_listing", "warning_show_rwa", "all_users_waste_collector_area",
                "all_supervisor_area", "payment_request_list_rwa", "payment_request_show_history_rwa")) {
            backend.breakEndpoint(endpoint);
        }
        assertNoRecordOnEveryList(rwa);
        // Payment history only has to open with its endpoint broken; the collection screen must
        // then show the Empty! toast.
        open(rwa, R.id.cdPaymentHistory, RwaAddPaymentHistoryFragment.class);
        back(rwa);
        open(rwa, R.id.cdWasteCollection, RwaCollectionFragment.class);
        assertToast("Empty!");
    }

    /**
     * Opens each card in turn, waits for its load and requires the no-record image. The card's
     * resource entry name is the failure message, so a failing card is named. back() returns to
     * the dashboard for the next card.
     */
    static void assertNoRecordOnEveryList(Activity rwa) {
        int[] cards = {R.id.cdUser, R.id.cdComplaint, R.id.cdWarning, R.id.cdWasteCollector, R.id.cdSupervsior, R.id.cdPaymentRequest};
        for (int card : cards) {
            click(rwa, card);
            settle();
            assertTrue(rwa.getResources().getResourceEntryName(card), visible(rwa, R.id.ImgNoRecordFound));
            back(rwa);
        }
    }

    /** Taps a dashboard card and waits for the list it opens. */
    static void open(Activity activity, int card, Class<?> fragment) {
        click(activity, card);
        settle();
        // The exact class is compared, so a subclass or a different visible fragment fails.
        assertEquals(fragment, shown(activity).getClass());
    }

    /** Waits until the screen's loading dialog has stayed closed a moment (every answer asked for has been shown). */
    static void settle() {
        // An array holds the time so the lambda can update it. Starting at now makes the wait last
        // at least 150 ms even if no dialog ever shows.
        long[] shownAt = {System.currentTimeMillis()};
        idleUntil(() -> {
            Dialog progress = ShadowDialog.getLatestDialog();
            if (progress != null && progress.isShowing()) shownAt[0] = System.currentTimeMillis();
            // Each pass that sees the dialog open resets the clock, so the wait ends 150 ms after
            // it was last seen open. For example, if it was seen at 1000 ms and closed at 1040 ms,
            // the loop returns on the first pass after 1150 ms.
            return System.currentTimeMillis() - shownAt[0] > 150;
        });
    }

    /** Picks a spinner entry as a user does and waits for what it loads. */
    static void pick(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // The selection listener and the load it starts run on the looper, which settle drives
        // until the loading dialog stays closed.
        settle();
    }

    /** Opens the date picker and sets the date as the user would (month 1–12). */
    static void pickDate(Activity activity, int year, int month, int day) {
        click(activity, R.id.imgDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The listener is called directly with DatePicker's 0-based month, so month 12 becomes 11.
        // The dialog is then dismissed, since no button was pressed.
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month - 1, day);
        picker.dismiss();
        settle();
    }

    /** Taps the radio button of a row. */
    static void tapRow(Activity activity, int list, int position) {
        // rows() is called for its layout side effect, so row views exist. position counts
        // laid-out child rows, not adapter positions.
        rows(activity, list);
        RecyclerView rv = activity.findViewById(list);
        rv.getChildAt(position).findViewById(R.id.rbUserButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visibility of the time label in each row of the list. */
    static List<Integer> timeLabels(RecyclerView list) {
        laidOut(list);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i).findViewById(R.id.tvTimeAgo).getVisibility());
        }
        return out;
    }

    /** The texts of the given views in each row of the list on screen, "a | b" per row. */
    static List<String> rows(Activity activity, int list, int... ids) {
        RecyclerView rv = laidOut(activity.findViewById(list));
        List<String> out = new ArrayList<>();
        // A list that is not VISIBLE reads as having no rows, even if it still holds children.
        for (int i = 0; rv.getVisibility() == View.VISIBLE && i < rv.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                // Fields are joined with " | ", and an empty text still adds its separator, as in
                // "Amit Verma | ".
                if (row.length() > 0) row.append(" | ");
                row.append(((TextView) rv.getChildAt(i).findViewById(id)).getText());
            }
            out.add(row.toString());
        }
        return out;
    }

    /** A supervisor signs in to the stand-in and records a day's waste through its daily_waste endpoint. */
    void recordDailyWaste(String phone, String id, String date, String total, String wet, String recycle, String unsegregated) throws IOException {
        // The OTP send must come before verify for the same phone; verify's data.token is then
        // sent with the record.
        post("super_rwo_otp_Send", "phone", phone);
        String token = post("otp_verify", "phone", phone).getAsJsonObject("data").get("token").getAsString();
        // Totals are sent as strings, and the screen later shows them as given, so 60.0 stays 60.0
        // and 12 stays 12.
        JsonObject saved = post("daily_waste", "token", token, "supervisor_id", id, "date_processing", date, "total_waste_collector", total,
                "total_wet_waste", wet, "total_recycle_waste", recycle, "total_unsegredated_waste", unsegregated);
        // The server's error flag must be false, and the whole answer becomes the failure message.
        assertFalse(saved.toString(), saved.get("error").getAsBoolean());
    }

    JsonObject post(String endpoint, String... pairs) throws IOException {
        URL url = new URL("http://127.0.0.1:" + backend.port() + "/secure/apis/Supervisor_api/" + endpoint);
        // Proxy.NO_PROXY connects straight to the server's port, even while http.proxyPort points
        // elsewhere.
        HttpURLConnection http = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        StringBuilder form = new StringBuilder();
        // pairs alternates names and values, so it needs an even count. Values are URL-encoded,
        // names are not.
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so only successful answers
        // are parsed, and the body must be a JSON object.
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
