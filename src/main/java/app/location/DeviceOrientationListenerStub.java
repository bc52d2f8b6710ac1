/*
 * Binder-side base for the device orientation listener. Its asInterface resolves a binder to
 * either a local object or a remote proxy.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.location.zzb;

public abstract class DeviceOrientationListenerStub extends zzb implements DeviceOrientationListener {
    public static DeviceOrientationListener asInterface(IBinder binder) {
        // A local object is returned only for a same-process binder registered under this exact
        // descriptor. Otherwise a proxy is built with the same string, so the two strings must
        // stay identical.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if (queryLocalInterface instanceof DeviceOrientationListener) {
            return (DeviceOrientationListener) queryLocalInterface;
        }
        return new DeviceOrientationListenerProxy(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }

    @Override
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        throw null;
    }
}
