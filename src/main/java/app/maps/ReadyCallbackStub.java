/*
 * Handles marker-click transaction code 1: the incoming binder becomes a Marker that is passed to
 * the MarkerListenerWrapper's listener, and the reply then carries false. Other codes return
 * false.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;

import gmaps.MarkerListenerWrapper;

import com.google.android.gms.maps.model.Marker;

public abstract class ReadyCallbackStub extends zzb {

    public ReadyCallbackStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                zzt delegate = zzu.zzg(source.readStrongBinder());

                MarkerListenerWrapper ui = (MarkerListenerWrapper) this;
                Marker readyCallback = new Marker(delegate);
                ui.listener.onMarkerClick(readyCallback);

                dest.writeNoException();
                // The boolean is written after the no-exception header, so the caller reads the
                // status first and then this false.
                zzc.writeBoolean(dest, false);
                return true;
        }
        return false;
    }
}
