/*
 * Wraps a remote IBinder with the interface descriptor given to the superclass and adds no
 * methods.
 */
package app.location;

import android.os.IBinder;

import com.google.android.gms.internal.location.zza;

public final class DeviceOrientationListenerProxy extends zza implements DeviceOrientationListener {
    public DeviceOrientationListenerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
