package triggers;

import app.measurement.MeasurementClient;
import app.measurement.TriggerUri;

/**
 * The outcome of one trigger URI registration; success is handled by TaskRunnable kind 1, a
 * failure is logged and registration goes on with the next URI.
 */
public final class TriggerCallback {
    public final MeasurementClient client;
    public final TriggerUri triggerUri;

    public TriggerCallback(MeasurementClient client, TriggerUri triggerUri) {
        this.client = client;
        this.triggerUri = triggerUri;
    }

    public final void onFailure(Throwable throwable) {
        client.checkOnWorkerThread();
        // The pending flag is cleared before going on, so the next URI can start; the failure is
        // logged after that.
        client.registrationPending = false;
        client.continueTriggerRegistration();
        client.getLogger().error.log("registerTriggerAsync failed with throwable", throwable);
    }
}
