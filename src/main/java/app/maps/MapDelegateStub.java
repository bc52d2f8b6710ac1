/*
 * Handles binder transaction code 1, where the received binder becomes a MapDelegateProxy that is
 * wrapped in a MapController and handed to the wrapper's callback through onMapReady. Other codes
 * return false.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

import gmaps.MapReadyCallbackWrapper;

import mapcore.MapController;

public abstract class MapDelegateStub extends zzb {

    public MapDelegateStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                IBinder binder = source.readStrongBinder();
                MapDelegateProxy proxy;
                // A null binder gives a null proxy, which is still wrapped in a MapController and
                // passed on.
                if (binder == null) {
                    proxy = null;
                } else {
                    // An in-process object that already is a MapDelegateProxy is reused; otherwise
                    // a new proxy is built over the remote binder with the same descriptor.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    if (queryLocalInterface instanceof MapDelegateProxy) {
                        proxy = (MapDelegateProxy) queryLocalInterface;
                    } else {
                        proxy = new MapDelegateProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    }
                }

                MapReadyCallbackWrapper ui = ((MapReadyCallbackWrapper) this);
                MapController map = new MapController(proxy);

                ui.callback.onMapReady(map);
                dest.writeNoException();
                return true;
        }
        return false;
    }
}
