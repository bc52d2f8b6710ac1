/*
 * Single-method listener that receives each new Location.
 */
package app.location;

import android.location.Location;

public interface LocationListener2 {
    void onLocationChanged(Location location);
}
