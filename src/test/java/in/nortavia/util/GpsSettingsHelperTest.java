/*
 * Exercises GpsSettingsHelper through the Play services host installed for each test's fresh
 * activity. One test starts updates, waits for one registration, delivers a location and checks it
 * arrives on the main looper, after which the listener's own stopUpdates call must bring
 * registrations back to zero. The other turns GPS off and checks that asking to enable it starts a
 * settings resolution with request code 199. waitFor links the host's handler thread to the main
 * looper by polling with a 5 s limit.
 */
package in.nortavia.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import gmshost.PlayServicesHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The location helper through the app's fused location client, answered by the stand-in Play
 * services host.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsSettingsHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayServicesHost.install(activity);
    }

    @Test
    public void givenFixReachesTheListenerOnTheCallersLooperThenUpdatesAreRemoved() {
        gps(true);
        List<Location> fixes = new ArrayList<>();
        List<Looper> loopers = new ArrayList<>();
        GpsSettingsHelper helper = new GpsSettingsHelper() {
            @Override
            public void onLocationChanged(Location location) {
                fixes.add(location);
                loopers.add(Looper.myLooper());
                // Stopping inside the callback is what the final wait checks: registrations go
                // from 1 back to 0.
                stopUpdates();
            }
        };
        helper.startLocationUpdates(activity);
        // The location is delivered only once exactly one registration exists, so it has a
        // listener to reach.
        waitFor(() -> PlayServicesHost.activeRegistrations() == 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        PlayServicesHost.deliver(fix);
        waitFor(() -> !fixes.isEmpty());

        assertEquals(18.52, fixes.get(0).getLatitude(), 1e-9);
        assertEquals(73.85, fixes.get(0).getLongitude(), 1e-9);
        // The helper must hand results to the caller's looper, here the main one, not to the
        // handler thread.
        assertSame(Looper.getMainLooper(), loopers.get(0));
        waitFor(() -> PlayServicesHost.activeRegistrations() == 0);
    }

    @Test
    public void gpsOffStartsTheSettingsResolutionWithRequest199() {
        gps(false);
        // Static call; with GPS off it starts the resolution through the activity, which its
        // shadow records.
        GpsSettingsHelper.showEnableGpsDialog(activity);
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.getLastIntentSenderRequest() != null);

        assertEquals(199, shadow.getLastIntentSenderRequest().requestCode);
        assertNotNull(shadow.getLastIntentSenderRequest().intentSender);
    }

    private void gps(boolean on) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /**
     * The client's calls run on the Play services handler thread; results come back through the
     * main looper.
     */
    private static void waitFor(BooleanSupplier condition) {
        // Unlike the await helpers in the measure tests, this throws on timeout, and it drains the
        // main looper before each 10 ms sleep.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a failed assertion instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
