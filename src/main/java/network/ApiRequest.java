package network;

import com.android.volley.Request;

/**
 * A request sent by {@link api.ApiClient}; cancelling it means no callback will be delivered.
 */
public final class ApiRequest {

    private final Request<?> request;

    public ApiRequest(Request<?> request) {
        this.request = request;
    }

    public void cancel() {
        // Volley skips delivery for a cancelled request. A callback already delivered is not
        // undone.
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
