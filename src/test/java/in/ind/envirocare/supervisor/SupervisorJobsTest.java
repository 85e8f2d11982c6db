/*
 * Works through the supervisor's dashboard features end to end. Each test signs in, opens a screen
 * from its home card or drawer entry, waits for the backend's rows and checks texts, totals and
 * the screens that follow. The static helpers at the top wait for a list's adapter, fetch laid-out
 * rows, find the newest open dialog of a type and read or type into dialog views. Each feature
 * also has a test that breaks or holds backend endpoints and expects a toast, a blank value or the
 * no-record image. Some tests change the backend's data, such as paying requests, adding daily
 * waste or updating complaints. They then check the change in a later screen.
 */
package in.ind.envirocare.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import in.ind.envirocare.supervisor.Network.Utils.TimeManager;
import in.ind.envirocare.supervisor.ui.HomeFragment.HomeFragment;
import in.ind.envirocare.supervisor.ui.HomeFragment.MyComplaintsFragment;
import in.ind.envirocare.supervisor.ui.HomeFragment.NotificationFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentAddFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.PaymentcollectionRequestFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.RatingFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.SegragationSendMsgFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.SegragationStatusFragment;
import in.ind.envirocare.supervisor.ui.SuperFragment.UserPendingFragment;
import in.ind.envirocare.supervisor.ui.dialog.DialyWasteReport;
import in.ind.envirocare.supervisor.ui.dialog.NotificationDialog;
import in.ind.envirocare.supervisor.ui.fragments.AboutUsFragment;
import in.ind.envirocare.supervisor.ui.fragments.CollectorDetailsFragment;
import in.ind.envirocare.supervisor.ui.fragments.CompaintGreetDetailsFragment;
import in.ind.envirocare.supervisor.ui.fragments.HelpSupportFragment;
import in.ind.envirocare.supervisor.ui.fragments.PrivacyPolicyFragment;
import in.ind.envirocare.supervisor.ui.fragments.TermConditionFragment;

/** The supervisor's jobs (PROJECT.md 6-15), run from the dashboard against the backend stand-in. */
public class SupervisorJobsTest extends AppRun {
    /**
     * The same number SignInTest signs in to HomeActivity with.
     */
    static final String SUPERVISOR = "9876543210";

    // ---- helpers: lists, dialogs, toasts ----

    /** Waits for the list on screen to get its rows from the backend and lays it out. */
    static RecyclerView loaded(Activity activity, int id) {
        // A non-null adapter is taken as the sign the screen has built its list from the server's
        // answer; rows must then be laid out, because findViewHolderForAdapterPosition returns
        // null for positions that have no view yet.
        idleUntil(() -> ((RecyclerView) activity.findViewById(id)).getAdapter() != null);
        return laidOut(activity.findViewById(id));
    }

    static View row(RecyclerView list, int position) {
        // Works only for laid-out rows; for any other position the holder is null and this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void tap(View view) {
        // Idling the main looper after the click runs the work it posted before the test looks at
        // the screen.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a dialog of that type to be on screen (the newest one). */
    static <T extends Dialog> T dialog(Class<T> type) {
        // The condition polls showing, then it is called once more to hand back the dialog, since
        // the lambda cannot return it.
        idleUntil(() -> showing(type) != null);
        return showing(type);
    }

    static <T extends Dialog> T showing(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks newest to oldest so the latest matching dialog wins; the isShowing check skips
        // ones already closed that are still in the list.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) return type.cast(shown.get(i));
        }
        // Null means no dialog of that type is open, which the daily waste error test asserts on.
        return null;
    }

