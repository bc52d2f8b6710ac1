/*
 * Tests the profile screens against the backend server, signed in as a seeded broker by writing
 * the "MySP" preferences before the home screen is built. openProfile reaches the editor through
 * the drawer and waits for its location levels. choose, shownRow and position select and read the
 * location spinners by row name. The tests cover saving the name and location levels, rejecting an
 * empty mobile number, OTP checking of a changed number, and a gallery photo passing through the
 * cropper to upload. They also cover the read-only profile screen and its edit button.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.google.firebase.auth.FirebaseAuth;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import gmshost.PlayServicesHost;
import in.nortavia.R;
import in.nortavia.model.ItemListModel;
import in.nortavia.util.AppUtils;
import mapshost.MapsHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static in.nortavia.activity.SignInTest.await;
import static in.nortavia.activity.SignInTest.idle;
import static in.nortavia.activity.SignInTest.openDrawer;
import static in.nortavia.activity.SignInTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawer → profile, signed in as the stand-in's broker: view, edit and save, empty mobile, changed mobile, photo;
 * the read-only user profile screen (no screen of the app opens it) and its edit button.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Rebuilt before every test, after the login values are written.
     */
    MainActivity home;

    @Before
    public void signedIn() {
        backend.BackendServer.start();
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        MapsHost.install();
        // commit writes synchronously, so the home screen built next sees the signed-in user.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", true).putString("userID", "broker-1")
                .putString("emailIDD", "ramesh@broker.example").commit();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /** Each test starts from the stand-in's seed. */
    @After
    public void stop() {
        backend.BackendServer.start().stop();
    }

    EditProfileActivity openProfile() throws InterruptedException {
        openDrawer(home);
        tap(home.findViewById(R.id.option_profile));
        // Pops the editor's intent and builds the activity from it, so the intent's extras reach
        // the editor.
        Intent open = shadowOf(home).getNextStartedActivity();
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class, open).setup().get();
        await(() -> profile.scrollContainer.getVisibility() == View.VISIBLE); // a broker's location levels loaded
        return profile;
    }

    /** Picks the named row of a shown location level once its list has loaded it; the row shows the name. */
    static void choose(Spinner spinner, List<?> rows, String name) throws InterruptedException {
        // rows must be the list the spinner's adapter shows, so an index found in rows also
        // selects the same row in the spinner.
        await(() -> position(rows, name) >= 0);
        assertTrue(spinner.isShown());
        spinner.setSelection(position(rows, name));
        // Idling runs the selection listener, including any load it starts for the next level.
        idle();
        assertEquals(name, shownRow(spinner, R.id.itemTextView));
    }

    /** The text of the spinner's chosen row as it is drawn, or null where that row is hidden. */
    public static String shownRow(Spinner spinner, int textId) {
        // Measures at an exact 720 px width with unbounded height and lays out, so the selected
        // row view exists and isShown reflects it. If nothing is selected, getSelectedView is null
        // and the call throws.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        spinner.layout(0, 0, 720, spinner.getMeasuredHeight());
        TextView text = spinner.getSelectedView().findViewById(textId);
        return text.isShown() ? text.getText().toString() : null;
    }

    /**
     * Assumes ItemListModel rows. It returns -1 when the name is absent, which keeps choose
     * waiting.
     */
    static int position(List<?> rows, String name) {
        for (int i = 0; i < rows.size(); i++) {
            if (name.equals(((ItemListModel) rows.get(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void editedNameAndDistrictAreSavedAndShownOnReopening() throws Exception {
        EditProfileActivity profile = openProfile();
        assertEquals("Ramesh Patel", profile.fullNameField.getText().toString());
        assertEquals("Ahmedabad", shownRow(profile.stateSpinner, R.id.itemTextView)); // the district level
        profile.fullNameField.setText("Ramesh K Patel");
        // Each level is chosen only after the one above, since the next level's list is awaited in
        // choose.
        choose(profile.stateSpinner, profile.districtList, "Gandhinagar");
        choose(profile.districtSpinner, profile.talukaList, "Kalol");
        choose(profile.talukaSpinner, profile.village1List, "Saij");
        tap(profile.saveButton);
        // Waits until the saved name reaches the locally stored profile, which shows the save
        // finished.
        await(() -> "Ramesh K Patel".equals(AppUtils.getFullName(profile)));
        // Reopening loads the profile again, so the checks below see what was saved.
        EditProfileActivity reopened = openProfile();
        assertEquals("Ramesh K Patel", reopened.fullNameField.getText().toString());
        assertEquals("Gandhinagar", shownRow(reopened.stateSpinner, R.id.itemTextView));
        assertEquals("Kalol", shownRow(reopened.districtSpinner, R.id.itemTextView));
        assertEquals("Saij", shownRow(reopened.talukaSpinner, R.id.itemTextView));
    }

    @Test
    public void emptyMobileShowsTheMessageAndSendsNothing() throws Exception {
        EditProfileActivity profile = openProfile();
        // The current number is kept, to prove after reopening that nothing was saved.
        String mobile = profile.mobileField.getText().toString();
        profile.mobileField.setText("");
        tap(profile.saveButton);
        // The expected toast is two string resources, found by raw ids and joined by a space.
        assertEquals(profile.getString(2131952109) + " " + profile.getString(2131952014), ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, openProfile().mobileField.getText().toString());
    }

    @Test
    public void changedMobileIsVerifiedByOtpBeforeSaving() throws Exception {
        // Registers the typed number with +91 in front, with the code that verification will
        // accept.
        FirebaseAuth.addPhoneNumberForTest("+919800000077", "654321");
        EditProfileActivity profile = openProfile();
        profile.mobileField.setText("9800000077");
        tap(profile.saveButton);
        // Saving a changed number first asks for confirmation, and the positive button starts OTP
        // verification.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent open = shadowOf(profile).getNextStartedActivity();
        OTPVerificationActivity otp = Robolectric.buildActivity(OTPVerificationActivity.class, open).setup().get();
        idle();
        otp.otpInput.setText("654321");
        otp.submitLayout.performClick();
        await(otp::isFinishing);
        // The verification result is passed back to the editor, and saving again then stores the
        // new number.
        shadowOf(profile).receiveResult(open, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        tap(profile.saveButton);
        await(() -> "9800000077".equals(AppUtils.getMobileNumber(profile)));
        assertEquals("9800000077", openProfile().mobileField.getText().toString());
    }

    static String imageUrl() {
        // The "" default means the contains check fails until an image URL is stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("userLoginImage", "");
    }

    @Test
    public void galleryPhotoIsCroppedShownAndStored() throws Exception {
        EditProfileActivity profile = openProfile();
        profile.profileImage.performClick();
        // The dialog's gallery option must start an ACTION_PICK intent.
        profile.dialog.findViewById(R.id.layout_gallery).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(profile.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG is written to the cache, so its width can be checked after upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A RESULT_OK pick with the file's URI makes the editor start the cropper.
        shadowOf(profile).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(profile).getNextStartedActivity();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        // The cropper's result goes back to the editor, which then shows the image as a rounded
        // drawable.
        shadowOf(profile).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> profile.profileImage.getDrawable() instanceof RoundedBitmapDrawable);
        tap(profile.saveButton);
        // Waits for a stored image URL containing /images/, which shows the upload finished.
        await(() -> imageUrl().contains("/images/"));
        try (InputStream in = new URL(imageUrl()).openStream()) {
            assertEquals(8, javax.imageio.ImageIO.read(in).getWidth()); // the picked photo, sent as Base64
        }
        EditProfileActivity reopened = openProfile();
        // The reopened editor must load the stored photo again.
        await(() -> reopened.profileImage.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void userProfileShowsTheStoredProfileAndOpensTheEditor() throws Exception {
        // Built with no intent, so the screen loads the signed-in user's stored profile.
        UserProfileActivity shown = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        await(() -> shown.scrollView.getVisibility() == View.VISIBLE);
        assertEquals("Ramesh Patel", shown.nameView.getText().toString());
        // emailView is expected to hold the stored mobile number.
        assertEquals("9800000001", shown.emailView.getText().toString());
        assertEquals("Bopal", shown.ratingView.getText().toString()); // a broker's villages
        shown.editButton.performClick();
        // The edit button starts the editor for a result with request code 4.
        assertEquals(4, shadowOf(shown).getNextStartedActivityForResult().requestCode);
    }
}
