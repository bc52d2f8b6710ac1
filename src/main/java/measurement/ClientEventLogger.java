/*
 * Keeps user properties in memory by name and sends events to the debug log of the MeasurementCore
 * it is built with. logEvent is the client entry point: it passes both flags as true to
 * logEventInternal, which writes to core.logger.
 */
package measurement;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import time.SystemClockSource;

/**
 * The client side of measurement's event log: user properties are kept, events written to the
 * core's log.
 */
public final class ClientEventLogger {
    public final MeasurementCore core;
    public final Map<String, Object> userProperties = new HashMap<>();

    public ClientEventLogger(MeasurementCore core) {
        this.core = core;
    }

    /**
     * Returns the shared SystemClockSource instance, typed only as Object.
     */
    public final Object zzb() {
        return SystemClockSource.INSTANCE;
    }

    public final void setUserProperty(String origin, String name, Object value, long timeMillis) {
        // A repeat name replaces the value stored earlier.
        userProperties.put(name, value);
    }

    public final void logEvent(String origin, String name, Bundle bundle, long timeMillis) {
        logEventInternal(origin, name, bundle, true, true, timeMillis);
    }

    public final void logEventInternal(String origin, String name, Bundle bundle, boolean interceptable, boolean fromClient, long timeMillis) {
        core.logger.debugLog.log("Logging event", origin, name, bundle, timeMillis);
    }
}
