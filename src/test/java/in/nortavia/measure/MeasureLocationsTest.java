/*
 * Drives the measure screen's ways of moving the map and checks where the camera lands. Each test
 * runs the shared setup from FieldAreaMeasureTest and then opens the screen through its measure
 * helper, which leaves the map at zoom 17 with a mode already chosen. The tests act on the screen,
 * pump the main looper through await until an asynchronous result shows, and read the camera
 * target and zoom from MapsHost.current. The permission test instead feeds a denied result
 * straight into the activity and reads the alert it raises.
 */
package in.nortavia.measure;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Spinner;

import gmshost.PlayServicesHost;
import in.nortavia.R;
import in.nortavia.activity.ProfileTest;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.activities.RecentLocationActivity;
import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static in.nortavia.measure.FieldAreaMeasureTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static in.nortavia.activity.SignInTest.tap;

/** Moving the measure map: the village jump, a recent location, my location. */
@RunWith(RobolectricTestRunner.class)
public class MeasureLocationsTest {

    @Before
    public void hosts() {
        // Reuses the measure test's setup, so the backend, the map and Play services hosts and
        // both location permissions are in place before each test.
        new FieldAreaMeasureTest().hosts();
    }

    /**
     * Polls up to 250 times, sleeping 20 ms and draining the main looper each round, so for about
     * 5 s at most; a timeout does not throw inside the loop, and the final assert is what fails
     * the test.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Picks the named row of a shown level: the level's label shows and names it, the spinner shows the row. */
    static void pick(Spinner spinner, TextView label, String level, String name) throws InterruptedException {
        // More than one row is required because a spinner can hold only its first row, such as the
        // "Select your state" row checked in the village test, before its level is filled.
        await(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        assertTrue(spinner.isShown());
        // Linear search by each row's string form; if the name is absent, getItem runs past the
        // end and the test fails with an exception rather than a plain assertion.
        int at = 0;
        while (!name.equals(String.valueOf(spinner.getAdapter().getItem(at)))) {
            at++;
        }
        // idle lets whatever the selection posts to the main looper run before the label and the
        // shown row are read.
        spinner.setSelection(at);
        idle();
        assertTrue(label.isShown());
        assertEquals(level, label.getText().toString());
        // shownRow reads the title view of the row the spinner displays, so this checks what the
        // user sees and not only the selected index.
        assertEquals(name, ProfileTest.shownRow(spinner, R.id.id_tv_title));
    }

    @Test
    public void villageJumpMovesTheCameraToTheVillage() throws Exception {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit);
        // tap is SignInTest's helper; the search field opens the dialog whose skip button, at the
        // end of the test, moves the camera.
        tap(fam.findViewById(R.id.textSearch));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The selection fragment sits in the screen's own fragment manager under
        // fme_dashboard_details, and its spinners and labels are read as fields.
        SurveySelectionFragment f = (SurveySelectionFragment) fam.getSupportFragmentManager().findFragmentById(R.id.fme_dashboard_details);
        // The fragment fills its spinners one level down: states in districtSpinner, and so on.
        await(() -> f.districtSpinner.getAdapter() != null);
        assertEquals("Select your state", ProfileTest.shownRow(f.districtSpinner, R.id.id_tv_title));
        // Lower levels stay hidden until a higher level has been picked.
        assertFalse(f.talukaSpinner.isShown());
        // Each pick pairs a spinner with the label of the level it holds: picking in
        // districtSpinner shows tvState reading State, and so on down to surveySpinner with
        // tvVillage.
        pick(f.districtSpinner, f.tvState, "State", "Gujarat");
        pick(f.talukaSpinner, f.tvDistrict, "District", "Ahmedabad");
        pick(f.villageSpinner, f.tvTaluka, "Taluka", "Daskroi");
        pick(f.surveySpinner, f.tvVillage, "Village", "Bopal");
        // Skipping the survey level still moves the camera to the village picked last.
        tap(dialog.findViewById(R.id.btn_skip_location));
        idle();
        // A tolerance of 1e-4 degrees is roughly 11 m of latitude.
        assertEquals(23.0333, MapsHost.current.target.latitude, 1e-4);
        assertEquals(72.4667, MapsHost.current.target.longitude, 1e-4);
        assertEquals(17f, MapsHost.current.zoom, 0.01);
    }

