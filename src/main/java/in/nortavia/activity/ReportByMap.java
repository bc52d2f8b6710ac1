/*
 * Shows a map on which the user picks a location for a report. onCreate binds the buttons to
 * ReportByMapClickListener instances and requests the map asynchronously. onMapReady then
 * configures the map, moves its built-in button, and either starts location tracking, prompts to
 * enable GPS, or shows the marker icon. If permission is granted later, onRequestPermissionsResult
 * repeats the tracking setup. The camera-idle listener and animateCameraTo both work on the map
 * and markerIcon fields, so map must be set before either is used.
 */
package in.nortavia.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.util.GpsSettingsHelper;
import gmaps.AnimationCallbackWrapper;
import gmaps.CameraIdleListenerWrapper;

import java.util.ArrayList;

public class ReportByMap extends BaseActivity implements OnMapReadyCallback {

    public static final int NO_VALUE = 0;
    /**
     * Self-reference handed to listeners that take this activity type.
     */
    public final ReportByMap activity = this;
    public int mapType = 1;
    public ImageView markerIcon;

    public GoogleMap map;
    public LatLng selectedLatLng;
    public Button saveButton, cancelButton, proceedButton;
    public Dialog infoDialog, gpsDialog;
    public ProgressDialog progressDialog;
    public LocationUpdateListener locationUpdater;
    public View mapView;

    /**
     * Builds and shows a full-width information dialog whose skip button runs a
     * DialogActionClickListener in mode 1 with the given callback. It returns the dialog so the
     * caller can dismiss it. The copied window attributes are applied after show(), once the
     * dialog's window is on screen.
     */
    public static Dialog showLocationDialog(FragmentActivity activity, SkipLocationCallback listener) {
        final Dialog infoDialog = new Dialog(activity);
        infoDialog.setContentView(R.layout.dialog_information);

        Button continueButton = (Button) infoDialog.findViewById(R.id.btn_skip_location);
        continueButton.setOnClickListener(
                new DialogActionClickListener(activity, infoDialog, listener, 1));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(infoDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        infoDialog.show();
        infoDialog.getWindow().setAttributes(layoutParams);
        return infoDialog;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 10 is the one passed to AppUtils.checkPermissions in onMapReady, so this
        // branch handles the answer to that location prompt. Other codes only reach super.
        if (requestCode == 10) {
            // An empty grantResults array, as Android delivers for a cancelled request, is treated
            // the same as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                map.setMyLocationEnabled(true);

                // Same tracking setup as in onMapReady: up to 100 attempts, with both the normal
                // and fastest interval at 2 * 1000 = 2000 ms.
                locationUpdater = new LocationUpdateListener(this, 1);
                locationUpdater.maxAttempts = 100;
                locationUpdater.fastestInterval = 2 * DateUtils.SECOND_IN_MILLIS;
                locationUpdater.interval = 2 * DateUtils.SECOND_IN_MILLIS;

                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // With the GPS provider off, updates are not started here; the user is sent to
                // enable GPS instead.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    GpsSettingsHelper.showEnableGpsDialog(this);
                } else {
                    locationUpdater.startLocationUpdates(this);
                }
            } else {
                String string = getResources().getString(R.string.location_permission_denied);
                AppUtils.showWarningToast(activity, string);
            }
        }
    }

    /**
     * Hides the marker and animates the camera to the given point at zoom level 15. MapLocation
     * receives the same latitude and longitude that the camera targets.
     */
    public static void animateCameraTo(ReportByMap maker, double latitude, double longitude) {
        maker.markerIcon.setVisibility(View.GONE);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0F);
        GoogleMap map = maker.map;
        MapLocation callback = new MapLocation(maker, latitude, longitude);
        // Animate with the callback that shows the marker when the camera stops
        map.animateCamera(update, new AnimationCallbackWrapper(callback));
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // Stored first because the permission callback, the camera-idle listener and
        // animateCameraTo all read this field.
        map = googleMap;
        map.setMapType(4);
        map.getUiSettings().setZoomControlsEnabled(true);

        // Move the map's built-in button to the bottom right corner
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                ((View) mapView.findViewById(Integer.parseInt("1")).getParent())
                        .findViewById(Integer.parseInt("2")).getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 0, 30, 30);

        String string = getResources().getString(R.string.location_permission_message);
        // Request code 10 ties this check to onRequestPermissionsResult. When it returns false,
        // the tracking setup is skipped here and only runs there after a grant.
        if (AppUtils.checkPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 10, true)) {
            map.setMyLocationEnabled(true);

            locationUpdater = new LocationUpdateListener(this, 1);
            locationUpdater.maxAttempts = 100;
            locationUpdater.fastestInterval = 2 * DateUtils.SECOND_IN_MILLIS;
            locationUpdater.interval = 2 * DateUtils.SECOND_IN_MILLIS;

            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                GpsSettingsHelper.showEnableGpsDialog(this);
            } else {
                locationUpdater.startLocationUpdates(this);
            }
        } else {
            // The marker is made visible here only on the no-permission path.
            markerIcon.setVisibility(View.VISIBLE);
        }

        // Registered after the permission branch, so camera-idle events are handled whether or not
        // tracking started.
        ReportByMapCallback mapCallback = new ReportByMapCallback(activity);
        // Register the camera-idle listener with the map
        map.setOnCameraIdleListener(new CameraIdleListenerWrapper(mapCallback));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Views are bound before getMapAsync, because onMapReady reads mapView and markerIcon.
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_by_map);

        View infoToggle = (ImageView) findViewById(R.id.iv_info_toggle);
        saveButton = (Button) findViewById(R.id.btn_save_location);
        cancelButton = (Button) findViewById(R.id.btn_cancel_location);
        LinearLayout locationOptions = (LinearLayout) findViewById(R.id.ll_location_options);
        markerIcon = (ImageView) findViewById(R.id.iv_marker_icon);
        proceedButton = (Button) findViewById(R.id.btn_proceed_location);
        ImageView closeButton = (ImageView) findViewById(R.id.iv_close);

        getSupportFragmentManager();
        new ArrayList<>();

        infoToggle.setOnClickListener(new ReportByMapClickListener(activity, 0));

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_report_by_map);
        // mapView is taken from the fragment so onMapReady can reach the map's built-in button
        // inside it.
        mapView = mapFragment.getView();
        mapFragment.getMapAsync(this);

        // Modes 0 to 4 pick the action inside ReportByMapClickListener: info toggle, save, cancel,
        // proceed and close.
        saveButton.setOnClickListener(new ReportByMapClickListener(activity, 1));
        cancelButton.setOnClickListener(new ReportByMapClickListener(activity, 2));
        proceedButton.setOnClickListener(new ReportByMapClickListener(activity, 3));
        findViewById(R.id.iv_close).setOnClickListener(new ReportByMapClickListener(activity, 4));
    }
}
