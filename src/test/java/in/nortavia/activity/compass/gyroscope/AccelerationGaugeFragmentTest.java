/*
 * Hosts AccelerationGaugeFragment in a bare FragmentActivity with a shadowed accelerometer, feeds
 * it identical readings and checks that the fragment's stored values and the gauge's pointer
 * follow them. The accelerometer is added before the fragment is attached, so the fragment finds
 * it when it registers.
 */
package in.nortavia.activity.compass.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccelerationGaugeFragmentTest {

    @Test
    public void gaugeFollowsTheAccelerometer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(manager);
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        AccelerationGaugeFragment fragment = new AccelerationGaugeFragment();
        // commitNow attaches the fragment at once, before any reading is sent.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        for (int i = 0; i < 5; i++) {
            // Five readings of (1, 2, 9.8) with timestamps 1 to 5; the asserts expect these same
            // values back.
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[]{1f, 2f, 9.8f}).setTimestamp(i + 1).build());
        }
        // Advances 100 ms of simulated time so that updates the fragment posted to the main looper
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);

        assertEquals(9.8f, fragment.values[2], 1e-4f);
        // The pointer position equals the x and y readings, 1 and 2.
        assertEquals(1f, fragment.gauge.pointX, 1e-4f);
        assertEquals(2f, fragment.gauge.pointY, 1e-4f);
    }
}
