package app.backend;

import android.content.Context;

import timing.TimeSource;

/**
 * Holds the application context and the two clocks that a backend is built with.
 */
public final class CreationContext {
    public final Context applicationContext;

    public final TimeSource wallClock;

    public final TimeSource monotonicClock;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public CreationContext(Context applicationContext, TimeSource wallClock, TimeSource monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
