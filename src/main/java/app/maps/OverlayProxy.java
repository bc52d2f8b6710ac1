/*
 * Holds a remote IBinder and descriptor string through zza and adds no behaviour.
 */
package app.maps;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class OverlayProxy extends zza {

    public OverlayProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
