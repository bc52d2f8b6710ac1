/*
 * Drives MainActivity's sign-in drawer under Robolectric against a local backend server and test
 * hooks in FirebaseAuth and remote config. It covers an existing user, a blocked user, a new user
 * who signs up through OTP, and logout. googleLogin answers the Google chooser inside
 * GoogleLoginActivity and returns that activity once it finishes. handBack then delivers the login
 * result to the home screen, the way the framework does for an activity started for result. await
 * keeps pumping the main looper while background work completes.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gmshost.PlayServicesHost;
import in.nortavia.R;
import mapshost.MapsHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer → Google login: existing, new (sign-up + OTP) and blocked users; logout, delete account. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Held as a controller rather than the activity so tests can pause and resume it, which makes
     * the home screen refresh.
     */
    ActivityController<MainActivity> home;

    @Before
    public void start() {
        // The backend, the Play Services and Maps hosts and a cleared Firebase auth are all in
        // place before MainActivity is created.
        backend.BackendServer.start();
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        MapsHost.install();
        FirebaseAuth.resetForTest();
        home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    /** Each test starts from the stand-in's seed. */
    @After
    public void stop() {
        // start() returns the server object, and stop is called on it.
        backend.BackendServer.start().stop();
    }

    static void idle() {
        // Robolectric's main looper runs posted work only when idled, so steps that post work need
        // this before their asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view as a person does: only one that is shown. */
    public static void tap(View view) {
        // performClick also fires on hidden views, so the assertion restricts a tap to views a
        // user could reach.
        assertTrue(view.isShown());
        view.performClick();
    }

    /** Taps the home screen's menu button and lets the drawer slide open, one frame at a time. */
    static void openDrawer(MainActivity home) {
        tap(home.findViewById(R.id.ic_hamburger));
        // At most 100 frames of 16 ms, about 1.6 s of simulated time; computeScroll advances the
        // drawer's settling because nothing draws here. The loop stops early once the drawer is
        // open but does not assert that it opened.
        for (int i = 0; i < 100 && !home.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.drawerLayout.computeScroll();
        }
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 250 checks 20 ms apart, about 5 s of real time, idling each time so callbacks
        // posted from background threads run; the final assertion fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the drawer's login, picks the Google account and returns GoogleLoginActivity's result. */
    Activity googleLogin(String token, String email, String name) throws Exception {
        // The auth hook learns the account first, under uid "uid-" plus the token, so that the
        // sign-in the login activity attempts can match it.
        FirebaseAuth.addGoogleAccountForTest(token, "uid-" + token, email, name);
        home.get().findViewById(R.id.google_login).performClick();
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        GoogleLoginActivity login = Robolectric.buildActivity(GoogleLoginActivity.class, open).setup().get();
        // GoogleLoginActivity starts the chooser for a result, and the test answers with an
        // account in the googleSignInAccount extra instead of showing any UI.
        Intent chooser = shadowOf(login).getNextStartedActivityForResult().intent;
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-" + token, token, email, name, null, null, null, 0L, "o", new HashSet<>());
        shadowOf(login).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        await(login::isFinishing);
        return login;
    }

    void handBack(Activity login) {
        // The login activity's own Intent serves as the request, so home's onActivityResult
        // receives login's result code and data.
        shadowOf(home.get()).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
    }

    @Test
    public void existingUserIsSignedInAndShownInTheDrawer() throws Exception {
        handBack(googleLogin("tok-ramesh", "ramesh@broker.example", "Ramesh"));
        // Pausing and resuming makes the home screen refresh the drawer from what sign-in stored.
        home.pause().resume();
        // The expected name differs from the Google name passed in, so the drawer shows the
        // backend's user record, not the Google account.
        assertEquals("Ramesh Patel", ((TextView) home.get().findViewById(R.id.textView_Login_Name)).getText().toString());
        assertEquals("ramesh@broker.example", ((TextView) home.get().findViewById(R.id.textView_userEmail)).getText().toString());
    }

    @Test
    public void blockedUserSeesTheBlockScreen() throws Exception {
        Activity login = googleLogin("tok-blocked", "blocked@user.example", "Blocked");
        // A blocked user is not handed back; the login activity itself starts the block screen.
        Intent block = shadowOf(login).getNextStartedActivity();
        assertEquals(BlockUserActivity.class.getName(), block.getComponent().getClassName());
        BlockUserActivity screen = Robolectric.buildActivity(BlockUserActivity.class, block).setup().get();
        assertEquals("Your account has been blocked. Please contact support.",
                ((TextView) screen.findViewById(R.id.tv_block_message)).getText().toString());
    }

    @Test
    public void newUserSignsUpThroughOtp() throws Exception {
        // Turns on the OTP step through remote config and activates it; the phone hook treats
        // 123456 as the valid code.
        FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.singletonMap("is_otp_verification", "true"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        FirebaseAuth.addPhoneNumberForTest("+919812345678", "123456");
        handBack(googleLogin("tok-new", "new@user.example", "Nina New"));
        // For a new user, the home screen goes on to open the sign-up screen.
        Intent open = shadowOf(home.get()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        login.nameInput.setText("");
        // An empty name is rejected with a toast before anything else.
        login.submitButton.performClick();
        assertEquals("Please enter Name", ShadowToast.getTextOfLatestToast());
        login.nameInput.setText("Nina New");
        // Five digits fail the mobile number check.
        login.mobileInput.setText("98123");
        login.submitButton.performClick();
        assertEquals(login.getString(R.string.mobile_number_valid_lbl), ShadowToast.getTextOfLatestToast());
        login.mobileInput.setText("9812345678");
        // Picks the user type by its visible label; the backend check at the end looks for this
        // value.
        tap(LandRecordsTest.byText(login.getWindow().getDecorView(), "Land Broker"));
        tap(login.submitButton);
        Intent otpOpen = shadowOf(login).getNextStartedActivityForResult().intent;
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, otpOpen).setup().get();
        idle();
        otp.otpInput.setText("000000");
        // The typed code shows: each of the six slots is at least a digit wide.
        float slot = (otp.otpInput.getWidth() - otp.otpInput.getTotalPaddingLeft() - otp.otpInput.getTotalPaddingRight() - 5 * otp.otpInput.spacing) / 6;
        // With, say, width 400 px, total padding 40 and spacing 10, each slot is (400-40-50)/6 ≈
        // 51.7 px, which must be at least the width of "0".
        assertTrue(otp.otpInput.isShown() && slot >= otp.otpInput.getPaint().measureText("0"));
        tap(otp.submitLayout);
        idle();
        // 000000 is not the registered code, so the screen stays open and shows the error toast.
        assertEquals(otp.getString(R.string.invalid_otp_error), ShadowToast.getTextOfLatestToast());
        otp.otpInput.setText("123456");
        otp.submitLayout.performClick();
        await(otp::isFinishing);
        // The OTP screen's result goes back to the sign-up screen, which then finishes and is
        // itself handed back to home.
        shadowOf(login).receiveResult(otpOpen, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        await(login::isFinishing);
        handBack(login);
        home.pause().resume();
        assertEquals("Nina New", ((TextView) home.get().findViewById(R.id.textView_Login_Name)).getText().toString());
        String id = home.get().getSharedPreferences("MySP", 0).getString("userID", "");
        // Reads the user straight from the backend over HTTP to prove that the chosen user type
        // was saved on the server.
        try (InputStream in = new URL(backend.BackendServer.start().url("user?action=VIEW&user_id=" + id)).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("\"user_type\":\"Land Broker\""));
        }
    }

    @Test
    public void logoutSignsOutAndOpensTheDeleteAccountPageWithTheEmail() throws Exception {
        handBack(googleLogin("tok-ramesh", "ramesh@broker.example", "Ramesh"));
        home.pause().resume();
        home.get().findViewById(R.id.option_logOut).performClick();
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        home.pause().resume();
        // After logout the drawer shows the login entry again and hides logout.
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.google_login).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.option_logOut).getVisibility());
        // Logout also starts the delete-account page.
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, page).setup().get();
        // The email goes into the URL encoded, so @ becomes %40.
        assertTrue(shadowOf(delete.webView).getLastLoadedUrl().endsWith("&email=ramesh%40broker.example"));
    }
}
