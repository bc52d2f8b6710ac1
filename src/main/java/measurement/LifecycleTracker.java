package measurement;

import android.os.SystemClock;

/**
 * Tracks when the current engagement session began; a reset starts it again now.
 */
public final class LifecycleTracker {
    /**
     * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
     */
    public long sessionStart = SystemClock.elapsedRealtime();

    public final void resetSession() {
        sessionStart = SystemClock.elapsedRealtime();
    }
}
