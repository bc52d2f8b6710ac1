package app.location;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.n0_2;
import com.google.android.gms.common.api.internal.o0_2;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.common.api.internal.x_2;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import features.Feature;
import in.nortavia.measure.utils.LocationResultListener;
import registration.RegistrationBuilder;
import app.signin.HolderAdapter;
import taluka.TalukaCallback;
import updates.LocationUpdatesHolder;
import village.VillageCallback;

public final class FusedLocationClient extends GoogleApi {
    /**
     * Returns a task for one location fix; when a token is given, the returned task is a separate
     * one tied to that token rather than the raw read.
     */
    public Task getCurrentLocation(CurrentLocationRequest request, CancellationToken ct) {
        // A token that is already cancelled is rejected up front, because the request could never
        // deliver a result.
        if (ct != null) {
            s0_2.c("cancellationToken may not be already canceled", !ct.isCancellationRequested());
        }
        w_2 builder = x_2.a();
        builder.a = new TalukaCallback(this, request, ct, 10);
        builder.c = new Feature[]{LocationFeatures.CURRENT_LOCATION};
        builder.d = 2415;
        Task task = doRead(builder.a());
        // Wrapping the read in a completion source bound to the token lets cancelling the token
        // end the returned task even if the read never finishes.
        if (ct != null) {
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource(ct);
            task.continueWith(new LocationTaskAdapter(taskCompletionSource));
            return taskCompletionSource.getTask();
        }
        return task;
    }

    /**
     * Registers for repeated updates delivered on the calling thread's looper, so this must be
     * called from a thread that has one.
     */
    public final void requestLocationUpdates(LocationRequest locationRequest, LocationResultListener sLR) {
        zzbf internalRequest = zzbf.zzc(null, locationRequest);
        Looper myLooper = Looper.myLooper();
        // A thread with no looper cannot receive the callbacks, so it fails here before anything
        // is registered.
        if (myLooper == null) {
            throw new IllegalStateException();
        }
        o_2 newLooperListenerHolder = HolderAdapter.newLooperListenerHolder(myLooper, sLR, LocationCallback.class.getSimpleName());
        LocationUpdatesHolder locationUpdatesHolder = new LocationUpdatesHolder(this, newLooperListenerHolder);
        VillageCallback v = new VillageCallback(this, locationUpdatesHolder, newLooperListenerHolder, internalRequest, 10);
        RegistrationBuilder registrationBuilder = new RegistrationBuilder();
        registrationBuilder.completion = m0_2.a;
        // Retained registrations are kept by the framework, not dropped with a single call.
        registrationBuilder.retained = true;
        registrationBuilder.registerCall = v;
        registrationBuilder.unregister = locationUpdatesHolder;
        registrationBuilder.listenerHolder = newLooperListenerHolder;
        registrationBuilder.featureId = 2436;
        // The listener key is what a later unregister looks up, so a null key would make the
        // registration impossible to remove.
        m_2 key = ((o_2) registrationBuilder.listenerHolder).c;
        s0_2.l(key, "Key must not be null");
        doRegisterEventListener(new s_2(new n0_2(registrationBuilder, (o_2) registrationBuilder.listenerHolder, null, registrationBuilder.retained, registrationBuilder.featureId), new o0_2(registrationBuilder, key), (Runnable) registrationBuilder.completion));
    }

    /**
     * Plain pass-through to the base client; all connection setup happens there.
     */
    public FusedLocationClient(Context context, Activity activity, Api api, e_2 apiOptions, k_2 googleApiSettings) {
        super(context, activity, api, apiOptions, googleApiSettings);
    }
}
