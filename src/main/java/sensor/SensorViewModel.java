/*
 * LiveData that runs the accelerometer only while it has active observers. onActive builds a fresh
 * moving-average filter and release group, subscribes a FilterCallback to the state's publisher,
 * resets the timing counters and registers the relay. onInactive releases everything gathered in
 * the group and unregisters the relay, so each activation starts from a clean filter.
 */
package sensor;

import android.hardware.SensorManager;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayDeque;

import events.ValuePublisher;
import filters.MovingAverageFilter;
import resources.ReleasableGroup;
import helpers.DialogHelper;

public final class SensorViewModel extends MutableLiveData<float[]> {
    public SensorState sensorState;
    public ReleasableGroup lazyHolder;
    public MovingAverageFilter smoothingFilter;

    /**
     * The filter and group must exist before subscribing, because FilterCallback reads both of
     * them when it runs.
     */
    @Override
    public final void onActive() {
        int i = 0;
        // 0 is SensorManager.SENSOR_DELAY_FASTEST, and it replaces the delay of 3 that the factory
        // sets.
        this.sensorState.sensorDelay = 0;
        MovingAverageFilter movingAverageFilter = new MovingAverageFilter(i);
        movingAverageFilter.samples = new ArrayDeque<>();
        this.smoothingFilter = movingAverageFilter;
        // The averaging window is 0.1 seconds of samples.
        movingAverageFilter.windowSeconds = 0.1F;
        this.lazyHolder = new ReleasableGroup();
        ValuePublisher valuePublisher = this.sensorState.dataPublisher;
        FilterCallback filterCallback = new FilterCallback(this);
        try {
            valuePublisher.subscribe(filterCallback);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // fatal errors pass through; anything else is reported and rethrown wrapped
            if (e instanceof VirtualMachineError) {
                throw (VirtualMachineError) e;
            }
            if (e instanceof ThreadDeath) {
                throw (ThreadDeath) e;
            }
            if (!(e instanceof LinkageError)) {
                DialogHelper.handleError(e);
                NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                wrapped.initCause(e);
                throw wrapped;
            }
            throw (LinkageError) e;
        }
        SensorState sensorState = this.sensorState;
        // Counters are reset before registering so the relay restarts its rate measurement with
        // the first new event.
        sensorState.startTime = 0.0f;
        sensorState.sampleCount = 0;
        SensorManager sensorManager = sensorState.sensorManager;
        sensorManager.registerListener(sensorState.listener, sensorManager.getDefaultSensor(1), sensorState.sensorDelay);
    }

    /**
     * The group is released before unregistering; after that, runWhenReady releases any new
     * Releasable at once.
     */
    @Override
    public final void onInactive() {
        this.lazyHolder.releaseAll();
        SensorState sensorState = this.sensorState;
        sensorState.sensorManager.unregisterListener(sensorState.listener);
    }
}
