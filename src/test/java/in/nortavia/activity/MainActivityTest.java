/*
 * Checks the home screen's navigation: the splash opening a home with three tabs, and each tool
 * button, drawer entry and dialog. It also covers a second, non-root home closing in onCreate,
 * logout clearing the session, and the remote config upgrade gate and banner. started pops the
 * next recorded intent and classOf resolves it to a class, so each check compares classes. The
 * remote config test restores empty fetched values in a finally block so later tests see defaults.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.nortavia.R;
import in.nortavia.activity.compass.CompassHome;
import in.nortavia.activity.unitconverter.UnitConvertorActivity;
import in.nortavia.measure.activities.FieldAreaMeasure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup takes the activity through creation to a resumed, visible state.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Class<?> started(Activity activity) {
        // getNextStartedActivity removes the intent, so repeated calls check started intents in
        // order. A null intent makes classOf throw.
        return classOf(shadowOf(activity).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion, not as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashOpensHomeWithThreeTabsAndItsButtons() throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent next = null;
        // Polls up to 100 times, 50 ms apart (about five seconds), because the splash starts home
        // only after delayed work on the main looper.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class, classOf(next));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());

        // buttons and opened are paired by index, and each click's intent is popped before the
        // next click.
        int[] buttons = {R.id.btn_land_records_meauring, R.id.btn_land_records_compass, R.id.btn_unit_conversion};
        Class<?>[] opened = {FieldAreaMeasure.class, CompassHome.class, UnitConvertorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(opened[i], started(home));
        }
        // Remote config's in-app defaults let the compass map offer its place search (recents).
        home.findViewById(R.id.land_stu).performClick();
        // The extra defaults to false, so a missing flag fails the check.
        assertTrue(shadowOf(home).getNextStartedActivity().getBooleanExtra("enable_compassmap_places", false));
    }

    @Test
    public void aSecondHomeAboveTheTaskRootClosesAtOnce() {
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class);
        // Marked as not the task root before onCreate runs, so the finish must happen during
        // creation itself.
        shadowOf(second.get()).setIsTaskRoot(false);
        assertTrue(second.create().get().isFinishing());
        second.destroy();
    }

    @Test
    public void drawerEntriesOpenTheirScreensOrDialogs() {
        MainActivity home = home();
        // Each entry is paired by index with the screen it must start.
        int[] entries = {R.id.layout_about, R.id.layout_language, R.id.option_profile, R.id.option_billing,
                R.id.option_termsUse, R.id.option_faq, R.id.option_contactUs, R.id.google_login};
        Class<?>[] opened = {StaticDataActivity.class, LanguageActivity.class, EditProfileActivity.class,
                BillingStatment.class, TermsActivity.class, FAQActivity.class, ContactUsActivity.class,
                GoogleLoginActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(opened[i], started(home));
        }
        home.findViewById(R.id.btn_getwaterbody_1).performClick();
        // This button starts an ACTION_VIEW intent rather than one of the app's screens.
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        home.findViewById(R.id.option_liveSupport).performClick();
        // The live support entry shows a dialog, checked by its title. The delete entry below
        // shows one checked by its message.
        assertEquals(home.getString(R.string.helpers_live_support),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        home.findViewById(R.id.option_DeleteMyAccount).performClick();
        assertEquals(home.getString(R.string.alert_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void logoutClearsTheSessionAndOpensAccountDeletion() {
        MainActivity home = home();
        // apply updates the in-memory preferences at once, so the logout handler can see the
        // email.
        home.getSharedPreferences("MySP", 0).edit().putString("emailIDD", "a@b.in").apply();
        home.findViewById(R.id.option_logOut).performClick();
        // Confirming with the positive button performs the logout, and idling runs its posted
        // work.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The session's email must be gone from preferences, yet the deletion screen still
        // receives it as an extra.
        assertFalse(home.getSharedPreferences("MySP", 0).contains("emailIDD"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DeleteAccountActivity.class, classOf(next));
        assertEquals("a@b.in", next.getStringExtra("email"));
    }

    @Test
    public void remoteForcedVersionAboveTheBuildShowsTheUpgradeGate() {
        // The forced version is set far above the build's version, so the gate must appear.
        FirebaseRemoteConfig.getInstance().setFetchedValues(
                Collections.singletonMap("force_upgrade_version", "9999999999"));
        try {
            // The splash's start of remote config fetches and activates the value before home opens.
            Robolectric.buildActivity(SplashScreenActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity home = home();
            AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
            assertNotNull(gate);
            assertEquals(home.getString(R.string.upgrade_app), shadowOf(gate).getTitle().toString());
            // The gate must not be cancelable, so it cannot be dismissed without choosing an
            // action.
            assertFalse(shadowOf(gate).isCancelable());
            // Only a newer optional version: the banner shows instead.
            FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("latest_version", "9999999999"));
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
            // A freshly built home reads the activated value, and only the optional-update banner
            // shows.
            assertEquals(android.view.View.VISIBLE, home().updateBanner.getVisibility());
        } finally {
            // Putting back empty values and activating them keeps these versions from reaching
            // later tests.
            FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.emptyMap());
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
        }
    }
}
