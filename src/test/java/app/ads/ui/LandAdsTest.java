/*
 * Robolectric tests of the land-ads page of the home pager, plus helpers that the other page tests
 * share. waitFor lays out the window at 720 by 1280 and idles the main looper until a condition
 * holds. signIn logs a user in on the backend and records that user as signed in. openHome
 * prepares location, Play services and maps, builds MainActivity and opens its pager, and
 * openAdsAt then waits until the ads page has loaded. The tests cover the list near a fix, opening
 * and previewing an ad, filtering by land type, the empty view, and a denied location permission.
 */
package app.ads.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import gmshost.PlayServicesHost;
import in.nortavia.activity.LandMapFilterActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The land-ads page of the home pager: ads near the device, opening one, the empty view. */
@RunWith(RobolectricTestRunner.class)
public class LandAdsTest {

    /** Lays the screen out (the pagers add their pages on layout) and idles until done, at most ~5 s. */
    static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pass, so one that already holds ends the loop with
        // no pass at all. Each pass sleeps 20 ms, measures and lays out the view at exactly
        // 720x1280, then runs queued main-looper work.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold after the last pass.
        assertTrue(done.getAsBoolean());
    }

    /** Signs in as the backend's user of this email (LOGIN creates it) as the sign-in screen leaves it. */
    static String signIn(String email) throws Exception {
        String url = backend.BackendServer.start().url("user?action=LOGIN&full_name=Tester&user_type=USER&email=" + email);
        String id;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // The "id" field of the JSON reply becomes the user id used for the account, the
            // preferences and the return value.
            id = new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8")).getString("id");
        }
        // Registers a Google account under the token "tok-" plus the id, then signs in with that
        // token so FirebaseAuth has a current user.
        FirebaseAuth.addGoogleAccountForTest("tok-" + id, id, email, "Tester");
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("tok-" + id, null));
        // The "MySP" preferences hold the login flag, the user id and the email. commit() writes
        // them before any screen is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySP", 0).edit().putBoolean("isLogin", true)
                .putString("userID", id).putString("emailIDD", email).commit();
        return id;
    }

    /** The home screen at the device fix, its pager (opened from the home button) on the given page. */
    static MainActivity openHome(double lat, double lon, int page) {
        Application app = RuntimeEnvironment.getApplication();
        backend.BackendServer.start();
        // Play services and maps are installed, and the fix is delivered, before MainActivity is
        // built.
        PlayServicesHost.install(app);
        MapsHost.install();
        // Location permissions and an enabled GPS provider let the app request a location.
        // deliver(fix) supplies the coordinates it receives.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        PlayServicesHost.deliver(fix);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.util.ArrayList<View> open = new java.util.ArrayList<>();
        // Finds the button by its home_open_map label text and clicks it to show the pager.
        main.getWindow().getDecorView().findViewsWithText(open, main.getString(in.nortavia.R.string.home_open_map), View.FIND_VIEWS_WITH_TEXT);
        open.get(0).performClick();
        // Callers use page 1 for the land-ads page and page 2 for the brokers page.
        main.mainPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static LandAdsFragment openAdsAt(double lat, double lon) throws InterruptedException {
        MainActivity main = openHome(lat, lon, 1);
        // The instanceof check also covers null, because fragmentPlaces is unset before the page
        // loads.
        waitFor(main.getWindow().getDecorView(), () -> main.fragmentPlaces instanceof LandAdsFragment
                && ((LandAdsFragment) main.fragmentPlaces).progressBar.getVisibility() == View.GONE);
        return (LandAdsFragment) main.fragmentPlaces;
    }

    @Test
    public void adsNearLocationOpenPreviewAndAreSeen() throws Exception {
        signIn("buyer@user.example");
        LandAdsFragment ads = openAdsAt(23.03, 72.46);
        RecyclerView list = ads.recyclerView;
        // Lays the list out so that its rows exist as children before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, ads.emptyText.getVisibility());
        list.getChildAt(0).findViewById(in.nortavia.R.id.mainLayoutAds).performClick();
        // The preview starts only after the "seen" response comes back, so the test waits for the
        // started intent.
        waitFor(list, () -> shadowOf(ads.activity).peekNextStartedActivity() != null);
        Intent preview = shadowOf(ads.activity).getNextStartedActivity();
        assertEquals("in.nortavia.activity.PreviewAdvertiseActivity", preview.getComponent().getClassName());
        assertNotNull(preview.getStringExtra("responseID")); // the "seen" response the server recorded
        PreviewAdvertiseActivity shown = Robolectric.buildActivity(PreviewAdvertiseActivity.class, preview).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Farm land near Bopal lake", shown.descriptionView.getText().toString());
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        LandAdsFragment ads = openAdsAt(23.03, 72.46);
        ads.rootView.findViewById(in.nortavia.R.id.filterBtn).performClick();
        Intent open = shadowOf(ads.activity).getNextStartedActivity();
        LandMapFilterActivity filter = Robolectric.buildActivity(LandMapFilterActivity.class, open).setup().get();
        // Choosing the industrial type excludes the one ad near this fix.
        filter.findViewById(in.nortavia.R.id.land_type_industrial).performClick();
        filter.findViewById(in.nortavia.R.id.apply_filter).performClick();
        // The filter screen finishes with result code 9, which is passed back to the activity the
        // same way.
        assertEquals(9, shadowOf(filter).getResultCode());
        shadowOf(ads.activity).receiveResult(open, 9, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ads.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ads.landTypeChip.getVisibility());
        // Removing the chip clears the land-type filter, and the ad returns.
        ads.landTypeRemove.performClick();
        assertEquals(1, ads.displayedAds.size());
    }

    @Test
    public void noAdsShowsEmptyView() throws Exception {
        LandAdsFragment ads = openAdsAt(18.52, 73.85);
        assertEquals(0, ads.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ads.emptyText.getVisibility());
    }

    @Test
    public void locationDeniedShowsTheMessage() throws Exception {
        LandAdsFragment ads = openAdsAt(23.03, 72.46);
        // -1 is PERMISSION_DENIED. The activity answers it with the need_location_permission
        // toast.
        ads.activity.onRequestPermissionsResult(1002, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {-1});
        assertEquals(ads.getString(in.nortavia.R.string.need_location_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
