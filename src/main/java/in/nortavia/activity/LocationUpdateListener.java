/*
 * Receives location fixes for one of four screens, chosen by kind, and writes the position into
 * that screen. Kind 0 updates MapActivity's current position and, when a zoom was requested,
 * prepares a zoom-15 camera update and registers a map-loaded callback. Kind 1 moves ReportByMap's
 * camera and stops its updates. Kind 2 stores the coordinates in NearbySurveyFragment and any
 * other kind stores them in LandAdsFragment; both stop updates and rerun their search. The
 * constructor sets the request settings in the GpsSettingsHelper fields.
 */
package in.nortavia.activity;

import android.location.Location;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import app.ads.ui.LandAdsFragment;
import app.ads.ui.NearbySurveyFragment;
import in.nortavia.util.GpsSettingsHelper;

public final class LocationUpdateListener extends GpsSettingsHelper {

    /**
     * Cast by kind in onLocationChanged. A target of the wrong type for its kind throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public LocationUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        // 100 is the Play Services high-accuracy priority. Fixes are requested every 30 s and
        // accepted as often as every 5 s.
        priority = 100;
        interval = 30000L;
        fastestInterval = 5000L;
        alwaysShow = false;
    }

    @Override
    public final void onLocationChanged(Location location) {
        int i = kind;
        Object target = this.target;
        switch (i) {
            case 0:
                location.getLatitude();
                location.getLongitude();
                MapActivity mapActivity = (MapActivity) target;
                mapActivity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                LatLng latLng = mapActivity.currentLatLng;
                Objects.toString(latLng);
                // zoomToLocation is a one-shot flag. It is cleared after scheduling, so later
                // fixes only update currentLatLng.
                if (mapActivity.zoomToLocation) {
                    LatLng latLng2 = mapActivity.currentLatLng;
                    mapActivity.cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(latLng2.latitude, latLng2.longitude), (float) 15.0);
                    // The camera update is stored on the activity before the MapActionHandler mode
                    // 1 callback is registered.
                    mapActivity.googleMap.setOnMapLoadedCallback(new MapActionHandler(mapActivity, 1));
                    mapActivity.zoomToLocation = false;
                    return;
                }
                return;
            case 1:
                location.getLatitude();
                location.getLongitude();
                location.getLatitude();
                LatLng reportLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // One fix is enough here: updates stop right after the camera moves.
                ReportByMap.animateCameraTo((ReportByMap) target, reportLatLng.latitude, reportLatLng.longitude);
                ((ReportByMap) target).locationUpdater.stopUpdates();
                return;
            case 2:
                location.getLatitude();
                location.getLongitude();
                NearbySurveyFragment nearbySurveyFragment = (NearbySurveyFragment) target;
                // Updates stop before the search, and the coordinates and flag are set before
                // searchSurveys runs.
                nearbySurveyFragment.locationHelper.stopUpdates();
                nearbySurveyFragment.latitude = location.getLatitude();
                nearbySurveyFragment.longitude = location.getLongitude();
                nearbySurveyFragment.searchByLocation = true;
                nearbySurveyFragment.searchSurveys();
                return;
            // Every kind other than 0 to 2 is treated as LandAdsFragment.
            default:
                location.getLatitude();
                location.getLongitude();
                LandAdsFragment landAdsFragment = (LandAdsFragment) target;
                landAdsFragment.locationFetcher.stopUpdates();
                landAdsFragment.latitude = location.getLatitude();
                landAdsFragment.longitude = location.getLongitude();
                landAdsFragment.isLatLongSearch = true;
                landAdsFragment.reload();
                return;
        }
    }
}
