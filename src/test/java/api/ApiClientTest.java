/*
 * Robolectric tests that drive ApiClient against a local BackendServer and check which ApiCallback
 * branch a request reaches. Each test starts a server after resetting FirebaseAuth. Most tests
 * then send one request through an ApiClient entry point and poll the main looper until the
 * Recorder logs a call. Cases covered are a JSON reply, a reply that depends on the user id in
 * preferences, an error status, a stopped server, a cancelled request, and how ApiClient
 * classifies Volley errors.
 */
package api;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import in.nortavia.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ApiCallback;
import network.ApiRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The handle from the latest start, used to build a URL and to stop the server.
     */
    private BackendServer server;

    /** Records which branch a request reached, in order. */
    private static final class Recorder implements ApiCallback {
        /**
         * Holds response bodies, or the "error" and "network" markers, in delivery order. Tests
         * compare the whole list, so a second call would fail them.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void onResponse(String response) {
            calls.add(response);
        }

        @Override
        public void onError() {
            calls.add("error");
        }

        @Override
        public void onNetworkError() {
            calls.add("network");
        }
    }

    @Before
    public void startBackend() {
        com.google.firebase.auth.FirebaseAuth.resetForTest();
        server = BackendServer.start();
    }

    /**
     * Sleeps 20 ms per pass and idles the main looper so queued callbacks run, stopping once a
     * call is recorded or time runs out. It never fails on its own, so a timeout only shows up in
     * the caller's checks.
     */
    private static void awaitCall(Recorder recorder, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (recorder.calls.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static HashMap<String, String> action(String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", action);
        return params;
    }

    @Test
    public void stateListReachesOnResponseFromTheBackend() throws Exception {
        Recorder recorder = new Recorder();
        ApiClient.request(ApiUrls.STATE_URL, new HashMap<>(), context, recorder);
        awaitCall(recorder, 10000);

        JSONArray states = new JSONArray(recorder.calls.get(0));
        assertEquals("Gujarat", states.getJSONObject(0).getString("v"));
    }

    @Test
    public void theSignedInUserIsSentWithEveryRequest() throws Exception {
        // Stores the user id under "userID" in the "MySP" preferences. commit() writes
        // synchronously, so the request sees the id.
        context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putString("userID", "broker-1").commit();
        Recorder recorder = new Recorder();
        ApiClient.sendRequest(ApiUrls.PROFILE, action("VIEW"), context, recorder);
        awaitCall(recorder, 10000);

        assertEquals("Ramesh Patel", new JSONObject(recorder.calls.get(0)).getString("full_name"));
    }

    @Test
    public void anErrorReplyGoesToOnError() throws Exception {
        // No signed-in user: the report list is refused with 401.
        Recorder recorder = new Recorder();
        ApiClient.send(ApiUrls.REPORT_URL, action("REPORT_LIST"), context, recorder);
        awaitCall(recorder, 10000);

        assertEquals(List.of("error"), recorder.calls);
    }

    @Test
    public void aStoppedServerGivesTheNetworkFailure() throws Exception {
        // The URL is built while the server runs, so the request goes to the address the server
        // had before it stopped.
        String url = server.url("getState");
        server.stop();
        try {
            Recorder recorder = new Recorder();
            ApiClient.post(url, new HashMap<>(), context, recorder);
            awaitCall(recorder, 10000);

            assertEquals(List.of("network"), recorder.calls);
        } finally {
            // Starts a server again whether or not the assertion passed.
            BackendServer.start();
        }
    }

    @Test
    public void aCancelledRequestDeliversNothing() throws Exception {
        Recorder recorder = new Recorder();
        ApiRequest request = ApiClient.request(ApiUrls.STATE_URL, new HashMap<>(), context, recorder);
        // Cancelled right after it is queued. The 1.5 s wait gives any late delivery time to reach
        // the recorder.
        request.cancel();
        awaitCall(recorder, 1500);

        assertTrue(request.isCanceled());
        assertTrue(recorder.calls.isEmpty());
    }

    @Test
    public void aTimeoutIsANetworkFailureButAnErrorStatusIsNot() {
        assertTrue(ApiClient.isNetworkFailure(new TimeoutError()));
        // A 500 ServerError with an empty body counts as an error reply, not a network failure.
        assertFalse(ApiClient.isNetworkFailure(new ServerError(new NetworkResponse(500, new byte[0], false, 0, List.of()))));
    }
}
