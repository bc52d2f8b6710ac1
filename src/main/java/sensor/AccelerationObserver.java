/*
 * Receives each new float array from the observed LiveData and stores that same array reference in
 * the gauge fragment's values field, replacing the previous one.
 */
package sensor;

import androidx.lifecycle.Observer;

import in.nortavia.activity.compass.gyroscope.AccelerationGaugeFragment;

public final class AccelerationObserver implements Observer {
    public final AccelerationGaugeFragment fragment;

    public AccelerationObserver(AccelerationGaugeFragment accelerationGaugeFragment) {
        this.fragment = accelerationGaugeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        float[] values = (float[]) obj;
        this.fragment.values = values;
    }
}
