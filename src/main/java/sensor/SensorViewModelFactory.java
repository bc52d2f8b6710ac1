/*
 * AndroidViewModel that creates one SensorViewModel when it is constructed and wires it to a new
 * SensorState. That state holds the accelerometer buffers, the system SensorManager, a
 * SensorEventRelay listener and a ValuePublisher.
 */
package sensor;

import android.app.Application;
import android.hardware.SensorManager;

import androidx.lifecycle.AndroidViewModel;

import events.ValuePublisher;

public final class SensorViewModelFactory extends AndroidViewModel {
    public final SensorViewModel viewModel;

    public SensorViewModelFactory(Application application) {
        super(application);
        SensorViewModel sensorViewModel = new SensorViewModel();
        SensorState sensorState = new SensorState();
        sensorState.startTime = 0.0f;
        sensorState.sampleCount = 0;
        sensorState.accelValues = new float[3];
        // There are four slots: three axis values, plus the event rate that SensorEventRelay
        // writes into index 3.
        sensorState.filteredValues = new float[4];
        sensorState.sensorDelay = 3;
        // "sensor" is the Context.SENSOR_SERVICE name.
        Object systemService = application.getSystemService("sensor");
        sensorState.sensorManager = (SensorManager) systemService;
        sensorState.listener = new SensorEventRelay(sensorState);
        sensorState.dataPublisher = new ValuePublisher();
        sensorViewModel.sensorState = sensorState;
        this.viewModel = sensorViewModel;
    }
}
