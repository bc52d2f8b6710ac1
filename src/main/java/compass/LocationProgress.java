package compass;

import android.location.Location;

import com.google.android.material.snackbar.Snackbar;

import in.nortavia.activity.compass.CompassHome;
import in.nortavia.util.GpsSettingsHelper;

/**
 * Map mode's first location fix: while it is awaited the "Getting Current Location..." snackbar
 * shows; the fix moves the map there, closes the snackbar and stops the updates.
 */
public final class LocationProgress extends GpsSettingsHelper {

    public final CompassHome home;
    public final Snackbar snackbar;

    public LocationProgress(CompassHome home, Snackbar snackbar) {
        this.home = home;
        this.snackbar = snackbar;
    }

    @Override
    public void onLocationChanged(Location location) {
        snackbar.dismiss();
        home.moveCameraTo(location.getLatitude(), location.getLongitude());
        stopUpdates();
    }
}
