package mapcallbacks;

import com.google.android.gms.maps.model.Marker;

/** A screen told of marker clicks through gmaps.MarkerListenerWrapper. */
public interface MarkerClickListener {
    /**
     * Called on each marker tap, with the marker that was tapped.
     */
    void onMarkerClick(Marker marker);
}
