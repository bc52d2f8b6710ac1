/*
 * Serialises an error to a JSON string holding error_message and, only when timestamp is set,
 * timestamp. errorCode is not written.
 */
package app.error;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorDetails {

    public String errorCode;
    public String errorMessage;
    public Long timestamp;

    @Override
    public final String toString() {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject();
            String msg;
            if (Objects.isNull(timestamp)) {
                msg = errorMessage;
            } else {
                jsonObject.put("timestamp", timestamp);
                msg = errorMessage;
            }
            jsonObject.put("error_message", msg);
        } catch (JSONException jsonException) {
            // A JSONException makes toString return null rather than a partial object.
            jsonObject = null;
        }

        return Objects.isNull(jsonObject) ? null : jsonObject.toString();
    }
}
