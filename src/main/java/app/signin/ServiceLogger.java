package app.signin;

import android.util.Log;

/**
 * Debug log of a service connection, tagged with the service's name.
 */
public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void b(String format, Object... args) {
        // String.format runs only when debug logging is on for this tag, so disabled calls do no
        // formatting.
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }
}
