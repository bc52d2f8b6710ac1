/*
 * Builds a LocationRequest from the public priority, interval, fastestInterval and maxAttempts
 * fields and runs it through a settings check. Only when that check succeeds does it register a
 * callback that passes each result's last location to onLocationChanged. Set the fields before
 * calling start, requestLocation or startLocationUpdates, which all do the same. The client is
 * created on first use and kept, and at most one callback is registered at a time, because each
 * new registration first clears the old one.
 */
package in.nortavia.util;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.FusedLocationClient;
import app.location.LocationServices;
import app.location.SettingsClient;
import client.ClientBuilder;
import location.SettingsResultListener;

/**
 * Location updates for a screen through the app's fused location client: the settings are
 * checked first (a resolvable failure shows the Play services dialog, request 199), then updates
 * run at the set priority and intervals until stopUpdates, or until maxAttempts fixes when it is
 * above 0. Subclasses get each fix in onLocationChanged.
 */
public abstract class GpsSettingsHelper {
    /**
     * Request code of the settings resolution; its result arrives in the activity's
     * onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 199;

    public int priority = LocationRequest.PRIORITY_HIGH_ACCURACY;
    public long interval = 10000L;
    public long fastestInterval = 5000L;
    /**
     * 0, the default, means no limit: updates keep coming until stopUpdates.
     */
    public int maxAttempts;
    /**
     * Passed to setAlwaysShow for checks started from startLocationUpdates.
     */
    public boolean alwaysShow;

    public FusedLocationClient locationClient;
    public LocationCallback locationCallback;

    public abstract void onLocationChanged(Location location);

    public final void start(Activity activity) {
        startLocationUpdates(activity);
    }

    public final void requestLocation(Activity activity) {
        startLocationUpdates(activity);
    }

    /**
     * Checks the settings, then registers for updates on the calling thread's looper.
     */
    public final void startLocationUpdates(final Activity activity) {
        final LocationRequest request = LocationRequest.create()
                .setPriority(priority)
                .setInterval(interval)
                .setFastestInterval(fastestInterval);
        // With maxAttempts 3 the request ends after three fixes, though locationCallback stays set
        // until stopUpdates.
        if (maxAttempts > 0) {
            request.setNumUpdates(maxAttempts);
        }
        // The listener is tied to the activity, so a result that arrives after the activity stops
        // is dropped instead of reaching a stopped screen.
        checkSettings(activity, request, alwaysShow).addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                requestUpdates(activity, request);
            } else {
                // When the settings are not met, only a resolvable failure brings up a dialog; any
                // other exception ends the attempt silently and no updates are registered.
                resolve(activity, task.getException());
            }
        });
    }

    public final void stopUpdates() {
        // Clearing locationCallback makes a repeated call do nothing and marks that no callback is
        // registered.
        if (locationClient != null && locationCallback != null) {
            locationClient.doUnregisterEventListener(ListenerHolders.createListenerKey(locationCallback, app.location.LocationCallback.class.getSimpleName()), 2418);
            locationCallback = null;
        }
    }

    private void requestUpdates(Activity activity, LocationRequest request) {
        // Drops any previous registration, so calling start twice does not deliver every fix
        // twice.
        stopUpdates();
        if (locationClient == null) {
            locationClient = new FusedLocationClient(activity, null, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult result) {
                // A result may batch several fixes; only the newest is passed on.
                onLocationChanged(result.getLastLocation());
            }
        };
        locationClient.requestLocationUpdates(request, locationCallback);
    }

    /**
     * Asks to switch GPS on: the settings check shows the Play services dialog when it can.
     */
    public static void showEnableGpsDialog(Activity activity) {
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Always checks with alwaysShow and high accuracy; when the settings already suffice, the
        // task succeeds and nothing is shown.
        checkSettings(activity, request, true).addOnFailureListener(activity, e -> resolve(activity, e));
    }

    public static void promptEnableGps(Activity activity) {
        showEnableGpsDialog(activity);
    }

    private static Task checkSettings(Activity activity, LocationRequest request, boolean alwaysShow) {
        final LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .setAlwaysShow(alwaysShow)
                .build();
        SettingsClient settingsClient = new SettingsClient(activity, activity, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        TaskApiCall call = TaskApiCall.builder()
                .run((client, completionSource) -> ClientBuilder.checkSettings(client, settingsRequest, new SettingsResultListener((TaskCompletionSource) completionSource)))
                .setMethodKey(2426)
                .build();
        return settingsClient.doRead(call);
    }

    private static void resolve(Activity activity, Exception exception) {
        // A non-resolvable exception, or a SendIntentException while showing the dialog, leaves
        // GPS as it is without any message.
        if (exception instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) exception).startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException ignored) {
                // The dialog could not be shown; GPS stays off.
            }
        }
    }
}
