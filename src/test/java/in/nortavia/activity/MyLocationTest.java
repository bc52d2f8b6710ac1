/*
 * Checks how the report map screens use the device position. The first fix on ReportByMap must
 * move the camera and end the location request, a denied permission must show a message and
 * register nothing, and MapActivity's my-location button must move to the delivered fix. setUp
 * installs the maps and Play Services hosts and enables the GPS provider before any screen is
 * built. fix builds a GPS Location and hands it to PlayServicesHost.deliver.
 */
package in.nortavia.activity;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import gmshost.PlayServicesHost;
import in.nortavia.R;
import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static in.nortavia.activity.LandRecordsTest.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The device position on the report map screens: ReportByMap's first fix and MapActivity's my-location. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        MapsHost.install();
        PlayServicesHost.install(app);
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        PlayServicesHost.deliver(fix);
    }

    @Test
    public void reportByMapFirstFixMovesTheCameraThenStops() throws Exception {
        // Permission is granted before the screen is built, so it can request updates as soon as
        // the map is ready.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ReportByMap screen = Robolectric.buildActivity(ReportByMap.class).setup().get();
        // Exactly one registration must exist before a fix is delivered.
        until(() -> screen.map != null && PlayServicesHost.activeRegistrations() == 1);
        fix(23.0333, 72.4667);
        until(() -> screen.selectedLatLng != null);
        assertEquals(23.0333, MapsHost.current.target.latitude, 1e-6);
        assertEquals(72.4667, MapsHost.current.target.longitude, 1e-6);
        // The camera moves to the fix at zoom 15.
        assertEquals(15f, MapsHost.current.zoom, 0.01);
        assertEquals(View.VISIBLE, screen.markerIcon.getVisibility());
        // The registration count then falls to 0, so updates stop after the first fix.
        until(() -> PlayServicesHost.activeRegistrations() == 0);
    }

    @Test
    public void reportByMapPermissionDeniedShowsItsMessage() throws Exception {
        // No permission is granted in this test.
        ReportByMap screen = Robolectric.buildActivity(ReportByMap.class).setup().get();
        until(() -> screen.map != null);
        assertEquals(View.VISIBLE, screen.markerIcon.getVisibility());
        // The denial is delivered straight to the screen's result handler, with no system dialog
        // involved.
        screen.onRequestPermissionsResult(10, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(screen.getString(R.string.location_permission_denied), ShadowToast.getTextOfLatestToast());
        // A denial must leave no location registration behind.
        assertEquals(0, PlayServicesHost.activeRegistrations());
    }

    @Test
    public void mapActivityMyLocationMovesToTheFix() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapActivity screen = Robolectric.buildActivity(MapActivity.class).setup().get();
        until(() -> screen.googleMap != null);
        // The fix is delivered before the click, so the button has a position to move to.
        fix(18.52, 73.85);
        screen.findViewById(R.id.btn_map_my_location).performClick();
        // Waits until the camera's latitude passes 18, then checks the longitude and zoom exactly.
        until(() -> MapsHost.current.target.latitude > 18);
        assertEquals(73.85, MapsHost.current.target.longitude, 1e-6);
        assertEquals(15f, MapsHost.current.zoom, 0.01);
    }
}
