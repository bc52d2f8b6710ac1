package village;

import android.os.RemoteException;

import com.facebook.w_2;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.RemoveUpdatesCallback;
import client.ClientBuilder;

/**
 * Callback merged from several owners, picked by mode. Mode 10: the register call of
 * FusedLocationClient.requestLocationUpdates (a = client, b = updates holder, c = listener
 * holder, d = request); when the service ends the registration, the listener is unregistered.
 */
public final class VillageCallback implements RemoteCall {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int mode;

    public VillageCallback(Object a, Object b, Object c, Object d, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.mode = mode;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        switch (mode) {
            default:
                // The unregister triple is read back as a = client, b = updates holder, c = listener holder.
                w_2 triple = new w_2(c, a, b);
                ClientBuilder.requestUpdates(client, (zzbf) d, (ListenerHolder) c, new RemoveUpdatesCallback((TaskCompletionSource) completionSource, triple));
                break;
        }
    }
}
