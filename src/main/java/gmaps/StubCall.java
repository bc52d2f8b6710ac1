package gmaps;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.lang.reflect.Field;

/**
 * Sends a public listener call into the app's listener stub as the maps service sends it: a
 * transaction on the stub's own binder, so the stub's dispatch code runs.
 */
final class StubCall {

    private StubCall() {
    }

    /** A request parcel headed with the stub's interface token. */
    static Parcel request(IInterface stub) {
        Parcel data = Parcel.obtain();
        try {
            // The stub checks this token before dispatching; a failing descriptor lookup becomes
            // an unchecked RuntimeRemoteException.
            data.writeInterfaceToken(stub.asBinder().getInterfaceDescriptor());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        return data;
    }

    /** Runs the transaction and returns the reply, positioned after its exception header. */
    static Parcel transact(IInterface stub, int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call two-way, so the reply is filled before transact returns;
            // readException rethrows whatever the stub wrote.
            stub.asBinder().transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } finally {
            // The request is always recycled, even on failure; the caller owns the reply and must
            // recycle it.
            data.recycle();
        }
        return reply;
    }

    /** The delegate binder behind a public overlay object (Marker, Polygon, Polyline). */
    static IBinder binderOf(Object overlay) {
        // The first declared field of an IInterface type is used, and only the overlay's own class
        // is searched, not its superclasses.
        for (Field f : overlay.getClass().getDeclaredFields()) {
            if (IInterface.class.isAssignableFrom(f.getType())) {
                try {
                    f.setAccessible(true);
                    return ((IInterface) f.get(overlay)).asBinder();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no delegate in " + overlay);
    }
}
