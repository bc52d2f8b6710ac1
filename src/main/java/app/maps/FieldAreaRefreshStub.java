/*
 * Handles binder transaction code 1 for a camera-move listener by moving the FieldAreaMeasure pin
 * view onto the selected marker, if there is one, and then writing a successful reply. Any other
 * code returns false, so the transaction stays unhandled.
 */
package app.maps;

import android.os.Parcel;

import com.google.android.gms.internal.maps.zzb;

import gmaps.CameraMoveListenerWrapper;

import in.nortavia.measure.activities.FieldAreaMeasure;

public abstract class FieldAreaRefreshStub extends zzb {

    public FieldAreaRefreshStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                // Assumes this stub is a CameraMoveListenerWrapper whose listener targets a
                // FieldAreaMeasure.
                FieldAreaMeasure fieldAreaMeasure = (FieldAreaMeasure) ((CameraMoveListenerWrapper) this).listener.target;
                if (fieldAreaMeasure.selectedMarker != null) {
                    fieldAreaMeasure.positionPinView(fieldAreaMeasure.selectedMarker);
                }

                dest.writeNoException();
                return true;
        }
        return false;
    }
}
