/*
 * Smooths each published sensor array with a moving average over a time window and pushes the
 * result into the owning SensorViewModel's LiveData. When the view model has no filter, values
 * pass straight through. The window length in samples is recomputed on every call from the rate
 * observed since the first sample. runWhenReady hands a Releasable to the view model's group so
 * that onInactive can release it, or releases it at once if the group is already released.
 */
package sensor;

import java.util.ArrayDeque;
import java.util.Arrays;

import callbacks.ValueCallback;
import collections.ReleasableSet;
import events.Releasable;
import filters.MovingAverageFilter;
import resources.ReleasableGroup;

public final class FilterCallback implements ValueCallback {
    public final SensorViewModel viewModel;

    public FilterCallback(SensorViewModel sensorViewModel) {
        this.viewModel = sensorViewModel;
    }

    /**
     * Runs once per published array and always ends by calling setValue on the view model, which
     * delivers the array to LiveData observers.
     */
    @Override
    public final void onValue(Object obj) {
        float[] values = (float[]) obj;
        final SensorViewModel sensorViewModel = this.viewModel;
        MovingAverageFilter filter = sensorViewModel.smoothingFilter;
        if (filter == null) {
            sensorViewModel.setValue(values);
            return;
        }
        // The first filtered sample stamps the start time, so the rate is measured from then on.
        if (filter.startTime == 0L) {
            filter.startTime = System.nanoTime();
        }
        long nanoTime = System.nanoTime();
        // number of samples that fit in the averaging window at the observed rate
        int limit = (int) Math.ceil(filter.sampleCount++ / ((nanoTime - filter.startTime) / 1E09F) * filter.windowSeconds);
        ArrayDeque samples = filter.samples;
        // The array is copied before it is stored because the caller may reuse it for later
        // events.
        samples.addLast(Arrays.copyOf(values, values.length));
        while (samples.size() > limit) {
            samples.removeFirst();
        }
        if (!samples.isEmpty()) {
            int length = ((float[]) samples.getFirst()).length;
            float[] average = new float[length];
            // Component sums come first; each sum is then divided by the number of samples kept.
            for (float[] sample : (ArrayDeque<float[]>) samples) {
                for (int i = 0; i < sample.length; i++) {
                    average[i] += sample[i];
                }
            }
            for (int i = 0; i < length; i++) {
                average[i] /= (float) samples.size();
            }
            filter.average = average;
        } else {
            filter.average = new float[values.length];
            System.arraycopy(values, 0, filter.average, 0, values.length);
        }
        sensorViewModel.setValue(filter.average);
    }

    /**
     * Uses double-checked locking: the unsynchronized check skips the lock once released, and the
     * repeat check under the lock stops a concurrent release from missing the new member.
     */
    public final void runWhenReady(final Releasable releasable) {
        final ReleasableGroup group = this.viewModel.lazyHolder;
        if (!group.released) {
            synchronized (group) {
                if (!group.released) {
                    ReleasableSet members = group.members;
                    if (members == null) {
                        members = new ReleasableSet();
                        group.members = members;
                    }
                    members.add(releasable);
                    return;
                }
            }
        }
        releasable.release();
    }
}
