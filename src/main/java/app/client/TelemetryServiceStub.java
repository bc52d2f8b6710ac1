package app.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy of the client telemetry service: zaa starts a call's data with the interface token, zad
 * sends it one-way under a code.
 */
public final class TelemetryServiceStub implements IInterface {
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";
    private final IBinder remote;

    public TelemetryServiceStub(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * The caller writes the arguments after the token and must hand this parcel to zad, which
     * recycles it.
     */
    public final Parcel zaa() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public final void zad(int code, Parcel data) throws RemoteException {
        try {
            // One-way: no reply parcel, and the call returns without waiting for the service.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even when transact throws; the parcel must not be used afterwards.
            data.recycle();
        }
    }
}
