/*
 * Handles map-click transaction code 1 for a FieldAreaMeasure screen. While hasPoints is false,
 * each click adds a fixed, centred big marker at the clicked LatLng together with a matching
 * MarkerModel. It then refreshes the midpoint markers, records an undo step and recomputes the
 * measurements. From the third point on, the new marker is also selected and the pin view moves
 * onto it. Other codes return false.
 */
package app.maps;

import in.nortavia.R;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.model.LatLng;

import gmaps.MapClickListenerWrapper;

import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.modelclasses.MarkerModel;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public abstract class MapClickStub extends zzb {

    public MapClickStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                // The clicked position is decoded from the incoming parcel with LatLng.CREATOR.
                LatLng latLng = zzc.zza(source, LatLng.CREATOR);

                FieldAreaMeasure handler = (FieldAreaMeasure) ((MapClickListenerWrapper) this).listener;
                if (!handler.hasPoints) {
                    GoogleMap googleMap = handler.googleMap;
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.draggable(false);
                    markerOptions.anchor(0.5f, 0.5f);
                    markerOptions.icon(FieldAreaMeasure.createIconFromResource(handler, R.drawable.big_marker48));
                    Marker marker = googleMap.addMarker(markerOptions);
                    // The marker tag and the model tag both take the list size before the add, so
                    // they act as the point's index: the first point gets 0 and the second gets 1.
                    marker.setTag(handler.markers.size());

                    MarkerModel markerModel = new MarkerModel();
                    markerModel.isSmallPoint = false;
                    markerModel.latLng = marker.getPosition();
                    markerModel.tag = handler.markers.size();
                    handler.markers.add(markerModel);

                    handler.drawMidpointMarkers();
                    // This check comes after the add, so with two earlier points the third click
                    // gives a size of 3 and selects the new marker.
                    if (handler.markers.size() > 2) {
                        handler.selectMarker(marker);
                        handler.positionPinView(marker);
                    }
                    // The undo snapshot is taken after the new point is already in markers and
                    // before the measurements are recomputed.
                    handler.pushUndo();
                    handler.updateMeasurements();
                }

                dest.writeNoException();
                return true;
        }
        return false;
    }
}
