/*
 * Holds an IBinder and descriptor through zza; MapFactoryProxy.newMapFragmentDelegate returns one.
 */
package app.maps;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class MapFragmentDelegateProxy extends zza {

    public MapFragmentDelegateProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
