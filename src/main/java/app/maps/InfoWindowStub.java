/*
 * Receives binder transaction code 1 carrying a marker delegate and, for a MapActivity listener,
 * shows the info window of the marker stored under that marker's tag. The tag is unwrapped from
 * the delegate, used as a String key into markerMap, and the matching Marker shows its window.
 * Other codes return false.
 */
package app.maps;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzw;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import gmaps.InfoWindowListenerWrapper;

import in.nortavia.activity.MapActivity;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class InfoWindowStub extends zzb {

    public InfoWindowStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                zzw delegate = zzx.zzh(source.readStrongBinder());
                // The cast requires every concrete subclass to be an InfoWindowListenerWrapper.
                InfoWindowListenerWrapper ui = (InfoWindowListenerWrapper) this;
                s0_2.m(delegate);

                MapActivity mapActivity = (MapActivity) ui.listener;
                mapActivity.getClass();
                Object tag;
                try {
                    tag = ObjectWrapper.unwrap(delegate.zzk());
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
                // An untagged marker is skipped, but a reply with no exception is still written.
                if (tag != null) {
                    Object key;
                    try {
                        key = ObjectWrapper.unwrap(delegate.zzk());
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // The tag must be a String, because it is the key looked up in markerMap.
                    String str = (String) key;
                    Marker marker = (Marker) mapActivity.markerMap.get(str);

                    marker.showInfoWindow();
                }

                dest.writeNoException();
                return true;
        }
        return false;
    }
}
