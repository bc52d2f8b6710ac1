/*
 * Drives the land-record flow against a local BackendServer: the survey form's chained spinners,
 * the order screen's credit and gateway branches, the refund after a failed report, the sample PDF
 * download, and a typed map point. setUp restarts the server and resets FileProvider's root cache,
 * Firebase Auth and the maps and Play Services hosts before each test. signIn then records the
 * user on the server, in Firebase Auth and in the "MySP" preferences. until polls a condition
 * while pumping the main looper, and openOrder and agreeToBuy hold the shared steps of opening and
 * confirming an order. The static server field lets static helpers such as giveCredits reach the
 * server of the current test.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import in.nortavia.model.SurveyModel;
import mapshost.MapsHost;
import gmshost.PlayServicesHost;
import ui.SurveyFormFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Land records: the sample-report form on the home screen's first page and the purchase. */
@RunWith(RobolectricTestRunner.class)
public class LandRecordsTest {

    /**
     * Replaced in every setUp, so it always refers to the current test's server.
     */
    static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // FileProvider keeps each authority's roots for the process, but Robolectric gives each test
        // new app directories: an earlier test's roots would refuse this test's files.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, and setAccessible lets the test read and clear it.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Clears any user signed in by an earlier test before this test signs in its own.
        com.google.firebase.auth.FirebaseAuth.resetForTest();
        MapsHost.install();
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
    }

    /** Signs a user in as the app stores it; a new email is created by the server with its sign-up credits. */
    static void signIn(String email) throws Exception {
        // Posts a LOGIN form to the server's user endpoint, and the server creates the account if
        // the email is new.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url("user")).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("action=LOGIN&email=" + email).getBytes(StandardCharsets.UTF_8));
        }
        // The \\A delimiter makes Scanner return the whole response body as one token.
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // The leading .* is greedy, so the last "id" in the body is kept. For example, a body of
        // {"user":{"id":"u7"}} gives u7. With no id field, replaceAll leaves the whole body
        // unchanged.
        String id = body.replaceAll("(?s).*\"id\":\"([^\"]+)\".*", "$1");
        // The app's sign-in is Google through Firebase Auth; the account is the test's.
        com.google.firebase.auth.FirebaseAuth.addGoogleAccountForTest("token-" + id, id, email, email);
        // The credential is built from the same token just registered, so Firebase Auth's current
        // user carries the server's id and email.
        com.google.firebase.auth.FirebaseAuth.getInstance().signInWithCredential(
                com.google.firebase.auth.GoogleAuthProvider.getCredential("token-" + id, null));
        // Runs the sign-in task's callbacks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // commit writes synchronously, so these login values are in place before the next activity
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userID", id).putString("emailIDD", email).commit();
    }

    /**
     * Polls at most 250 times with 20 ms sleeps, about five seconds plus idle time. Each round
     * idles the main looper so posted callbacks and results from background work can run. The
     * final assert fails the test if the condition never held.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void formFillsInOrderAndContinuesToConfirmOrder() throws Exception {
        signIn("asha@user.example");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's "Land records on map" button shows the pager whose first page holds the form.
        byText(main.getWindow().getDecorView(), main.getString(in.nortavia.R.string.home_open_map)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The land fragment's first child fragment is the survey form.
        SurveyFormFragment form = (SurveyFormFragment) main.landFragment.getChildFragmentManager().getFragments().get(0);
        // Nothing chosen: the form's message, and no screen opens.
        until(() -> form.scrollView.getVisibility() == 0);
        form.rootView.findViewById(in.nortavia.R.id.continue_button).performClick();
        // The expected toast is two string resources, found by raw ids and joined by a space.
        assertEquals(main.getString(2131952110) + " " + main.getString(2131952201), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // chain and pick are paired by index: each pass sets chain[level] to pick[level]. The
        // first listed spinner therefore takes the first name, and so on down to the survey
        // number.
        android.widget.Spinner[] chain = {form.districtSpinner, form.villageSpinner, form.surveyNoSpinner, form.stateSpinner, form.talukaSpinner};
        String[] pick = {"Gujarat", "Ahmedabad", "Daskroi", "Bopal", "102"};
        for (int level = 0; level < 5; level++) {
            android.widget.Spinner spinner = chain[level];
            String name = pick[level];
            // Waits until the spinner has more than one row and the wanted name sits at a position
            // above 0. Position 0 never counts as found.
            until(() -> spinner.getCount() > 1 && spinner.getAdapter().getItem(1).toString() != null && indexOf(spinner, name) > 0);
            assertTrue(spinner.isShown());
            spinner.setSelection(indexOf(spinner, name));
            // Idling lets the selection's listener run, including any load it starts for the next
            // spinner.
            shadowOf(Looper.getMainLooper()).idle();
        }
        SignInTest.tap(form.rootView.findViewById(in.nortavia.R.id.continue_button));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The form must pass the chosen survey as a serialized extra. 7101 is the id the server
        // gives the chosen village.
        SurveyModel model = (SurveyModel) next.getSerializableExtra("survey_model");
        assertEquals("102", model.surveyNo);
        assertEquals("7101", model.villageId);
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text matches.
     * contentEquals compares content, so styled text matches too. It returns null if nothing
     * matches, and the caller's performClick then throws.
     */
    static android.view.View byText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.view.View found = byText(((android.view.ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int indexOf(android.widget.Spinner s, String name) {
        for (int i = 0; i < s.getCount(); i++) {
            // Assumes every adapter item is an ItemListModel. The method returns -1 when the name
            // is absent.
            if (name.equals(((in.nortavia.model.ItemListModel) s.getItemAtPosition(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The survey the form sends for Bopal 102. */
    static Intent confirmOrder() {
        // The same survey, with the same ids, that the form test builds through its spinners.
        SurveyModel m = new SurveyModel();
        m.stateId = "24"; m.stateName = "Gujarat"; m.districtId = "7"; m.districtName = "Ahmedabad";
        m.talukaId = "71"; m.talukaName = "Daskroi"; m.villageId = "7101"; m.villageName = "Bopal"; m.surveyNo = "102";
        return new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("survey_model", m);
    }

    /** The text of the order's value as it shows beside its label; null where it is hidden or has no room. */
    static String beside(ConfirmOrderActivity order, int id) {
        TextView value = order.findViewById(id);
        // Returns a value only if it is visible and laid out with a nonzero width. Otherwise it
        // returns null, so an equality check on hidden text fails.
        return value.isShown() && value.getWidth() > 0 ? value.getText().toString() : null;
    }

    /** Opens ConfirmOrderActivity for the survey, waits for its plans and agrees to buy. */
    static ConfirmOrderActivity agreeToBuy(Intent open) throws Exception {
        // Opens the order through openOrder, then confirms it with the overload below.
        return agreeToBuy(openOrder(open));
    }

    static ConfirmOrderActivity openOrder(Intent open) throws Exception {
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
        // && binds before ||, so a bulk plan ends the wait alone. Otherwise the content must be
        // visible and the plan list non-empty.
        until(() -> order.isBulkPlan || order.contentLayout.getVisibility() == 0 && !order.plans.isEmpty());
        return order;
    }

    static ConfirmOrderActivity agreeToBuy(ConfirmOrderActivity order) throws Exception {
        // The secondary button brings up a confirmation AlertDialog, and its positive button
        // confirms the purchase.
        order.findViewById(in.nortavia.R.id.btn_secondary).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the confirmation before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return order;
    }

    @Test
    public void enoughCreditsBuyTheReport() throws Exception {
        signIn("ravi@user.example");
        // The test gives the user 100 credits in the stand-in's data; the app's rule compares them with the plans' price.
        giveCredits("ravi@user.example", 100);
        // The credit plans page shows the balance; the purchase's refresh-credits broadcast reloads it.
        org.robolectric.android.controller.ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        byText(home.get().getWindow().getDecorView(), home.get().getString(in.nortavia.R.string.home_open_map)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().landFragment.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager's third child fragment holds the credit balance text.
        TextView balance = ((app.ads.ui.AdFormFragment) home.get().landFragment.getChildFragmentManager().getFragments().get(2)).rateText;
        // endsWith ignores the label before the number.
        until(() -> balance.getText().toString().endsWith(" 100"));
        ConfirmOrderActivity order = openOrder(confirmOrder());
        assertEquals(" : 102", beside(order, in.nortavia.R.id.survey_no));
        assertEquals(" : Bopal", beside(order, in.nortavia.R.id.village));
        agreeToBuy(order);
        until(order::isFinishing);
        assertEquals(PaymentSuccessfullActvity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        // The purchase takes one credit here: 100 becomes 99.
        assertEquals(99, order.creditBalance);
        // The balance on the home page must also update to 99.
        until(() -> balance.getText().toString().endsWith(" 99"));
        // The home activity is taken through pause, stop and destroy to end the test.
        home.pause().stop().destroy();
    }

    static void giveCredits(String email, int credits) throws Exception {
        // Reads the server's private users map by reflection and sets credit_balance on every user
        // with this email. It must run after signIn, which creates the user, or nothing is
        // changed.
        java.lang.reflect.Field users = BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        for (Object u : ((java.util.Map<?, ?>) users.get(server)).values()) {
            if (email.equals(((com.google.gson.JsonObject) u).get("email").getAsString())) {
                ((com.google.gson.JsonObject) u).addProperty("credit_balance", credits);
            }
        }
    }

    @Test
    public void reportWithoutLandRecordFailsAndIsRefundedInCredits() throws Exception {
        signIn("omar@user.example");
        giveCredits("omar@user.example", 100);
        Intent open = confirmOrder();
        SurveyModel unknown = (SurveyModel) open.getSerializableExtra("survey_model");
        // A survey number the other tests never use, so no land record is found for it.
        unknown.surveyNo = "999";
        // The same key is put again. The extra's object was already changed above, so both refer
        // to the same survey.
        ConfirmOrderActivity order = agreeToBuy(open.putExtra("survey_model", unknown));
        until(() -> order.dialog != null && order.dialog.isShowing());
        // The credit is already taken when the failure dialog shows.
        assertEquals(99, order.creditBalance);
        // Choosing the dialog's no button closes the order, and the next screen reports one credit
        // added back.
        order.dialog.findViewById(in.nortavia.R.id.btn_no).performClick();
        until(order::isFinishing);
        Intent done = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymentSuccessfullActvity.class.getName(), done.getComponent().getClassName());
        assertEquals("1", done.getStringExtra("added_credit"));
    }

    @Test
    public void tooFewCreditsGoToTheGatewayWhichPaysOnlyWhenTold() throws Exception {
        signIn("mina@user.example");
        // With no giveCredits call, the new user lacks the credits, so the order goes to the
        // gateway and stays open.
        ConfirmOrderActivity order = agreeToBuy(confirmOrder());
        Intent gateway = shadowOf(order).getNextStartedActivity();
        assertEquals(PaymentGatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertFalse(order.isFinishing());
        // The gateway is built twice from the same intent. The first run has no arranged payment
        // and must fail; the second arranges payNextCheckoutForTest first and must succeed.
        for (boolean pay : new boolean[] {false, true}) {
            if (pay) {
                com.razorpay.Checkout.payNextCheckoutForTest();
            }
            PaymentGatewayActivity screen = Robolectric.buildActivity(PaymentGatewayActivity.class, gateway).setup().get();
            until(screen::isFinishing);
            Intent result = shadowOf(screen).getResultIntent();
            // The default is !pay, so a missing extra fails the check in both runs.
            assertEquals(pay, result.getBooleanExtra("intent_is_payment_success", !pay));
            if (pay) {
                // The order screen asks for the report's status with the transaction and shows it ready.
                shadowOf(order).receiveResult(gateway, android.app.Activity.RESULT_OK, result);
                until(order::isFinishing);
                assertEquals(PaymentSuccessfullActvity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void sampleReportDownloadsAndOpens() throws Exception {
        // No sign-in is needed for the sample report.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        byText(main.getWindow().getDecorView(), main.getString(in.nortavia.R.string.home_open_map)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SurveyFormFragment form = (SurveyFormFragment) main.landFragment.getChildFragmentManager().getFragments().get(0);
        form.rootView.findViewById(in.nortavia.R.id.download_sample_report_button).performClick();
        // peek leaves the intent queued, so getNextStartedActivity can still read it.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The viewer gets a content URI under the app's provider authority, and the downloaded
        // file must be non-empty.
        assertEquals("in.nortavia.provider", view.getData().getAuthority());
        assertTrue(new java.io.File(in.nortavia.util.AppUtils.getDownloadDirectory(main), "sample.pdf").length() > 0);
    }

    @Test
    public void reportByMapTypedPointWithASurveyContinuesToConfirmOrder() throws Exception {
        signIn("dev@user.example");
        giveCredits("dev@user.example", 100);
        ReportByMap screen = Robolectric.buildActivity(ReportByMap.class).setup().get();
        until(() -> screen.map != null);
        // The first point has no survey and the second has one. Each is typed into the info dialog
        // and then proceeds.
        for (String[] at : new String[][] {{"10.5", "60.5"}, {"23.0333", "72.4667"}}) {
            screen.saveButton.performClick();
            ((TextView) screen.infoDialog.findViewById(in.nortavia.R.id.LatitudeEditText)).setText(at[0]);
            ((TextView) screen.infoDialog.findViewById(in.nortavia.R.id.LongitudeEditText)).setText(at[1]);
            screen.infoDialog.findViewById(in.nortavia.R.id.btn_submit).performClick();
            // The latitude is parsed from the same string that was typed, so exact double equality
            // holds.
            until(() -> screen.selectedLatLng != null && screen.selectedLatLng.latitude == Double.parseDouble(at[0]));
            screen.proceedButton.performClick();
            // Waits for the lookup's progress dialog to close before the next point or the checks.
            until(() -> !screen.progressDialog.isShowing());
        }
        // The sea point has no survey: the code's message.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("Survey not available please try another location"));
        // The first point started nothing, so the next started intent comes from the second point.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FROM_LAT_LON", false));
        // The typed longitude must reach the survey model within 1e-6.
        assertEquals(72.4667, ((SurveyModel) next.getSerializableExtra("survey_model")).surveyLon, 1e-6);
        ConfirmOrderActivity order = openOrder(next);
        // The latitude and longitude rows use a ": " prefix, not the " : " of the survey fields.
        assertEquals(": 23.0333", beside(order, in.nortavia.R.id.lat));
        assertEquals(": 72.4667", beside(order, in.nortavia.R.id.lon));
        agreeToBuy(order);
        until(order::isFinishing);
        assertEquals(PaymentSuccessfullActvity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }
}
