/*
 * Holds a MainActivity reference for the location callback and listener interfaces; it declares no
 * methods itself.
 */
package in.nortavia.activity;

import location.LocationCallbackHolder;
import location.LocationListenerHolder;

public final class MainActivityHolder implements LocationCallbackHolder, LocationListenerHolder {

    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
