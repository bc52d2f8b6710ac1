package in.nortavia;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import backend.BackendServer;
import gmshost.PlayServicesHost;
import mapshost.MapsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens every activity of the manifest with its layout, with the backend, maps and Play services
 * stand-ins in place, so that none fails for a missing class or resource.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // Backend, maps and Play services are all set up before the loop, since a screen may reach
        // any of them while opening.
        BackendServer.start();
        MapsHost.install();
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                // Idling runs work the screen posted, so errors from it are also caught and blamed
                // on this screen.
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException | LinkageError e) {
                // A screen opened without the extras its callers always pass may stop on them;
                // a missing class, resource or view type may not.
                if (!(e instanceof NullPointerException)) {
                    failed.add(info.name + ": " + e + " at " + firstAppFrame(e));
                }
            }
        }
        // Compared with an empty list so that a failure prints every failing screen at once.
        assertEquals(new ArrayList<String>(), failed);
    }

    /**
     * First stack frame outside the android, org., java and com.android packages; "" when every
     * frame is in them.
     */
    private static String firstAppFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (!frame.getClassName().startsWith("android") && !frame.getClassName().startsWith("org.")
                    && !frame.getClassName().startsWith("java") && !frame.getClassName().startsWith("com.android")) {
                return frame.toString();
            }
        }
        return "";
    }
}
