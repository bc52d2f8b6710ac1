package menu;

import android.os.Bundle;

import app.client.ClientDelegate;
import app.measurement.MeasurementService;

/**
 * An event logged for an origin, run later on the measurement worker (type 6): it goes to the
 * service core's log.
 */
public final class DeferredCall implements Runnable {
    public final ClientDelegate delegate;
    public final String origin;
    public final String name;
    public final Bundle bundle;
    public final int type;

    public DeferredCall(ClientDelegate delegate, String origin, String name, Bundle bundle, int type) {
        this.delegate = delegate;
        this.origin = origin;
        this.name = name;
        this.bundle = bundle;
        this.type = type;
    }

    @Override
    public final void run() {
        // run throws ClassCastException unless the delegate's target is a MeasurementService. The
        // type field is stored but never read here.
        MeasurementService service = (MeasurementService) delegate.target;
        service.core.logger.debugLog.log("Logging event", origin, name, bundle);
    }
}
