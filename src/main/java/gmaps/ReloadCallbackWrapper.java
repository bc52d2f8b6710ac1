/*
 * Passes the map's loaded signal into the stub. onMapLoaded sends transaction code 1, carrying
 * only the interface token, to the stub's own binder and recycles the empty reply.
 */
package gmaps;

import app.maps.ReloadStub;

import com.google.android.gms.maps.GoogleMap;

import mapcallbacks.MeasureLoader;

/** The map-loaded callback the map calls; ReloadStub runs the loader. */
public final class ReloadCallbackWrapper extends ReloadStub implements GoogleMap.OnMapLoadedCallback {
    public final MeasureLoader callback;

    public ReloadCallbackWrapper(MeasureLoader callback) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
        this.callback = callback;
    }

    @Override
    public void onMapLoaded() {
        StubCall.transact(this, 1, StubCall.request(this)).recycle();
    }
}
