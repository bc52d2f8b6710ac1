/*
 * Turns a location-service response into a Boolean task. A status code of 0 completes the task
 * with TRUE, and any other code fails it.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

import helpers.ParcelWriter;

public final class BooleanStatusCallback extends zzah {
    public final TaskCompletionSource completionSource;

    public BooleanStatusCallback(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void zzb(zzaa response) {
        Status status = response.getStatus();
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // A missing status is reported as an ApiException with status code 8, instead of reaching
        // getStatusCode below.
        if (status == null) {
            taskCompletionSource.trySetException(new ApiException(new Status(8, "Got null status from location service", null)));
            return;
        }
        if (status.getStatusCode() == 0) {
            // Unlike the try variants used on the failure paths, setResult throws if the task is
            // already complete.
            taskCompletionSource.setResult(Boolean.TRUE);
        } else {
            taskCompletionSource.trySetException(ParcelWriter.statusException(status));
        }
    }

    @Override
    public final void zzc() {
    }
}
