/*
 * Client side of a remote factory. Each method fills a request parcel, sends it under a
 * transaction code and turns the binder in the reply into a typed proxy. Transaction 2 takes an
 * IObjectWrapper and yields a MapFragmentDelegateProxy; transaction 4 takes no argument and yields
 * a CameraUpdateFactoryProxy.
 */
package app.maps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MapFactoryProxy extends zza {

    public MapFactoryProxy(IBinder binder, String str) {
        super(binder, str);
    }

    public final MapFragmentDelegateProxy newMapFragmentDelegate(IObjectWrapper wrapper) throws RemoteException {
        // The request parcel comes from the base class and receives the wrapper before transaction
        // 2 is sent.
        Parcel data = zza();
        zzc.zza(data, wrapper);

        Parcel reply = zza(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        MapFragmentDelegateProxy proxy = null;
        // A null binder in the reply yields null. A local object of the proxy type is reused, and
        // otherwise a new proxy wraps the remote binder.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            if (queryLocalInterface instanceof MapFragmentDelegateProxy) {
                proxy = (MapFragmentDelegateProxy) queryLocalInterface;
            } else {
                proxy = new MapFragmentDelegateProxy(readStrongBinder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
            }
        }

        // The reply is recycled only after its binder has been read, because a recycled parcel
        // must not be read again.
        reply.recycle();
        return proxy;
    }

    /**
     * Sends transaction 4 with an empty request and returns null when the reply carries no binder.
     */
    public final CameraUpdateFactoryProxy newCameraUpdateFactory() throws RemoteException {
        Parcel data = zza();

        Parcel reply = zza(4, data);

        IBinder readStrongBinder = reply.readStrongBinder();
        CameraUpdateFactoryProxy proxy = null;

        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");

            if (queryLocalInterface instanceof CameraUpdateFactoryProxy) {
                proxy = (CameraUpdateFactoryProxy) queryLocalInterface;
            } else {
                proxy = new CameraUpdateFactoryProxy(readStrongBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            }
        }

        reply.recycle();
        return proxy;
    }
}
