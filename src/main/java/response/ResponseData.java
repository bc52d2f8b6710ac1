package response;

import com.android.volley.VolleyError;

/**
 * A parsed network response: its result, or the error when the request failed.
 */
public final class ResponseData {
    public final Object result;
    public final VolleyError error;

    public ResponseData(Object result, VolleyError error) {
        this.result = result;
        this.error = error;
    }

    /**
     * Success rests on error alone; a null result with no error still counts.
     */
    public final boolean isSuccess() {
        return error == null;
    }
}
