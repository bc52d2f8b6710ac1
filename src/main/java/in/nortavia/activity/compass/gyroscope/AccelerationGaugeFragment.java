/*
 * Shows an acceleration gauge and keeps it fed while the fragment is visible. onActivityCreated
 * sets up the handler, the polling task and a four-slot value buffer, and onResume relies on all
 * three. On each resume it subscribes an AccelerationObserver to the sensor LiveData held in an
 * activity-scoped view model and posts the task. onPause cancels the pending task, and the
 * observer stops receiving values when this fragment's lifecycle is inactive.
 */
package in.nortavia.activity.compass.gyroscope;

import in.nortavia.util.AppUtils;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ProgressUpdateTask;

import in.nortavia.R;
import in.nortavia.activity.compass.gyroscope.gauge.GaugeAcceleration;

import sensor.AccelerationObserver;
import sensor.SensorViewModelFactory;

public class AccelerationGaugeFragment extends Fragment {

    public float[] values;

    public GaugeAcceleration gauge;

    /**
     * Runnable posted to the handler while the fragment is resumed
     */
    public ProgressUpdateTask pollTask;
    public Handler handler;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gauge_accleration, container, false);
        gauge = (GaugeAcceleration) view.findViewById(R.id.gauge_acceleration);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handler = new Handler();
        pollTask = new ProgressUpdateTask(this, 29);
        values = new float[4];

    }

    @Override
    public final void onPause() {
        // Drops any queued run of pollTask. The handler must already exist, which
        // onActivityCreated ensures because it runs before the first pause.
        handler.removeCallbacks(pollTask);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
        AppUtils.checkNotNull(factory);
        // The provider uses the activity's ViewModelStore, so every fragment in the same activity
        // shares one SensorViewModelFactory instance and its LiveData.
        LiveData liveData = ((SensorViewModelFactory) new ViewModelProvider(activity.getViewModelStore(), factory).get(SensorViewModelFactory.class)).viewModel;
        // Removing this fragment's earlier observers first keeps repeated resumes from stacking a
        // second observer on the same LiveData.
        liveData.removeObservers(this);
        liveData.observe(this, new AccelerationObserver(this));
        handler.post(pollTask);
    }

}
