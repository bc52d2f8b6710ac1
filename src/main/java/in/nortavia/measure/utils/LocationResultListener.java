/*
 * Forwards the newest location from each fused-location callback to one listener, choosing the
 * listener's type by kind: 0 means a FieldLocationListener and anything else a GpsSettingsHelper.
 */
package in.nortavia.measure.utils;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import in.nortavia.util.GpsSettingsHelper;

import measure.ui.FieldLocationListener;

public final class LocationResultListener extends LocationCallback {
    public final Object listener;
    public final int kind;

    public LocationResultListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        switch (kind) {
            case 0:
                ((FieldLocationListener) listener).onLocationChanged(locationResult.getLastLocation());
                break;
            default:
                ((GpsSettingsHelper) listener).onLocationChanged(locationResult.getLastLocation());
                break;
        }
    }
}
