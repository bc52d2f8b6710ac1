/*
 * Completes one TaskCompletionSource from four entry points. A Task continuation relays a
 * Location. A result holder maps a location-settings status to success or an exception. Success
 * and failure listeners turn a token lookup into a CaptchaTokenResult. Each method writes only to
 * completionSource, and which one runs depends on where the instance was registered.
 */
package app.location;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuthException;

import captcha.CaptchaTokenResult;

// Shared adapter used as task continuation, result holder and success/failure listener.
public final class LocationTaskAdapter implements Continuation, BaseImplementation.ResultHolder, OnSuccessListener, OnFailureListener {
    public final TaskCompletionSource completionSource;

    public LocationTaskAdapter(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("m", "Failed to get reCAPTCHA token with error [" + exception.getMessage() + "]- calling backend without app verification");
        // Only a FirebaseAuthException whose error code ends in UNAUTHORIZED_DOMAIN fails the
        // task. Every other failure, for example a code ending in INTERNAL_ERROR, completes the
        // task with an all-null CaptchaTokenResult.
        if (!(exception instanceof FirebaseAuthException) || !((FirebaseAuthException) exception).getErrorCode().endsWith("UNAUTHORIZED_DOMAIN")) {
            this.completionSource.setResult(new CaptchaTokenResult(null, null, null));
        } else {
            this.completionSource.setException(exception);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value is cast to String, so attaching this listener to a task of another
        // result type throws ClassCastException.
        this.completionSource.setResult(new CaptchaTokenResult(null, null, (String) obj));
    }

    @Override
    public final void setResult(Object obj) {
        Status status = ((com.google.android.gms.location.LocationSettingsResult) obj).getStatus();
        // The checks run in order. Success gives EmptyResult, a status with a resolution becomes
        // ResolvableApiException, and anything else becomes a plain ApiException.
        if (status.isSuccess()) {
            this.completionSource.setResult(new EmptyResult());
        } else if (status.hasResolution()) {
            this.completionSource.setException(new ResolvableApiException(status));
        } else {
            this.completionSource.setException(new ApiException(status));
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        this.completionSource.setException(new ApiException(status));
    }

    @Override
    public final Object then(Task task) {
        boolean isSuccessful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = this.completionSource;
        if (isSuccessful) {
            // The try variants are used because the target source may already be complete, for
            // example through token cancellation, and the plain setters would throw.
            taskCompletionSource.trySetResult((Location) task.getResult());
            return null;
        }
        Exception exception = task.getException();
        s0_2.m(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }

    // The extra int only selects this constructor; it is not stored.
    public LocationTaskAdapter(TaskCompletionSource taskCompletionSource, int kind) {
        this.completionSource = taskCompletionSource;
    }
}
