/*
 * Forwards a marker click to the stub as transaction code 1, with the marker's delegate binder in
 * the request. It returns the stub's answer, read as an int after the reply's exception header;
 * any non-zero value counts as true.
 */
package gmaps;

import android.os.Parcel;

import app.maps.ReadyCallbackStub;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import mapcallbacks.MarkerClickListener;

/** The marker-click listener the map calls; ReadyCallbackStub hands the marker to the listener. */
public final class MarkerListenerWrapper extends ReadyCallbackStub implements GoogleMap.OnMarkerClickListener {
    public final MarkerClickListener listener;

    public MarkerListenerWrapper(MarkerClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.listener = listener;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Parcel data = StubCall.request(this);
        data.writeStrongBinder(StubCall.binderOf(marker));
        Parcel reply = StubCall.transact(this, 1, data);
        // Returning true tells the map the click was handled, so it skips its default of centring
        // the camera on the marker and opening the info window.
        boolean handled = reply.readInt() != 0;
        reply.recycle();
        return handled;
    }
}
