package compass;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the latest accelerometer and magnetometer readings of the compass screen and turns them
 * into a heading (0-360 degrees from magnetic north) for the listener, when one is set.
 */
public final class OrientationSensor implements SensorEventListener {

    public float[] accelerometerValues;
    public float[] magnetometerValues;
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public CompassModeListener compassListener;

    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    @Override
    public void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        if (type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, 3);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerValues, 0, 3);
        } else {
            return;
        }
        // Until both sensors have reported, one of the vectors is zero and no matrix comes out.
        if (SensorManager.getRotationMatrix(rotation, null, accelerometerValues, magnetometerValues)) {
            SensorManager.getOrientation(rotation, orientation);
            float azimuth = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
            if (compassListener != null) {
                compassListener.onHeading(azimuth);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
