package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the service's settings result: success completes the task with the response, a status
 * that carries a resolution fails it with a ResolvableApiException, any other failure with an
 * ApiException.
 */
public final class SettingsResultListener implements BaseImplementation.ResultHolder<LocationSettingsResult> {
    /**
     * This is completed once per result; TaskCompletionSource throws if it is set a second time.
     */
    public final TaskCompletionSource completionSource;

    public SettingsResultListener(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void setResult(LocationSettingsResult result) {
        Status status = result.getStatus();
        if (status.isSuccess()) {
            this.completionSource.setResult(new LocationSettingsResponse(result));
        } else if (status.hasResolution()) {
            this.completionSource.setException(new ResolvableApiException(status));
        } else {
            this.completionSource.setException(new ApiException(status));
        }
    }

    @Override
    public final void setFailedResult(Status status) {
        // A call that produced no result never offers a resolution.
        this.completionSource.setException(new ApiException(status));
    }
}