    @Test
    public void chosenRecentLocationMovesTheMap() throws Exception {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit);
        // Seeds the recent list as a JSON array with one entry whose coordinates are strings;
        // commit writes synchronously, so the list screen reads the entry at once.
        fam.getSharedPreferences("shared_pref", 0).edit().putString("cab_recent_location",
                "[{\"address\":\"Bopal\",\"lat\":\"23.0333\",\"lng\":\"72.4667\"}]").commit();
        // Nothing in the app opens the recent locations; the screen returns its pick with request 123.
        Intent open = new Intent(fam, RecentLocationActivity.class);
        // Starting for result records request 123 on the measure screen's shadow, so receiveResult
        // below can route the reply to its onActivityResult.
        fam.startActivityForResult(open, 123);
        RecentLocationActivity recents = Robolectric.buildActivity(RecentLocationActivity.class, open).setup().get();
        // A RecyclerView creates rows only once measured and laid out; without these two calls
        // getChildAt(0) would return null.
        recents.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        recents.recyclerView.layout(0, 0, 720, 1280);
        // Clicking the row must finish the list screen with a result, as the next assert checks.
        recents.recyclerView.getChildAt(0).findViewById(R.id.locLayout).performClick();
        assertTrue(recents.isFinishing());
        // Hands the list screen's result intent back to the measure screen under the same request
        // intent.
        shadowOf(fam).receiveResult(open, Activity.RESULT_OK, shadowOf(recents).getResultIntent());
        idle();
        // The picked address goes into the search field and the camera moves to its latitude at
        // zoom 17.
        assertEquals("Bopal", ((TextView) fam.findViewById(R.id.textSearch)).getText().toString());
        assertEquals(23.0333, MapsHost.current.target.latitude, 1e-4);
        assertEquals(17f, MapsHost.current.zoom, 0.01);
    }

    @Test
    public void myLocationMovesToTheFixAndGpsOffAsksForSettings() throws Exception {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit);
        LocationManager manager = (LocationManager) fam.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on and a location is queued before the click, so the my-location button can move
        // straight to it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FieldAreaMeasureTest.fix(18.52, 73.85);
        fam.findViewById(R.id.currentlocationimage).performClick();
        // The camera starts at 0,0 from the first location, so a latitude above 18 shows the new
        // one has arrived.
        await(() -> MapsHost.current.target.latitude > 18);
        assertEquals(73.85, MapsHost.current.target.longitude, 1e-6);
        assertEquals(17f, MapsHost.current.zoom, 0.01);
        // Once the camera has moved, the screen's location registration has to end; waiting for
        // zero keeps it from outliving the test.
        await(() -> PlayServicesHost.activeRegistrations() == 0);

        // With GPS off, the same button asks for the settings resolution, which the test expects
        // under request code 199.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        fam.findViewById(R.id.currentlocationimage).performClick();
        await(() -> shadowOf(fam).getLastIntentSenderRequest() != null);
        assertEquals(199, shadowOf(fam).getLastIntentSenderRequest().requestCode);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        FieldAreaMeasureTest.fix(18.6, 73.9);
        // Reports the settings request as accepted; the screen then gets a location again, and the
        // camera must move to the second one, above 18.55.
        fam.onActivityResult(199, Activity.RESULT_OK, null);
        await(() -> MapsHost.current.target.latitude > 18.55);
    }

    @Test
    public void locationPermissionDeniedShowsTheScreensMessage() {
        FieldAreaMeasure fam = FieldAreaMeasureTest.measure(R.id.saveAndExit);
        // A grant result of -1 is a denial; the screen answers with an alert carrying its own
        // message.
        fam.onRequestPermissionsResult(111, new String[] {android.Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {-1});
        android.app.AlertDialog alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("We need location permission for this feature.", shadowOf(alert).getMessage().toString());
    }
}
