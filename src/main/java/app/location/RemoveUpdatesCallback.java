/*
 * Handles the service reply for a location-updates call. A reply forwards its status with a null
 * result to the task, and zzc tears down the matching client-side registration.
 */
package app.location;

import network.Triple;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

import helpers.ParcelWriter;
import updates.LocationUpdatesHolder;

public final class RemoveUpdatesCallback extends zzah {
    public final TaskCompletionSource completionSource;
    public final Triple listenerHolder;

    public RemoveUpdatesCallback(TaskCompletionSource taskCompletionSource, Triple triple) {
        this.completionSource = taskCompletionSource;
        this.listenerHolder = triple;
    }

    @Override
    public final void zzb(zzaa response) {
        ParcelWriter.setResultOrException(response.getStatus(), null, this.completionSource);
    }

    @Override
    public final void zzc() {
        // The triple must hold, in the positions read below, a FusedLocationClient, a
        // LocationUpdatesHolder and a ListenerHolder, or the casts throw ClassCastException.
        Triple triple = this.listenerHolder;
        FusedLocationClient fusedLocationClient = (FusedLocationClient) triple.a;
        LocationUpdatesHolder locationUpdatesHolder = (LocationUpdatesHolder) triple.b;
        ListenerHolder listenerHolder = (ListenerHolder) triple.c;
        locationUpdatesHolder.active = false;
        ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();
        // A null key leaves nothing to unregister. The holder has already been marked inactive
        // above.
        if (listenerKey != null) {
            fusedLocationClient.doUnregisterEventListener(listenerKey);
        }
    }
}
