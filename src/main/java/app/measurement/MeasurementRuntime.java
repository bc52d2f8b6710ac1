/*
 * Groups one app's measurement pieces: a new scheduler, session storage built from the context, an
 * "FA"-tagged logger, a flag reader and the shared system clock. The two static checks throw
 * IllegalStateException on a null component and differ only in their message.
 */
package app.measurement;

import android.content.Context;

import time.SystemClockSource;

/**
 * The measurement runtime of one app: its worker, stored state, log, flags and clock.
 */
public final class MeasurementRuntime {
    public final String appId;
    public final TaskScheduler scheduler = new TaskScheduler();
    public final SessionStorage preferences;
    public final AppLogger logger = new AppLogger("FA");
    public final MeasurementConfig config = new MeasurementConfig();
    public final SystemClockSource clock = SystemClockSource.INSTANCE;
    /**
     * Starts false; within this class it is only read, through isPaused.
     */
    public boolean paused;

    public MeasurementRuntime(Context context, String appId) {
        this.appId = appId;
        this.preferences = new SessionStorage(context);
    }

    public final boolean isPaused() {
        return paused;
    }

    public static void checkActive(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }
}
