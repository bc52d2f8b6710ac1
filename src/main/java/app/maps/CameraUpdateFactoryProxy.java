/*
 * Holds an IBinder and descriptor through zza; MapFactoryProxy.newCameraUpdateFactory returns one.
 */
package app.maps;

import android.os.IBinder;

import com.google.android.gms.internal.maps.zza;

public final class CameraUpdateFactoryProxy extends zza {

    public CameraUpdateFactoryProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
