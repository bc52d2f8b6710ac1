package client;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzai;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.CancellationToken;

import gmshost.PlayServicesHost;

/**
 * Builds the client behind LocationServices.API (type 7): the location service client, or the
 * stand-in Play services host's client once that host is installed. The static calls hand a
 * RemoteCall's request to whichever of the two the API connected.
 */
public final class ClientBuilder extends Api.AbstractClientBuilder {
    /**
     * Kept but not read by buildClient.
     */
    public final int type;

    public ClientBuilder(int type) {
        this.type = type;
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // Checked on every build, so installing the host affects only clients built after that.
        if (PlayServicesHost.isInstalled()) {
            return PlayServicesHost.newClient(connectionCallbacks);
        }
        return new zzbe(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, "locationServices");
    }

    /**
     * client must be what buildClient returned: anything that is not a zzbe is cast to
     * PlayServicesHost.HostClient and throws ClassCastException otherwise.
     */
    public static void requestUpdates(Object client, zzbf request, ListenerHolder holder, zzai callback) throws RemoteException {
        if (client instanceof zzbe) {
            ((zzbe) client).zzB(request, holder, callback);
        } else {
            ((PlayServicesHost.HostClient) client).requestUpdates(request, holder, callback);
        }
    }

    /**
     * Same dispatch as requestUpdates; the key must be the one the same client saw when updates
     * were requested.
     */
    public static void removeUpdates(Object client, ListenerHolder.ListenerKey key, zzai callback) throws RemoteException {
        if (client instanceof zzbe) {
            ((zzbe) client).zzy(key, callback);
        } else {
            ((PlayServicesHost.HostClient) client).removeUpdates(key, callback);
        }
    }

    public static void getCurrentLocation(Object client, CurrentLocationRequest request, CancellationToken token, zzao callback) throws RemoteException {
        if (client instanceof zzbe) {
            ((zzbe) client).zzt(request, token, callback);
        } else {
            ((PlayServicesHost.HostClient) client).getCurrentLocation(request, token, callback);
        }
    }

    public static void checkSettings(Object client, LocationSettingsRequest request, BaseImplementation.ResultHolder holder) throws RemoteException {
        // zzr gets null as its third argument, and the host call has no such argument.
        if (client instanceof zzbe) {
            ((zzbe) client).zzr(request, holder, null);
        } else {
            ((PlayServicesHost.HostClient) client).checkSettings(request, holder);
        }
    }
}
