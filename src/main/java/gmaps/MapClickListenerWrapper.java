/*
 * Forwards a map tap to the stub as transaction code 1. The tapped LatLng is written into the
 * request by zzc.zza, after the interface token. The reply is recycled unread, and a
 * RemoteException surfaces as RuntimeRemoteException.
 */
package gmaps;

import android.os.Parcel;

import app.maps.MapClickStub;

import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import mapcallbacks.MapClickListener;

/** The map-click listener the map calls; MapClickStub adds the tapped corner. */
public final class MapClickListenerWrapper extends MapClickStub implements GoogleMap.OnMapClickListener {
    public final MapClickListener listener;

    public MapClickListenerWrapper(MapClickListener listener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = listener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Parcel data = StubCall.request(this);
        zzc.zza(data, latLng);
        StubCall.transact(this, 1, data).recycle();
    }
}
