/*
 * Animates MapActivity's map to its cameraUpdate once the map finishes loading. Both branches of
 * the kind switch do the same thing, and both fields are read only when the callback fires.
 */
package in.nortavia.activity;

import com.google.android.gms.maps.GoogleMap;

public final class MapActionHandler implements GoogleMap.OnMapLoadedCallback {

    public final MapActivity activity;
    public final int kind;

    public MapActionHandler(MapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onMapLoaded() {
        switch (kind) {
            case 0:
                activity.map.animateCamera(activity.cameraUpdate);
                break;
            default:
                activity.map.animateCamera(activity.cameraUpdate);
                break;
        }
    }
}