    static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Dialog views live in the dialog's own window rather than the activity's view tree, so this
     * looks them up on the dialog.
     */
    static void type(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    // ---- the jobs ----

    @Test
    public void homeShowsTheCountsAndTheNewNotificationCount() {
        Activity home = signIn(SUPERVISOR);
        assertTrue(shown(home) instanceof HomeFragment);
        // The notification line fills in asynchronously, so the wait is for its "You have" prefix
        // before the unread count, 2 here, is compared.
        idleUntil(() -> text(home, R.id.tvHomeNotification).startsWith("You have"));
        assertEquals("You have 2 New Notification", text(home, R.id.tvHomeNotification));
        // The first counter turning non-empty is used as the sign the home figures have arrived
        // before all five are read.
        idleUntil(() -> !text(home, R.id.tvHomeTotalComplaint).isEmpty());
        assertEquals("4", text(home, R.id.tvHomeTotalComplaint));
        assertEquals("2", text(home, R.id.tvHomeTotalComplaintPending));
        assertEquals("1", text(home, R.id.tvHomeTotalComplaintResolve));
        assertEquals("3", text(home, R.id.tvHomeTotalWasteCollector));
        assertEquals("2", text(home, R.id.tvHomeTotalCollectReq));
    }

    @Test
    public void homeLeavesTheCountsEmptyWhenTheServerAnswersAnError() {
        // With both endpoints broken the counters stay blank and the notification line keeps its
        // default string rather than showing a zero.
        backend.breakEndpoint("home");
        backend.breakEndpoint("notification_count");
        Activity home = signIn(SUPERVISOR);
        idleUntil(() -> visible(home, R.id.tvHomeTotalComplaint));
        assertEquals("", text(home, R.id.tvHomeTotalComplaint));
        assertEquals(home.getString(R.string.notification), text(home, R.id.tvHomeNotification));
    }

    @Test
    public void tappingANotificationMarksItReadAndShowsIt() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.tvHomeNotification);
        assertTrue(shown(home) instanceof NotificationFragment);
        RecyclerView list = loaded(home, R.id.rvNotificationList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Priya Nair (9810044556)", rowText(list, 1, R.id.tvNotificationTitle));
        // Taps the second notification, which is unread, and its dialog shows the full title,
        // message and date.
        tap(row(list, 1));
        NotificationDialog shownDialog = dialog(NotificationDialog.class);
        assertEquals("Bin damaged", dialogText(shownDialog, R.id.tvDialogTitle));
        assertEquals("Our dry waste bin is broken, please replace it.", dialogText(shownDialog, R.id.tvDialogNotification));
        assertEquals("2026-12-09", dialogText(shownDialog, R.id.tvDialogDate));
        tap(shownDialog.findViewById(R.id.btDialogDismiss));
        assertFalse(shownDialog.isShowing());

        back(home);
        assertTrue(shown(home) instanceof HomeFragment);
        // Home refetches on return, and the unread count dropping from 2 to 1 shows the tap marked
        // the notification read on the server.
        idleUntil(() -> text(home, R.id.tvHomeNotification).equals("You have 1 New Notification"));
    }

