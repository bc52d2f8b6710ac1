package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Measurement's stored session state: campaign referrer, last activity, session id and timeout.
 */
public final class SessionStorage {
    public final StringPreference referrer;
    public final LongPreference referrerTime;
    public final LongPreference lastActivityTime;
    public final LongPreference sessionId;
    public final LongPreference sessionTimeout;
    public final BooleanPreference pendingSessionStart;

    public SessionStorage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        referrer = new StringPreference(preferences, "referrer");
        referrerTime = new LongPreference(preferences, "referrer_time", 0L);
        lastActivityTime = new LongPreference(preferences, "last_pause_time", 0L);
        sessionId = new LongPreference(preferences, "session_id", 0L);
        // The default timeout is 1800000 ms, which is 30 minutes.
        sessionTimeout = new LongPreference(preferences, "session_timeout", 1800000L);
        // Defaults to true while the key has never been written.
        pendingSessionStart = new BooleanPreference(preferences, "start_new_session", true);
    }

    /**
     * A session has expired once more than the timeout has passed since the last activity.
     */
    public final boolean isSessionExpired(long now) {
        // The comparison is strict, so exactly the timeout since the last activity is not yet
        // expired. With last activity 0, any now above 1800000 counts as expired.
        return now - lastActivityTime.get() > sessionTimeout.get();
    }
}
