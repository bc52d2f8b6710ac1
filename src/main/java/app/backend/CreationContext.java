/*
 * Holds the application Context, a wall clock and a monotonic clock in final fields, which
 * BackendRegistry copies into each BackendCreationContext it builds.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContext {
    public final Context applicationContext;

    public final Clock wallClock;

    public final Clock monotonicClock;

    public CreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
