/*
 * Handles two callback codes for a MapLocation tied to a ReportByMap screen. Both codes make the
 * marker icon visible, and code 1 also sets selectedLatLng from the MapLocation's latitude and
 * longitude. Only codes 1 and 2 reach the shared no-exception reply; any other code returns false
 * at once.
 */
package app.maps;

import android.os.Parcel;
import android.view.View;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.maps.model.LatLng;

import gmaps.AnimationCallbackWrapper;

import in.nortavia.activity.MapLocation;
import in.nortavia.activity.ReportByMap;

public abstract class ReportMapStub extends zzb {

    public ReportMapStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        switch (code) {
            case 1:
                MapLocation mapLocation = ((AnimationCallbackWrapper) this).callback;
                ReportByMap reportByMap = mapLocation.activity;
                reportByMap.markerIcon.setVisibility(View.VISIBLE);
                // The selected point comes from the stored coordinates, not from the map camera.
                LatLng LatLng = new LatLng(mapLocation.latitude, mapLocation.longitude);
                reportByMap.selectedLatLng = LatLng;
                break;
            case 2:
                ((AnimationCallbackWrapper) this).callback.activity.markerIcon.setVisibility(View.VISIBLE);
                break;
            default:
                return false;
        }
        dest.writeNoException();
        return true;
    }
}
