/*
 * Starts location updates when the GPS provider is on, and otherwise runs a location-settings
 * check through the settings API. Both branches use the same priority and intervals. The fields
 * requestingUpdates, locationClient, locationCallback and locationRequest carry state between
 * calls to startLocationUpdates and onLocationChanged. requestingUpdates decides whether a new
 * client and callback are created and registered. When a location arrives, the activity's map
 * camera is moved to it. The client held by the activity's ratingDialog listener is then
 * unregistered.
 */
package measure.ui;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import app.location.DirectExecutor;
import app.location.FusedLocationClient;
import app.location.LocationCallback;
import app.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import client.ClientBuilder;
import location.SettingsResultListener;
import app.location.NullContinuation;
import app.location.SettingsClient;

import app.signin.HolderAdapter;
import app.signin.TaskCompleteListener;

import in.nortavia.measure.activities.FieldAreaMeasure;
import in.nortavia.measure.utils.LocationResultListener;

import java.util.ArrayList;

public final class FieldLocationListener implements LocationListener {

    public LocationResultListener locationCallback;
    public LocationRequest locationRequest;
    /**
     * Passed unchanged to setPriority on both request paths; 100 is
     * LocationRequest.PRIORITY_HIGH_ACCURACY.
     */
    public int priority;
    public FusedLocationClient locationClient;
    /**
     * Set only while a registration is believed active; it stops startLocationUpdates from
     * creating and registering a second client and callback.
     */
    public boolean requestingUpdates;
    public final FieldAreaMeasure activity;
    /**
     * -1 means no max wait time is applied to the request.
     */
    public final long maxWaitTime;
    /**
     * Milliseconds, as LocationRequest.setInterval expects; the fastest interval below is also in
     * milliseconds.
     */
    public final long interval;
    public final long fastestInterval;

    public FieldLocationListener(FieldAreaMeasure fieldAreaMeasure) {
        this.activity = fieldAreaMeasure;
        priority = 100;
        maxWaitTime = -1;
        interval = 10000;
        fastestInterval = 1000;
        requestingUpdates = false;
    }

    public final void handleLocation(Location location) {
        location.getLatitude();
        location.getLongitude();
    }

    /**
     * The GPS branch returns early; the settings-check path below runs only when the "gps"
     * provider is disabled.
     */
    public final void startLocationUpdates(Activity activity) {
        long fastestInterval = this.fastestInterval;
        long interval = this.interval;
        // "gps" is the value of LocationManager.GPS_PROVIDER.
        if (((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps")) {
            GoogleApi.Settings settings = GoogleApi.Settings.DEFAULT_SETTINGS;
            Api locationApi = LocationServices.API;
            // A repeated call while updates are active keeps the existing client and callback, so
            // the unregister in onLocationChanged still finds the registered callback.
            if (!requestingUpdates) {
                locationClient = new FusedLocationClient(activity, null, locationApi, Api.ApiOptions.NO_OPTIONS, settings);
                locationCallback = new LocationResultListener(this, 0);
            }
            // The request is built once and reused, so priority or interval values read later do
            // not reach this branch.
            if (locationRequest == null) {
                locationRequest = new LocationRequest();
                locationRequest.setInterval(interval);
                locationRequest.setFastestInterval(fastestInterval);
                locationRequest.setPriority(priority);
                long j3 = maxWaitTime;
                // Any value other than -1 is passed to s0_2.e together with the condition j3 >= 0
                // before it is set.
                if (j3 != -1) {
                    LocationRequest request = locationRequest;
                    s0_2.e(j3 >= 0, "illegal max wait time: %d", j3);
                    request.setMaxWaitTime(j3);
                }
            }
            if (!requestingUpdates) {
                // The flag is raised before the request and lowered again if the request throws
                // SecurityException, so the next call retries the registration.
                requestingUpdates = true;
                try {
                    locationClient.requestLocationUpdates(locationRequest, locationCallback);
                } catch (SecurityException unused) {
                    requestingUpdates = false;
                }
            }
            return;
        }
        // GPS is off: ask the settings API to check and resolve the location settings
        LocationRequest request2 = LocationRequest.create();
        // A fresh request is built on every call here; it carries no max wait time.
        request2.setPriority(priority);
        request2.setInterval(interval);
        request2.setFastestInterval(fastestInterval);
        ArrayList<LocationRequest> arrayList = new ArrayList<>();
        arrayList.add(request2);
        GoogleApi.Settings settings2 = GoogleApi.Settings.DEFAULT_SETTINGS;
        Api locationApi2 = LocationServices.API;
        GoogleApi settingsClient = new SettingsClient(activity, activity, locationApi2, Api.ApiOptions.NO_OPTIONS, settings2);
        // setAlwaysShow(true) asks Play Services to always show the settings dialog when the
        // settings need changing.
        LocationSettingsRequest request3 = new LocationSettingsRequest.Builder().addAllLocationRequests(arrayList).setAlwaysShow(true).setNeedBle(false).build();
        TaskApiCall.Builder c = TaskApiCall.builder();
        c.run((client, source) -> ClientBuilder.checkSettings(client, request3, new SettingsResultListener((TaskCompletionSource) source)));
        c.setMethodKey(2426);
        // The result of the settings check is handled by TaskCompleteListener, which is given this
        // listener and the activity.
        settingsClient.doRead(c.build()).addOnCompleteListener(new TaskCompleteListener(2, this, activity));
    }

    @Override
    public final void onLocationChanged(Location location) {
        handleLocation(location);
        // Zoom 17 is applied to every fix, whatever zoom the map had before.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 17.0f);
        FieldAreaMeasure fieldAreaMeasure = activity;
        fieldAreaMeasure.googleMap.animateCamera(cameraUpdate);
        // The listener read here is the activity's ratingDialog, which is not necessarily this
        // instance.
        FieldLocationListener locationListener = fieldAreaMeasure.ratingDialog;
        // locationClient is null until that listener has run the GPS branch of
        // startLocationUpdates at least once.
        if (locationListener.locationClient != null) {
            try {
                locationListener.locationClient.doUnregisterEventListener(HolderAdapter.newListenerHolder(locationListener.locationCallback, LocationCallback.class.getSimpleName()), 2418).continueWith(DirectExecutor.INSTANCE, NullContinuation.INSTANCE);
                locationListener.requestingUpdates = false;
            } catch (SecurityException unused) {
                // Leaving the flag true makes later startLocationUpdates calls skip creating and
                // registering a new client.
                locationListener.requestingUpdates = true;
            }
        }
    }

    /**
     * Provider changes are ignored; GPS state is read only when startLocationUpdates runs.
     */
    @Override
    public final void onProviderDisabled(String str) {
    }

    @Override
    public final void onProviderEnabled(String str) {
    }

    @Override
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
