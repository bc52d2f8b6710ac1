// Stand-in for the Google Play services location service on a device (fused location provider,
// location settings check), which cannot run here. It answers the app's location client at the
// Api.Client boundary: location requests get the fixes the start or a test hands to deliver(),
// the settings check reads the device's GPS provider switch, and removals end registrations.
package gmshost;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.zzy;
import com.google.android.gms.tasks.CancellationToken;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The stand-in Play services host. {@link #install(Context)} makes LocationServices.API connect to it
 * instead of the device service; {@link #deliver(Location)} hands it the next fix.
 */
public final class PlayServicesHost {
    private static volatile Context device;
    private static final List<Registration> registrations = new ArrayList<>();
    private static final List<zzao> pendingCurrent = new ArrayList<>();
    private static Location currentFix;

    private PlayServicesHost() {
    }

    /**
     * Installs the host on the given device (its settings answer the settings check) and forgets
     * any earlier fix and registration.
     */
    public static void install(Context context) {
        synchronized (registrations) {
            registrations.clear();
            pendingCurrent.clear();
            currentFix = null;
        }
        device = context.getApplicationContext();
    }

    public static boolean isInstalled() {
        return device != null;
    }

    public static Api.Client newClient(ConnectionCallbacks callbacks) {
        return new HostClient(callbacks);
    }

    /**
     * The device reports a new fix: every active registration receives it on its listener's
     * looper, and waiting current-location calls are answered with it.
     */
    public static void deliver(Location location) {
        List<zzao> answered;
        List<Registration> targets;
        synchronized (registrations) {
            currentFix = new Location(location);
            answered = new ArrayList<>(pendingCurrent);
            pendingCurrent.clear();
            targets = new ArrayList<>(registrations);
        }
        for (Registration registration : targets) {
            registration.send(location);
        }
        for (zzao callback : answered) {
            try {
                callback.zzb(Status.RESULT_SUCCESS, new Location(location));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Number of update registrations the host still serves.
     */
    public static int activeRegistrations() {
        synchronized (registrations) {
            return registrations.size();
        }
    }

    /**
     * One requestLocationUpdates registration: its listener holder, request and service callback.
     */
    static final class Registration {
        final ListenerHolder holder;
        final zzai callback;
        final int maxUpdates;
        int sent;

        Registration(ListenerHolder holder, zzai callback, int maxUpdates) {
            this.holder = holder;
            this.callback = callback;
            this.maxUpdates = maxUpdates;
        }

        void send(Location location) {
            synchronized (registrations) {
                if (!registrations.contains(this)) {
                    return;
                }
                sent++;
            }
            final LocationResult result = LocationResult.create(Collections.singletonList(new Location(location)));
            holder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
                @Override
                public void notifyListener(LocationCallback listener) {
                    listener.onLocationResult(result);
                }

                @Override
                public void onNotifyListenerFailed() {
                }
            });
            boolean finished;
            synchronized (registrations) {
                finished = sent >= maxUpdates && registrations.remove(this);
            }
            if (finished) {
                try {
                    // The service ends a registration that reached its update count.
                    callback.zzc();
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /**
     * The client LocationServices.API connects while the host is installed.
     */
    public static final class HostClient implements Api.Client {
        private final ConnectionCallbacks callbacks;
        private boolean connected;

        HostClient(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
        }

        public void requestUpdates(zzbf request, ListenerHolder holder, zzai callback) throws RemoteException {
            // Only the update count is read from the request. Interval, priority and distance are
            // ignored, so each delivered fix reaches every registration; Play services would pace
            // and filter updates by those settings.
            Registration registration = new Registration(holder, callback, request.zzb().getNumUpdates());
            Location fix;
            synchronized (registrations) {
                registrations.add(registration);
                fix = currentFix;
            }
            callback.zzb(new zzaa(Status.RESULT_SUCCESS));
            if (fix != null) {
                registration.send(fix);
            }
        }

        public void removeUpdates(ListenerHolder.ListenerKey key, zzai callback) throws RemoteException {
            synchronized (registrations) {
                for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                    if (key.equals(it.next().holder.getListenerKey())) {
                        it.remove();
                    }
                }
            }
            callback.zzb(new zzaa(Status.RESULT_SUCCESS));
        }

        /**
         * The request and the token are ignored: with no fix yet, the call waits for the next
         * deliver() with no timeout and no cancellation, whereas Play services honours the
         * request's duration and a cancelled token.
         */
        public void getCurrentLocation(CurrentLocationRequest request, CancellationToken token, zzao callback) throws RemoteException {
            Location fix;
            synchronized (registrations) {
                fix = currentFix;
                if (fix == null) {
                    pendingCurrent.add(callback);
                    return;
                }
            }
            callback.zzb(Status.RESULT_SUCCESS, new Location(fix));
        }

        /**
         * GPS on: success. GPS off: status 6 with a resolution that opens the location settings.
         */
        public void checkSettings(LocationSettingsRequest request, BaseImplementation.ResultHolder holder) {
            Context context = device;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager != null && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            LocationSettingsStates states = new LocationSettingsStates(gps, network, false, true, true, false);
            Status status;
            // Only the GPS switch decides the status, whatever priority the request asks for; Play
            // services judges the settings against the request, so a low-power request can succeed
            // there with GPS off.
            if (gps) {
                status = Status.RESULT_SUCCESS;
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                PendingIntent resolution = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                status = new Status(6, "RESOLUTION_REQUIRED", resolution);
            }
            holder.setResult(new LocationSettingsResult(status, states));
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks progress) {
            connected = true;
            progress.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
        }

        @Override
        public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) {
            callbacks.onConnected(null);
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public void disconnect(String reason) {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks signOutCallbacks) {
            signOutCallbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return zzy.zzj;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public String getEndpointPackageName() {
            return "com.google.android.gms";
        }

        @Override
        public String getLastDisconnectMessage() {
            return null;
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return Collections.emptySet();
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        }
    }
}
