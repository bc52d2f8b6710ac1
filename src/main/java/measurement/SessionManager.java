/*
 * Bundles one MeasurementCore with session storage and helpers created for each manager. The event
 * logger is built on the same core, so its debug log and zzj() both reach core.logger. The getters
 * return the same instances on every call.
 */
package measurement;

import app.measurement.AppLogger;
import app.measurement.MeasurementConfig;
import app.measurement.SessionStorage;
import app.measurement.TaskScheduler;

import time.SystemClockSource;

/**
 * What the session role of ClientDelegate works on: the core, stored session state, worker, log,
 * flags, lifecycle and event log.
 */
public final class SessionManager {
    public final MeasurementCore core;
    public final SessionStorage storage;
    /**
     * Created fresh with each manager, like config and lifecycleTracker. Two managers never share
     * them.
     */
    public final TaskScheduler scheduler = new TaskScheduler();
    public final MeasurementConfig config = new MeasurementConfig();
    public final LifecycleTracker lifecycleTracker = new LifecycleTracker();
    public final ClientEventLogger eventRecorder;

    public SessionManager(MeasurementCore core, SessionStorage storage) {
        this.core = core;
        this.storage = storage;
        this.eventRecorder = new ClientEventLogger(core);
    }

    public final void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }

    /**
     * Throws IllegalStateException ("Component not created") when the storage passed to the
     * constructor was null.
     */
    public final void checkInitialized() {
        MeasurementCore.ensureInitialized(storage);
    }

    public final SessionStorage getStorage() {
        return storage;
    }

    public final Object zzb() {
        return SystemClockSource.INSTANCE;
    }

    /**
     * The logger that belongs to the core, the same one ClientEventLogger writes to.
     */
    public final AppLogger zzj() {
        return core.logger;
    }

    public final MeasurementConfig getConfig() {
        return config;
    }

    public final LifecycleTracker getLifecycleTracker() {
        return lifecycleTracker;
    }

    public final ClientEventLogger getEventRecorder() {
        return eventRecorder;
    }
}
