package events;

import android.os.Bundle;

/**
 * Logs an analytics event under the origin that raised it.
 */
public interface OriginEventLogger {
    void logEvent(String origin, String name, Bundle bundle);
}
