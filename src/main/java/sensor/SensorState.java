/*
 * Mutable state shared by the relay, the view model and the factory: the latest readings, the
 * published array, timing counters and listener registration settings.
 */
package sensor;

import android.hardware.SensorManager;

import events.ValuePublisher;

public final class SensorState {
    public float[] accelValues;
    public ValuePublisher dataPublisher;
    public SensorEventRelay listener;
    public float[] filteredValues;
    public SensorManager sensorManager;
    public int sensorDelay = 0;
    public float startTime = 0.0f;
    public int sampleCount = 0;
}
