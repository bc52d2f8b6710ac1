package app.location;

import com.google.android.gms.common.Feature;
import com.google.android.gms.location.zzy;

/**
 * Service features the location calls require; the values are the served library's.
 */
public final class LocationFeatures {
    /**
     * Read from the library's own constant rather than built here.
     */
    public static final Feature CURRENT_LOCATION = zzy.zze;

    private LocationFeatures() {
    }
}
