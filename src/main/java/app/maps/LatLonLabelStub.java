/*
 * On binder transaction code 1 from a camera-idle listener, stores the map camera's current target
 * in ReportByMap.selectedLatLng and shows it in the tv_lat_lon label. Other codes return false.
 */
package app.maps;

import in.nortavia.R;

import android.os.Parcel;
import android.widget.TextView;

import com.google.android.gms.internal.maps.zzb;

import gmaps.CameraIdleListenerWrapper;

import in.nortavia.activity.ReportByMap;

public abstract class LatLonLabelStub extends zzb {

    public LatLonLabelStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                ReportByMap ui = ((CameraIdleListenerWrapper) this).listener.activity;
                ui.selectedLatLng = ui.map.getCameraPosition().target;
                // Each coordinate is formatted to four decimals, so a target of 12.345678, 77.5
                // reads Lat:12.3457,Lon:77.5000. The default locale decides the decimal mark.
                String str = "Lat:" + String.format("%.4f", ui.selectedLatLng.latitude) + ",Lon:" + String.format("%.4f", ui.selectedLatLng.longitude);
                TextView latLongTV = ui.findViewById(R.id.tv_lat_lon);
                latLongTV.setText(str);
                dest.writeNoException();
                return true;
        }
        return false;
    }
}
