/*
 * Holds an IBinder and descriptor through zza; MapDelegateStub wraps it in a MapController.
 */
package app.maps;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapDelegateProxy extends zza {

    public MapDelegateProxy(IBinder binder, String str) {
        super(binder, str);

    }
}
