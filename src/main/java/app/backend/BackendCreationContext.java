/*
 * Holds the four values a backend factory needs to build one named backend, and each
 * CreationContext getter returns its field unchanged; the fields are public and final, so they are
 * fixed at construction and can also be read directly.
 */
package app.backend;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * What a backend factory builds a named backend from: the application context and the two clocks.
 */
public final class BackendCreationContext extends CreationContext {
    public final Context applicationContext;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String backendName;

    /**
     * No argument is checked, so a null passed in comes back out of its getter as null.
     */
    public BackendCreationContext(Context applicationContext, Clock wallClock, Clock monotonicClock, String backendName) {
        this.applicationContext = applicationContext;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    @Override
    public Clock getWallClock() {
        return wallClock;
    }

    @Override
    public Clock getMonotonicClock() {
        return monotonicClock;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }
}
