/*
 * Handles clicks on MapActivity's buttons by kind. Kind 0 fits the camera to the activity bounds
 * through a map-loaded callback, and kind 1 asks for a zoom to the user's location after checking
 * fine-location permission. Kind 2 opens a map-type popup, kind 3 opens FieldAreaMeasure with the
 * map details, and kind 4 opens the coordinates in the Google Maps app or any map viewer. Any
 * other kind acts as back.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.gms.maps.CameraUpdateFactory;

import in.nortavia.util.AppUtils;
import in.nortavia.R;

public final class MapButtonClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final MapActivity activity;

    public MapButtonClickListener(MapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        int kind = this.kind;
        MapActivity activity = this.activity;
        switch (kind) {
            case 0:
                // The bounds and padding are stored on the activity before ScreenCallbacks mode 28
                // is registered for the loaded map.
                activity.cameraUpdate = CameraUpdateFactory.newLatLngBounds(activity.bounds, activity.padding);
                activity.googleMap.setOnMapLoadedCallback(new ScreenCallbacks(this, 28));
                break;
            case 1:
                // The flag is set before the permission check and is read and cleared by the kind
                // 0 location handler.
                activity.zoomToLocation = true;
                String string = activity.getResources().getString(R.string.need_location_permission);

                // Updates start here only when the permission is already granted; request code 10
                // covers a fresh request.
                if (AppUtils.checkAndRequestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 10, true)) {
                    activity.startLocationUpdates();
                }
                break;
            case 2:
                View anchor = activity.findViewById(R.id.img_info);
                MapActivity fragmentOrActivity = (MapActivity) activity;
                PopupMenu popup = new PopupMenu(activity.context, anchor);
                popup.getMenuInflater().inflate(R.menu.map_type, popup.getMenu());
                // mapType is used as a menu index, so the menu items must be ordered satellite,
                // hybrid, normal, terrain to match the values MapTypeMenuListener stores.
                popup.getMenu().getItem(fragmentOrActivity.mapType).setChecked(true);

                MapTypeMenuListener mapTypeMenuListener = new MapTypeMenuListener(fragmentOrActivity, 0);

                popup.setOnMenuItemClickListener(mapTypeMenuListener);
                popup.show();
                break;
            case 3:
                Intent intent = new Intent(activity, in.nortavia.measure.activities.FieldAreaMeasure.class);
                intent.putExtra("map_details", activity.mapDetails);
                activity.startActivity(intent);
                break;
            case 4:
                // Builds a maps.google.com query from the stored coordinates, e.g. 12.5 and 77.6
                // give q=loc:12.5,77.6 with zoom 16 and t=h.
                Uri googleMapsUri = Uri.parse("http://maps.google.com/maps?q=loc:" + activity.latitude + "," + activity.longitude + "(aa)&zoom=16&t=h");
                Intent intent3 = new Intent(Intent.ACTION_VIEW, googleMapsUri);
                intent3.setPackage("com.google.android.apps.maps");
                // The Google Maps package is preferred. If it cannot resolve the intent, an
                // unrestricted view intent lets any handler open the URL.
                if (intent3.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(Intent.ACTION_VIEW, googleMapsUri);
                    activity.startActivity(intent4);
                }
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
