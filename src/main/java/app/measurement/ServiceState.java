package app.measurement;

import android.content.Context;

/**
 * The upload service's stored state: the first-run time, kept in measurement's preferences.
 */
public final class ServiceState extends UploadComponent {
    public LongPreference firstRunTime;

    public ServiceState(MeasurementService service) {
        super(service);
        // Reads service.host, so the host must be set before this is built. When the key is absent
        // the value is 0.
        firstRunTime = new LongPreference(service.host.appContext.getSharedPreferences(
                "com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE), "first_open_time", 0L);
    }
}
