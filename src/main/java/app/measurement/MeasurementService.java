package app.measurement;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import measurement.MeasurementCore;

/**
 * The measurement service: its core (null until set) and the worker its calls run on; the upload
 * parts it starts on that worker (see TaskRunnable kind 0) and how many of them registered and
 * initialized.
 */
public final class MeasurementService {
    /**
     * Stays null until a caller assigns it; no code in this class sets it.
     */
    public MeasurementCore core;
    public final TaskScheduler scheduler = new TaskScheduler();

    public final ServiceSettings settings = new ServiceSettings();
    public final AppLogger logger = new AppLogger("FA");
    public ServiceHost host;
    public ServiceMonitor monitor;
    public ServiceStore store;
    public ServiceState state;
    public ServiceProcessor processor;
    public ServiceSession session;
    public UploadPlanner planner;
    public ServiceConnector connector;
    /**
     * Both counters start at 0 so that the ++ in UploadComponent never unboxes null.
     */
    public Integer registeredComponents = 0;
    public Integer initializedComponents = 0;
    public boolean initialized;

    /**
     * Returns the same scheduler as getScheduler().
     */
    public final TaskScheduler zzl() {
        return scheduler;
    }

    public final TaskScheduler getScheduler() {
        return scheduler;
    }

    public final ServiceSettings getSettings() {
        return settings;
    }

    public final AppLogger getLogger() {
        return logger;
    }

    public final Clock getClock() {
        return DefaultClock.getInstance();
    }

    /** Called on the worker once every part has started. */
    public final void afterStartup() {
        // Throws IllegalStateException unless the call is on the scheduler's worker, so this must
        // be posted there.
        getScheduler().checkOnWorkerThread();
        logger.debugLog.log("Upload service started", registeredComponents);
    }

    public static void ensureInitialized(UploadComponent component) {
        // Null counts as not initialized, so a part never built fails like one never initialized.
        if (component == null || !component.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
