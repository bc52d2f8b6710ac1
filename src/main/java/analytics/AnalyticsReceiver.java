package analytics;

import android.os.Bundle;

/**
 * Receives an app-exception event for the analytics log.
 */
public interface AnalyticsReceiver {
    /**
     * Receives the bundle as the caller built it; nothing here checks it.
     */
    void logAppExceptionEvent(Bundle bundle);
}
