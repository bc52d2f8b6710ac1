package updates;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.BooleanStatusCallback;
import client.ClientBuilder;

/**
 * The unregister call of a location-updates registration. {@code active} is cleared when the
 * service has already ended the registration; the removal is then not sent again.
 */
public final class LocationUpdatesHolder implements RemoteCall {
    public final Object client;
    public final ListenerHolder listenerHolder;
    public boolean active = true;

    public LocationUpdatesHolder(Object client, ListenerHolder listenerHolder) {
        this.client = client;
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        // The client used below is this parameter, not the field of the same name.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        ListenerHolder.ListenerKey key = listenerHolder.getListenerKey();
        // Nothing is sent when the service has already ended the registration or the holder has no
        // key.
        if (active && key != null) {
            ClientBuilder.removeUpdates(client, key, new BooleanStatusCallback(taskCompletionSource));
        }
    }
}
