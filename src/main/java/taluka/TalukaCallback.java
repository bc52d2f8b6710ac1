package taluka;

import android.os.RemoteException;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.CurrentLocationCallback;
import client.ClientBuilder;

/**
 * Callback merged from several owners, picked by mode. Mode 10: the getCurrentLocation call of
 * FusedLocationClient (a = client, b = request, c = cancellation token); the service's answer
 * completes the task.
 */
public final class TalukaCallback implements RemoteCall {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int mode;

    public TalukaCallback(Object a, Object b, Object c, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.mode = mode;
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        switch (mode) {
            default:
                ClientBuilder.getCurrentLocation(client, (CurrentLocationRequest) b, (CancellationToken) c, new CurrentLocationCallback((TaskCompletionSource) completionSource));
                break;
        }
    }
}
