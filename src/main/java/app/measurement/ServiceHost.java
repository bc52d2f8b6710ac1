package app.measurement;

import android.content.Context;

/**
 * What the upload service runs in: the application context.
 */
public final class ServiceHost {
    public final Context appContext;

    public ServiceHost(Context context) {
        // Keeps the application context instead of the one passed in, so a given Activity is not
        // stored.
        this.appContext = context.getApplicationContext();
    }
}
