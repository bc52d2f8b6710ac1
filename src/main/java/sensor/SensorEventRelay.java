/*
 * Turns accelerometer events into a four-value array that holds the three axis readings followed
 * by the measured event rate, and publishes it through the shared SensorState's ValuePublisher.
 * The same filteredValues array is filled and published on every event.
 */
package sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import events.ValuePublisher;

public final class SensorEventRelay implements SensorEventListener {
    public final SensorState state;
    private long startNanos;

    public SensorEventRelay(SensorState sensorState) {
        this.state = sensorState;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Type 1 is Sensor.TYPE_ACCELEROMETER; all other sensor types are ignored.
        if (sensorEvent.sensor.getType() == 1) {
            float[] values = sensorEvent.values;
            SensorState sensorState = this.state;
            System.arraycopy(values, 0, sensorState.accelValues, 0, sensorState.accelValues.length);
            float[] accelValues = sensorState.accelValues;
            int length = accelValues.length;
            float[] filteredValues = sensorState.filteredValues;
            System.arraycopy(accelValues, 0, filteredValues, 0, length);
            // The state's startTime is cleared to 0 by SensorViewModel.onActive, so the first
            // event after activation restarts the timing.
            if (sensorState.startTime == 0.0f) {
                startNanos = System.nanoTime();
                sensorState.startTime = (float) startNanos;
            } else if (startNanos == 0L) {
                startNanos = (long) sensorState.startTime;
            }
            long nanoTime = System.nanoTime();
            int count = sensorState.sampleCount;
            sensorState.sampleCount = count + 1;
            long startTime = startNanos;
            // the fourth slot carries the measured sample rate in events per second
            filteredValues[3] = count / ((nanoTime - startTime) / 1000000000.0f);
            ValuePublisher valuePublisher = sensorState.dataPublisher;
            valuePublisher.publish(filteredValues);
        }
    }
}
