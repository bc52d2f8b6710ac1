/*
 * Exercises CompassHome under Robolectric with shadowed sensors, permissions and connectivity. It
 * checks the heading and dial rotation from sensor readings, the dialogs shown when the
 * magnetometer or the camera permission is missing, and map mode with and without a network.
 * startWithSensorsAndPermissions registers both sensors and grants the permissions before the
 * activity is created. send delivers one reading to every registered listener. MapsHost is
 * installed before each test so map mode has a map that records type, target and zoom.
 */
package in.nortavia.activity.compass;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import in.nortavia.R;

import mapshost.MapsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompassHomeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the application's sensor manager; sensors added to it are the ones CompassHome
     * finds when it asks for default sensors.
     */
    private final ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));

    @Before
    public void installMapsHost() {
        MapsHost.install();
    }

    private CompassHome startWithSensorsAndPermissions() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Granted up front so the activity does not stop to request permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(CompassHome.class).setup().get();
    }

    private void send(int type, float... values) {
        SensorManager manager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The event carries the default sensor of that type, so a sensor of that type must have
        // been added first.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(type)).setValues(values).setTimestamp(1L).build());
    }

    @Test
    public void headingFollowsTheSensorsAndTurnsTheDial() {
        CompassHome home = startWithSensorsAndPermissions();

        // Gravity lies straight along the z axis, so the device lies flat.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        // A horizontal field along -x puts magnetic north along the device's -x axis, so its y
        // axis faces east. The rotation matrix from these two readings gives an azimuth of
        // atan2(1, 0) = 90 degrees, and the z component of the field does not change that.
        send(Sensor.TYPE_MAGNETIC_FIELD, -30f, 0f, -40f);

        assertEquals(90.0, home.bearing, 1.0);
        Animation turn = home.compassLayout.getAnimation();
        turn.setStartTime(0);
        Transformation end = new Transformation();
        // Sampling 10 s after a start time of 0 reads the animation's end state.
        turn.getTransformation(10_000, end);
        float[] m = new float[9];
        end.getMatrix().getValues(m);
        // For a pure rotation, m[0] is the cosine and m[3] the sine, so atan2 gives the angle: the
        // dial turns -90 degrees, opposite to the heading.
        assertEquals(-90.0, Math.toDegrees(Math.atan2(m[3], m[0])), 1.0);
    }

    @Test
    public void withoutMagnetometerTheCompassIsNotSupported() {
        // No sensors are added in this test, so no magnetometer is found.
        CompassHome home = Robolectric.buildActivity(CompassHome.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(home.getString(R.string.compassNotSupported), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void refusedCameraShowsTheCameraDialogWhoseCancelLeaves() {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        CompassHome home = Robolectric.buildActivity(CompassHome.class).setup().get();
        // Without granted permissions, the camera is the first permission asked for.
        assertEquals(Manifest.permission.CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        // -1 is PackageManager.PERMISSION_DENIED.
        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{-1});

        Dialog dialog = ShadowDialog.getLatestDialog();
        // This dialog uses its own layout, so its text and button are read through its message and
        // negative views.
        assertEquals(home.getString(R.string.cameraNotSupported), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.negative).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mapModeWithoutNetworkShowsTheSnackbar() {
        CompassHome home = startWithSensorsAndPermissions();
        // Clearing the active network makes the device appear offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        home.findViewById(2131362280).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The mode stays camera because the switch is refused without a network.
        assertEquals("camera", home.mode);
        // The snackbar's text is found by walking the window's view tree.
        assertTrue(hasText(home.getWindow().getDecorView(), "Please Check Internet"));
    }

    @Test
    public void mapModeShowsTheSatelliteMapAndAPlaceMovesIt() {
        CompassHome home = startWithSensorsAndPermissions();

        home.findViewById(2131362280).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("map", home.mode);
        // Map mode detaches the compass listener from the orientation sensor.
        assertNull(home.orientationSensor.compassListener);
        // 2 is the map type that the test name calls satellite.
        assertEquals(2, MapsHost.current.mapType);
        // A place result carrying lat and lng moves the map camera there at zoom 15.
        home.onActivityResult(123, Activity.RESULT_OK, new Intent().putExtra("lat", 18.5).putExtra("lng", 73.8));
        assertEquals(18.5, MapsHost.current.target.latitude, 1e-6);
        assertEquals(15f, MapsHost.current.zoom, 1e-6f);
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the characters only, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // Depth first: each child subtree is searched in order, and the first match ends the walk.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
