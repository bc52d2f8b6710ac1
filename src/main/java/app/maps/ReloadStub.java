/*
 * On binder transaction code 1, asks the ReloadCallbackWrapper's callback to loadLastMeasure and
 * writes a successful reply. Other codes return false, so the transaction stays unhandled.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

import gmaps.ReloadCallbackWrapper;

public abstract class ReloadStub extends zzb {

    public ReloadStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                ((ReloadCallbackWrapper) this).callback.loadLastMeasure();
                dest.writeNoException();
                return true;
        }
        return false;
    }
}