    @Test
    public void notificationsShowNoRecordWhenTheServerAnswersAnError() {
        backend.breakEndpoint("notification_all_show");
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.tvHomeNotification);
        // An error answer leaves the list empty and shows the no-record image instead.
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void wasteCollectorRowOpensDetailsAndRateSendsARating() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteCollector);
        RecyclerView list = loaded(home, R.id.rvWastCollector);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Suresh Pal", rowText(list, 1, R.id.tvWcName));
        // The second collector is unverified, so its badge reads "Not Verified"; the first is
        // police verified, as the details screen shows.
        assertEquals("Not Verified", rowText(list, 1, R.id.tvWcVerified));

        tap(row(list, 0));
        assertTrue(shown(home) instanceof CollectorDetailsFragment);
        assertEquals("Ramesh Yadav", text(home, R.id.tvCollectorName));
        assertEquals("Designation : Waste Collector", text(home, R.id.tvCollectorPost));
        assertEquals("Police Verified", text(home, R.id.tvCollectDetailsVerify));
        assertEquals("Date Of Birth : 1986-03-14", text(home, R.id.tvWasteDetailDob));
        assertEquals("Address : 12 Sector 14, Gurugram", text(home, R.id.tvWasteDetailAddress));
        // For this collector the phone text and call button stay hidden.
        assertFalse(visible(home, R.id.tvCollectorPhone));
        assertFalse(visible(home, R.id.btCallNow));

        back(home);
        // Going back rebuilds the list, so it is waited for again; the earlier reference would
        // point at the old view.
        list = loaded(home, R.id.rvWastCollector);
        tap(row(list, 1).findViewById(R.id.tvWasteCollectorRate));
        assertTrue(shown(home) instanceof RatingFragment);
        assertEquals("Suresh Pal", text(home, R.id.tvRatingUser));
        // Six scores 4+4+4+4+3+4 give 23, which the screen totals as the fields change.
        score(home, 4, 4, 4, 4, 3, 4);
        assertEquals("23", text(home, R.id.etRatingTotal));
        click(home, R.id.btSendRating);
        BottomSheetDialog thanks = dialog(BottomSheetDialog.class);
        assertEquals("Thankyou!", dialogText(thanks, R.id.tvButtonTitle));
        // After a successful send the form is cleared, fields empty and stars at zero, so the same
        // scores can be typed again below.
        assertEquals("", text(home, R.id.etRatingAttendance));
        assertEquals(0f, ((RatingBar) home.findViewById(R.id.etRatingBar)).getRating(), 0f);

        backend.breakEndpoint("rating_waste_collector");
        score(home, 4, 4, 4, 4, 3, 4);
        // With the rating endpoint broken the same form shows a toast instead of the thanks sheet.
        assertEquals("Try Again Later!", toastAfter(() -> click(home, R.id.btSendRating)));
    }

    /**
     * The six score fields in the order score() fills them.
     */
    static final int[] SCORE_FIELDS = {R.id.etRatingAttendance, R.id.etRatingbehaviour, R.id.etRatingFamilyCover,
            R.id.etRatingMaintance, R.id.etRatingPunctuality, R.id.etRatingReporting};

    static void score(Activity activity, int... scores) {
        // The argument's position picks the field, so callers pass scores in SCORE_FIELDS order;
        // passing fewer than six leaves the remaining fields as they are.
        for (int i = 0; i < scores.length; i++) type(activity, SCORE_FIELDS[i], "" + scores[i]);
    }

    @Test
    public void ratingTurnsTheTotalIntoStarsAndAsksForMissingFields() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteCollector);
        tap(row(loaded(home, R.id.rvWastCollector), 0).findViewById(R.id.tvWasteCollectorRate));
        // With nothing entered, sending is refused before any request.
        assertEquals("Please give rating!", toastAfter(() -> click(home, R.id.btSendRating)));

        RatingBar stars = home.findViewById(R.id.etRatingBar);
        // Pairs of total and expected stars: 1 to 10 give 1 star, then each further 5 points add
        // one, up to 26 to 30 for 5 stars.
        int[][] totalAndStars = {{1, 1}, {10, 1}, {11, 2}, {15, 2}, {16, 3}, {20, 3}, {21, 4}, {25, 4}, {26, 5}, {30, 5}};
        for (int[] c : totalAndStars) {
            int t = c[0];
            int[] six = new int[6];
            // Spreads the total over six fields of at most 5 each, filling from the first: for t =
            // 16 that is 5, 5, 5, 1, 0, 0, whose sum is 16.
            for (int i = 0; i < 6; i++) six[i] = Math.max(0, Math.min(5, t - 5 * i));
            score(home, six);
            assertEquals("" + t, text(home, R.id.etRatingTotal));
            assertEquals("total " + t, c[1], stars.getRating(), 0f);
        }
        // Clearing just one field after all were filled gives the message for a partly filled
        // form, which differs from the empty-form one.
        type(home, R.id.etRatingPunctuality, "");
        assertEquals("Please give All Field Rating!", toastAfter(() -> click(home, R.id.btSendRating)));
    }

    @Test
    public void wasteCollectorsShowNoRecordWhenTheServerAnswersAnError() {
        backend.breakEndpoint("get_waste_collector");
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteCollector);
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void segregationMessageGoesToAHouseholdPickedBySearch() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeSegragation);
        click(home, R.id.btSegragationRequest);
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        assertEquals("Select household", dialogText(sheet, R.id.tvBottomHouseHold));
        RecyclerView list = sheet.findViewById(R.id.rvUserList);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // "IR" matches two of the four households, one with the letters in lower case, so the
        // filter ignores case; the rows then need laying out again.
        type(sheet, R.id.etBtmSearch, "IR");
        assertEquals(2, list.getAdapter().getItemCount());
        laidOut(list);
        assertEquals("Priya Nair", rowText(list, 0, R.id.tvUserFlatName));
        assertEquals("Mohammed Irfan", rowText(list, 1, R.id.tvUserFlatName));
        // A query with no match empties the adapter rather than leaving the earlier rows.
        type(sheet, R.id.etBtmSearch, "zz");
        assertEquals(0, list.getAdapter().getItemCount());
        type(sheet, R.id.etBtmSearch, "kavita");
        tap(row(laidOut(list), 0).findViewById(R.id.rbUserButton));
        // Choosing a household closes the sheet and opens the message form for it.
        assertFalse(sheet.isShowing());

        assertTrue(shown(home) instanceof SegragationSendMsgFragment);
        assertEquals("Kavita Reddy", text(home, R.id.tvName));
        assertEquals("D-21 , Floor- 3 , Green Residency", text(home, R.id.tvDetails));
        // An empty message is refused locally; a sent one moves the app to the status fragment.
        assertEquals("Please enter message!", toastAfter(() -> click(home, R.id.btSend)));
        type(home, R.id.etMessage, "Please keep wet and dry waste apart.");
        assertEquals("Message sent", toastAfter(() -> click(home, R.id.btSend)));
        assertTrue(shown(home) instanceof SegragationStatusFragment);
    }

    @Test
    public void segregationScreensTellOfAServerError() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeSegragation);
        // Holding all_users keeps the list from arriving while the search box is typed into; once
        // let go, the list must still fill and give a pickable first row.
        backend.holdEndpoint("all_users");
        click(home, R.id.btSegragationRequest);
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        type(sheet, R.id.etBtmSearch, "a"); // before the list has come
        backend.letGo();
        RecyclerView list = sheet.findViewById(R.id.rvUserList);
        idleUntil(() -> list.getAdapter() != null);
        tap(row(laidOut(list), 0).findViewById(R.id.rbUserButton));
        // Breaking the send only after a household is chosen makes just the send fail, so the form
        // stays on screen.
        backend.breakEndpoint("segregation_status");
        type(home, R.id.etMessage, "Please keep wet and dry waste apart.");
        assertEquals("Try Again Later!", toastAfter(() -> click(home, R.id.btSend)));
        assertTrue(shown(home) instanceof SegragationSendMsgFragment);

        back(home);
        // With all_users broken the picker's request fails and a toast shows instead.
        backend.breakEndpoint("all_users");
        assertEquals("Try Again Later!", toastAfter(() -> click(home, R.id.btSegragationRequest)));
    }

    @Test
    public void paymentRequestsAreFoundBySearchAndSubmittedOrRejected() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomePaymentCollection);
        RecyclerView list = loaded(home, R.id.rvUserList);
        // The backend starts with two open payment requests, each row showing its preferred time
        // slot.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Time Prefer : 07:00 AM - 09:00 AM", rowText(list, 0, R.id.tvUserTimeSlot));
        // Upper-case "PRIYA" finds one request, so this search ignores case too.
        type(home, R.id.etBtmSearch, "PRIYA");
        assertEquals(1, list.getAdapter().getItemCount());
        tap(row(laidOut(list), 0).findViewById(R.id.rbUserButton));
        assertTrue(shown(home) instanceof PaymentAddFragment);
        assertEquals("Priya Nair", text(home, R.id.tvName));
        // The details text joins address, amount, booking range and request id on separate lines.
        assertEquals("C-4 , Floor- 1 , Shanti Apartments , Gurugram\nAmount ₹ 1500\nBook Date From 2026-12-01-2027-02-28\nRequest Id- REQ1002",
                text(home, R.id.tvDetails));
        // Submitting completes the payment and returns to the request list, which then holds one
        // request fewer.
        assertEquals("Payment completed", toastAfter(() -> click(home, R.id.btSubmit)));

        assertTrue(shown(home) instanceof PaymentcollectionRequestFragment);
        // The search is cleared so the reloaded list is unfiltered before its size is checked.
        type(home, R.id.etBtmSearch, "");
        list = loaded(home, R.id.rvUserList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Amit Verma", rowText(list, 0, R.id.tvUserFlatName));
        tap(row(list, 0).findViewById(R.id.rbUserButton));
        // Rejecting the last open request empties the list, so the no-record image appears.
        assertEquals("Request rejected", toastAfter(() -> click(home, R.id.btReject)));
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void paymentRequestScreensTellOfAServerError() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomePaymentCollection);
        tap(row(loaded(home, R.id.rvUserList), 0).findViewById(R.id.rbUserButton));
        // Both actions are broken: each shows a toast and the payment form stays, so a failed
        // submit or reject does not leave the screen.
        backend.breakEndpoint("supervisor_payment_submit");
        backend.breakEndpoint("request_reject_by_supervisor");
        assertEquals("Try Again Later!", toastAfter(() -> click(home, R.id.btSubmit)));
        assertEquals("Try Again Later!", toastAfter(() -> click(home, R.id.btReject)));
        assertTrue(shown(home) instanceof PaymentAddFragment);

        // Breaking the list endpoint before going back makes the reloaded request list fall back
        // to the no-record image.
        backend.breakEndpoint("payment_request_list");
        back(home);
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void paymentHistoryShowsSettledRequestsAndOpensOne() {
        Activity home = signIn(SUPERVISOR);
        drawer(home, R.string.payment_history);
        RecyclerView list = loaded(home, R.id.rvHistoryUserList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Mohammed Irfan", rowText(list, 0, R.id.tvUserFlatName));
        assertEquals("Completed", rowText(list, 0, R.id.tvStatusPayment));
        // The amount is printed as a double, hence the trailing ".0".
        assertEquals("Total Amount ₹ 1416.0", rowText(list, 0, R.id.tvUserPrice));
        assertEquals("Rejected", rowText(list, 1, R.id.tvStatusPayment));
        // A settled request opens in the same PaymentAddFragment used for open requests.
        tap(row(list, 1).findViewById(R.id.rbUserButton));
        assertTrue(shown(home) instanceof PaymentAddFragment);
        assertEquals("Kavita Reddy", text(home, R.id.tvName));
        assertTrue(text(home, R.id.tvDetails).endsWith("Request Id- REQ1004"));
    }

    @Test
    public void paymentHistoryShowsNoRecordWhenTheServerAnswersAnError() {
        backend.breakEndpoint("payment_request_show_history");
        Activity home = signIn(SUPERVISOR);
        drawer(home, R.string.payment_history);
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    /**
     * The eleven breakdown fields of the recycler waste sheet, in the order the kg array fills
     * them.
     */
    static final int[] BREAKDOWN = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6, R.id.et7, R.id.et8, R.id.et9, R.id.et10, R.id.et11};

    static double monthWetWaste(Activity home) {
        click(home, R.id.tvDailyWasteView);
        DialyWasteReport report = dialog(DialyWasteReport.class);
        // The report's date must equal TimeManager's current date, so the dialog reports on today.
        assertEquals(TimeManager.getCurrentDate(), dialogText(report, R.id.tvDialogDate));
        // The month wet-waste text carries a two-character prefix before the figure; substring(2)
        // drops it so the rest parses as a double.
        double wet = Double.parseDouble(dialogText(report, R.id.tvDialogMonthWet).substring(2));
        tap(report.findViewById(R.id.btDialogDismiss));
        return wet;
    }

    @Test
    public void dailyWasteIsTotalledFromTheBreakdownAndCountsInTheMonthReport() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteProcessing);
        assertEquals(TimeManager.getCurrentDate1(), text(home, R.id.etDailyDateOfProceessing));
        // The month figure is read before adding, so the final check holds whatever the backend
        // already stored.
        double before = monthWetWaste(home);

        click(home, R.id.tvAddData);
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        String[] kg = {"2", "3.5", "1", "0", "4", "2.5", "1", "0", "3", "1", "2"};
        for (int i = 0; i < kg.length; i++) type(sheet, BREAKDOWN[i], kg[i]);
        // The sheet sums its fields as they change: 2+3.5+1+0+4+2.5+1+0+3+1+2 = 20.0.
        assertEquals("20.0", dialogText(sheet, R.id.etdailyWTotal));
        tap(sheet.findViewById(R.id.btAdd));
        // Adding copies the sheet's total into the recycler waste field.
        assertEquals("20.0", text(home, R.id.etDailyTotalRecyclerWaste));
        type(home, R.id.etDailyTotalWetWaste, "70.5");
        type(home, R.id.etDailyTotalResidualWaste, "9.5");
        type(home, R.id.etDailyTotalUnSegragation, "12");
        // Total collected is recycler plus wet plus residual: 20 + 70.5 + 9.5 = 100.0, without the
        // unsegregated 12, which is 12 percent of it.
        assertEquals("100.0", text(home, R.id.etDailyTotalWasteCollect));
        assertEquals("12", text(home, R.id.etDailyTotalPerceSegragationDay));
        type(home, R.id.etDailyTotalManure, "14");
        assertEquals("Daily waste saved for " + TimeManager.getCurrentDate1(), toastAfter(() -> click(home, R.id.btAdd)));
        assertEquals("Daily Waste Add", dialogText(dialog(BottomSheetDialog.class), R.id.tvButtonTitle));

        // Saving today's figures raises the month's wet waste by exactly the 70.5 entered.
        assertEquals(before + 70.5, monthWetWaste(home), 0.001);
    }

    @Test
    public void dailyWasteAsksForMissingFiguresAndRoundsThePercentage() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteProcessing);
        // Missing figures are reported in order: recycler waste first, then unsegregated, then
        // total collection.
        assertEquals("Please Enter Recycler Waste", toastAfter(() -> click(home, R.id.btAdd)));
        type(home, R.id.etDailyTotalWetWaste, "0");
        // The processed field stays disabled while wet waste is 0 and is enabled once a positive
        // figure is entered.
        assertFalse(home.findViewById(R.id.etDailyTotalWasteProcessed).isEnabled());
        click(home, R.id.tvAddData);
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        type(sheet, R.id.et1, "10");
        type(sheet, R.id.et2, "4");
        // Typing 4 and then clearing it leaves that field out of the sum, so recycler waste is 10.
        type(sheet, R.id.et2, "");
        tap(sheet.findViewById(R.id.btAdd));
        assertEquals("Please Enter Unsegregated!", toastAfter(() -> click(home, R.id.btAdd)));
        type(home, R.id.etDailyTotalWetWaste, "15");
        type(home, R.id.etDailyTotalResidualWaste, "5");
        type(home, R.id.etDailyTotalUnSegragation, "10");
        assertEquals("30.0", text(home, R.id.etDailyTotalWasteCollect));
        // 10 unsegregated out of 10 + 15 + 5 = 30 collected is 33.333…, shown rounded to two
        // decimals.
        assertEquals("33.33", text(home, R.id.etDailyTotalPerceSegragationDay));
        assertTrue(home.findViewById(R.id.etDailyTotalWasteProcessed).isEnabled());
        type(home, R.id.etDailyTotalResidualWaste, "");
        // Clearing residual waste recomputes the total without it: 10 + 15 = 25.0.
        assertEquals("25.0", text(home, R.id.etDailyTotalWasteCollect));
        type(home, R.id.etDailyTotalWasteCollect, "");
        assertEquals("Please Enter Total Waste Collection!", toastAfter(() -> click(home, R.id.btAdd)));
    }

    @Test
    public void dailyWasteScreenOutlivesAServerError() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeWasteProcessing);
        backend.breakEndpoint("daily_waste_processing_data");
        backend.breakEndpoint("daily_waste");
        click(home, R.id.tvDailyWasteView);
        // With both endpoints broken the progress dialog closes and no report dialog opens.
        idleUntil(() -> showing(ProgressDialog.class) == null);
        assertNull(showing(DialyWasteReport.class));

        click(home, R.id.tvAddData);
        BottomSheetDialog sheet = dialog(BottomSheetDialog.class);
        type(sheet, R.id.et1, "10");
        tap(sheet.findViewById(R.id.btAdd));
        type(home, R.id.etDailyTotalUnSegragation, "2");
        click(home, R.id.btAdd);
        idleUntil(() -> showing(ProgressDialog.class) == null);
        // The failed save closes its progress dialog without showing the confirmation sheet a
        // successful save brings up.
        assertNull(showing(BottomSheetDialog.class));
    }

    @Test
    public void reconciliationShowsTheShortfallAndTheUnpaidUsers() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomeReconcillation);
        idleUntil(() -> !text(home, R.id.tvCollectionTotalAmount).isEmpty());
        assertEquals("1416", text(home, R.id.tvCollectionCash));
        assertEquals("0", text(home, R.id.tvCollectionOnline));
        assertEquals("4000", text(home, R.id.tvCollectionTarget));
        assertEquals("1416.0", text(home, R.id.tvCollectionTotalAmount));
        assertEquals("2584.0", text(home, R.id.tvCollectionShortExcess));
        // Shortfall is target minus collected, 4000 − 1416.0 = 2584.0, where collected is cash
        // plus online; a shortfall is shown in red.
        assertEquals(home.getColor(R.color.offer_red), ((TextView) home.findViewById(R.id.tvCollectionShortExcess)).getCurrentTextColor());

        click(home, R.id.tvCollectionNeedAssistance);
        assertTrue(shown(home) instanceof UserPendingFragment);
        RecyclerView list = loaded(home, R.id.rvUserPendingList);
        // The assistance list holds the two users whose requests are still unpaid.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Amit Verma", rowText(list, 0, R.id.tvUserFlatName));
        assertEquals("Address : C-4 , Floor- 1 , Shanti Apartments", rowText(list, 1, R.id.tvUserFlatNo));
    }

    @Test
    public void collectingAllRequestsTurnsTheShortfallIntoAnExcess() {
        Activity home = signIn(SUPERVISOR);
        click(home, R.id.cdHomePaymentCollection);
        // Paying the first row twice settles both open requests, the list shrinking from 2 to 1
        // between rounds.
        for (int left = 2; left > 0; left--) {
            RecyclerView list = loaded(home, R.id.rvUserList);
            assertEquals(left, list.getAdapter().getItemCount());
            tap(row(list, 0).findViewById(R.id.rbUserButton));
            assertEquals("Payment completed", toastAfter(() -> click(home, R.id.btSubmit)));
        }
        back(home);
        click(home, R.id.cdHomeReconcillation);
        idleUntil(() -> !text(home, R.id.tvCollectionTotalAmount).isEmpty());
        assertEquals("4366.0", text(home, R.id.tvCollectionTotalAmount));
        // Paying both raises collected to 4366.0, and 4000 − 4366.0 = −366.0, a negative value
        // shown in green as an excess.
        assertEquals("-366.0", text(home, R.id.tvCollectionShortExcess));
        assertEquals(home.getColor(R.color.colorGreen), ((TextView) home.findViewById(R.id.tvCollectionShortExcess)).getCurrentTextColor());
        click(home, R.id.tvCollectionNeedAssistance);
        // No unpaid users remain, so the assistance list shows the no-record image.
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void reconciliationOutlivesALateAnswerAndAServerError() {
        Activity home = signIn(SUPERVISOR);
        // The answer is held until the user has gone back, checking that a reply to a screen
        // already left still lets its progress dialog close.
        backend.holdEndpoint("payment_reconcilation");
        click(home, R.id.cdHomeReconcillation);
        back(home);
        backend.letGo(); // the answer comes after the user has left
        idleUntil(() -> showing(ProgressDialog.class) == null);

        backend.breakEndpoint("payment_reconcilation");
        backend.breakEndpoint("not_paid_payment_user");
        click(home, R.id.cdHomeReconcillation);
        idleUntil(() -> showing(ProgressDialog.class) == null);
        // A failed reconciliation leaves the total blank, and the assistance list then falls back
        // to the no-record image.
        assertEquals("", text(home, R.id.tvCollectionTotalAmount));
        click(home, R.id.tvCollectionNeedAssistance);
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void complaintIsMarkedProcessingThenResolvedWithAReply() {
        Activity home = signIn(SUPERVISOR);
        drawer(home, R.string.my_complaints);
        assertTrue(shown(home) instanceof MyComplaintsFragment);
        RecyclerView list = loaded(home, R.id.rvMyCompaint);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("#501 |  Amit Verma", rowText(list, 0, R.id.tvComplaintListTitle));
        assertEquals("Pending", rowText(list, 0, R.id.tvComplaintListStatus));
        assertEquals("Processing", rowText(list, 1, R.id.tvComplaintListStatus));
        assertEquals("Resolved", rowText(list, 2, R.id.tvComplaintListStatus));

        // Each step opens the first complaint, checks its current status, presses the button for
        // the next one and sends a reply, moving Pending to Processing and then to Resolved.
        String[][] steps = {{"Pending", "Processing"}, {"Processing", "Resolved"}};
        for (String[] step : steps) {
            tap(row(list, 0).findViewById(R.id.tvComplaintListTitle));
            assertTrue(shown(home) instanceof CompaintGreetDetailsFragment);
            idleUntil(() -> !text(home, R.id.tvComplaintUserName).isEmpty());
            assertEquals("Amit Verma", text(home, R.id.tvComplaintUserName));
            assertEquals("Garbage not collected", text(home, R.id.tvComplaintListTh));
            assertEquals(step[0], text(home, R.id.tvComplaintListStatus));
            click(home, step[1].equals("Processing") ? R.id.btMarkProcess : R.id.btMarkResolved);
            BottomSheetDialog reply = dialog(BottomSheetDialog.class);
            assertEquals("Complaint Id- 501", dialogText(reply, R.id.tvBtmTitle));
            type(reply, R.id.etBtmResponse, "The collector will come today.");
            assertEquals("Complaint updated", toastAfter(() -> tap(reply.findViewById(R.id.btBtmSend))));

            // Reopening from the drawer rebuilds the list, so the reference is replaced before the
            // next step taps row 0.
            drawer(home, R.string.my_complaints);
            list = loaded(home, R.id.rvMyCompaint);
            assertEquals(step[1], rowText(list, 0, R.id.tvComplaintListStatus));
        }
    }

    @Test
    public void complaintScreensSurviveWhenTheServerAnswersAnError() {
        Activity home = signIn(SUPERVISOR);
        drawer(home, R.string.my_complaints);
        RecyclerView list = loaded(home, R.id.rvMyCompaint);
        // The endpoints break only after the list has loaded, so the details screen still opens
        // but the reply fails; going back then reloads the list, which fails into the no-record
        // image.
        backend.breakEndpoint("get_complain_supervisor");
        backend.breakEndpoint("complain_reply");
        tap(row(list, 0).findViewById(R.id.tvComplaintListTitle));
        assertTrue(shown(home) instanceof CompaintGreetDetailsFragment);
        click(home, R.id.btMarkProcess);
        BottomSheetDialog reply = dialog(BottomSheetDialog.class);
        assertEquals("Please try Again!", toastAfter(() -> tap(reply.findViewById(R.id.btBtmSend))));
        back(home);
        assertTrue(shown(home) instanceof MyComplaintsFragment);
        idleUntil(() -> visible(home, R.id.ImgNoRecordFound));
    }

    @Test
    public void drawerShowsTheProfileAndOpensShareAndThePages() {
        Activity home = signIn(SUPERVISOR);
        // The drawer header fills from the profile asynchronously, so the test waits for the name
        // before checking it.
        idleUntil(() -> !text(home, R.id.tvDrawerUserName).isEmpty());
        assertEquals("Rajesh Kumar", text(home, R.id.tvDrawerUserName));
        assertEquals("9876543210", text(home, R.id.tvDrawerPhone));

        drawer(home, R.string.share);
        // Share starts a chooser wrapping a send intent whose text must contain the store listing
        // URL for the app's package.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=in.ind.envirocare.supervisor"));

        // Each row holds a drawer label, the fragment it must open and that page's text; the
        // toolbar title must equal the label.
        Object[][] pages = {{R.string.about_us, AboutUsFragment.class, R.string.about_text},
                {R.string.help_support, HelpSupportFragment.class, R.string.help_text},
                {R.string.privacy_policy, PrivacyPolicyFragment.class, R.string.privacy_text},
                {R.string.terms_conditions, TermConditionFragment.class, R.string.terms_text}};
        for (Object[] page : pages) {
            drawer(home, (int) page[0]);
            assertTrue(((Class<?>) page[1]).isInstance(shown(home)));
            assertEquals(home.getString((int) page[0]), text(home, R.id.toolbar_title));
            assertEquals(home.getString((int) page[2]), text(home, R.id.tvPageText));
        }
    }
}
