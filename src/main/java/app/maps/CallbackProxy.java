/*
 * Wraps a remote IBinder and its descriptor string in the zza base and adds nothing.
 */
package app.maps;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class CallbackProxy extends zza {

    public CallbackProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
