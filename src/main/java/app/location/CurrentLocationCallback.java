/*
 * Receives a status and a location from the location service and hands both, with its own task
 * source, to ParcelWriter.setResultOrException. It adds no logic of its own.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzan;
import com.google.android.gms.tasks.TaskCompletionSource;

import helpers.ParcelWriter;

public final class CurrentLocationCallback extends zzan {
    public final TaskCompletionSource taskCompletionSource;

    public CurrentLocationCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, Location location) {
        ParcelWriter.setResultOrException(status, location, this.taskCompletionSource);
    }
}
