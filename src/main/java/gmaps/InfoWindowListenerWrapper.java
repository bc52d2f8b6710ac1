/*
 * Forwards a polygon click to the stub as transaction code 1. The request carries the binder of
 * the polygon's internal delegate, which StubCall.binderOf takes from the first declared field of
 * an IInterface type. No data is read from the reply before it is recycled.
 */
package gmaps;

import android.os.Parcel;

import app.maps.InfoWindowStub;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polygon;

import in.nortavia.activity.MapActivity;

/** The polygon-click listener the map calls; InfoWindowStub opens the matching info window. */
public final class InfoWindowListenerWrapper extends InfoWindowStub implements GoogleMap.OnPolygonClickListener {
    public final MapActivity listener;

    public InfoWindowListenerWrapper(MapActivity listener) {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
        this.listener = listener;
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        Parcel data = StubCall.request(this);
        data.writeStrongBinder(StubCall.binderOf(polygon));
        StubCall.transact(this, 1, data).recycle();
    }
}
