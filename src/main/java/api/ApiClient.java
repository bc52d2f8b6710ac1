package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;
import java.util.Map;

import network.ApiCallback;
import network.ApiRequest;

/**
 * Posts form parameters to the app's backend over Volley and hands the reply text to an
 * {@link ApiCallback} on the main thread. The callers name it request, sendRequest, send and
 * post; all four are the same call.
 * <p>
 * The server learns who the user is from two headers taken from the app's "MySP" preferences:
 * {@code X-User-Id} (the id the server gave at sign-in, "userID") and {@code X-User-Email}
 * (the signed-in account's email, "emailIDD"). Either is left out while empty.
 */
public final class ApiClient {

    /** The callers' request timeout: 30 s, one try. */
    public static final int TIMEOUT_MS = 30000;

    /**
     * One queue for the whole process, created on first use.
     */
    private static RequestQueue queue;

    private ApiClient() {
    }

    public static ApiRequest request(String url, HashMap<String, String> params, Context context, ApiCallback callback) {
        // The application context keeps the queue and preferences from holding an Activity; the
        // given context is used only when there is none.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Map<String, String> headers = identity(app);
        // Success passes the body text on; a failure goes to onNetworkError or onError, never
        // both.
        StringRequest request = new StringRequest(StringRequest.Method.POST, url, callback::onResponse, error -> {
            if (isNetworkFailure(error)) {
                callback.onNetworkError();
            } else {
                callback.onError();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley reads this map when it builds the body, so changes made to it before
                // sending are sent too.
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The identity headers are read once, when the request is built, so a later
                // sign-in doesn't change them.
                return headers;
            }
        };
        // 30 s timeout and no retries, so each call sends the POST once from here.
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        // No caching, so every call reaches the server.
        request.setShouldCache(false);
        queue(app).add(request);
        return new ApiRequest(request);
    }

    public static ApiRequest sendRequest(String url, HashMap<String, String> params, Context context, ApiCallback callback) {
        return request(url, params, context, callback);
    }

    public static ApiRequest send(String url, HashMap<String, String> params, Context context, ApiCallback callback) {
        return request(url, params, context, callback);
    }

    public static ApiRequest post(String url, HashMap<String, String> params, Context context, ApiCallback callback) {
        return request(url, params, context, callback);
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean hasInternetAccess(Context context) {
        return isNetworkAvailable(context);
    }

    /** Connectivity changed (NetworkChangeReceiver): tells the user when the connection is gone. */
    public static void handleNetworkChange(Context context) {
        if (!isNetworkAvailable(context)) {
            // Only the loss is announced; reconnecting shows nothing.
            Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    /** No reply at all (refused, unreachable, timed out) as against an error reply. */
    static boolean isNetworkFailure(VolleyError error) {
        // An error that carries a reply, such as HTTP 500, goes to onError even when its type is
        // one of these.
        return error.networkResponse == null
                && (error instanceof NoConnectionError || error instanceof NetworkError || error instanceof TimeoutError);
    }

    private static Map<String, String> identity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MySP", Context.MODE_PRIVATE);
        Map<String, String> headers = new HashMap<>();
        String userId = prefs.getString("userID", "");
        String email = prefs.getString("emailIDD", "");
        // Before the session is stored (IS_USER_EXIST, sign-up) the account is the signed-in one.
        FirebaseUser account = FirebaseAuth.getInstance().getCurrentUser();
        // A stored email wins; the account's email only fills an empty one.
        if (email.isEmpty() && account != null && account.getEmail() != null) {
            email = account.getEmail();
        }
        // An empty value leaves the header out rather than sending it blank.
        if (!userId.isEmpty()) {
            headers.put("X-User-Id", userId);
        }
        if (!email.isEmpty()) {
            headers.put("X-User-Email", email);
        }
        return headers;
    }

    /**
     * Synchronized so two threads can't each create a queue.
     */
    private static synchronized RequestQueue queue(Context context) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        return queue;
    }
}
