/*
 * Location client that makes a one-shot current-location read and registers continuous updates
 * through GoogleApi. getCurrentLocation builds a read call around TalukaCallback. Given a
 * cancellation token, it relays that call's outcome into a token-bound task via
 * LocationTaskAdapter. requestLocationUpdates ties the listener to the caller's Looper and
 * registers a VillageCallback to start updates and a LocationUpdatesHolder to remove them. Both
 * share one ListenerHolder.
 */
package app.location;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import taluka.TalukaCallback;
import updates.LocationUpdatesHolder;
import village.VillageCallback;

public final class FusedLocationClient extends GoogleApi {
    public Task getCurrentLocation(CurrentLocationRequest request, CancellationToken ct) {
        // A null token skips both this check and the wrapping below, so the read task is returned
        // unchanged.
        if (ct != null) {
            s0_2.c("cancellationToken may not be already canceled", !ct.isCancellationRequested());
        }
        TaskApiCall call = TaskApiCall.builder().run(new TalukaCallback(this, request, ct, 10)).setFeatures(LocationFeatures.CURRENT_LOCATION).setMethodKey(2415).build();
        Task task = doRead(call);
        if (ct != null) {
            // A source built on the token can also complete through cancellation. That is why
            // LocationTaskAdapter.then copies the outcome with trySetResult and trySetException
            // rather than the throwing setters.
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource(ct);
            task.continueWith(new LocationTaskAdapter(taskCompletionSource));
            return taskCompletionSource.getTask();
        }
        return task;
    }

    public final void requestLocationUpdates(LocationRequest locationRequest, com.google.android.gms.location.LocationCallback sLR) {
        zzbf internalRequest = zzbf.zzc(null, locationRequest);
        Looper myLooper = Looper.myLooper();
        // A thread without a Looper, such as a worker that never called Looper.prepare, is
        // rejected, because the listener holder below is bound to this looper.
        if (myLooper == null) {
            throw new IllegalStateException();
        }
        ListenerHolder newLooperListenerHolder = ListenerHolders.createListenerHolder(sLR, myLooper, LocationCallback.class.getSimpleName());
        LocationUpdatesHolder locationUpdatesHolder = new LocationUpdatesHolder(this, newLooperListenerHolder);
        VillageCallback v = new VillageCallback(this, locationUpdatesHolder, newLooperListenerHolder, internalRequest, 10);
        // The builder checks that the listener key is not null, so the registration can be removed.
        doRegisterEventListener(RegistrationMethods.builder().register(v).unregister(locationUpdatesHolder).withHolder(newLooperListenerHolder).setMethodKey(2436).build());
    }

    public FusedLocationClient(Context context, Activity activity, Api api, NoOptions apiOptions, GoogleApi.Settings googleApiSettings) {
        super(context, api, apiOptions, googleApiSettings);
    }
}
