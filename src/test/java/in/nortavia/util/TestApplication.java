package in.nortavia.util;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app's Application for the tests (robolectric.properties). It starts the backend stand-in
 * before the app, so the base URL that ApiUrls reads once is the stand-in's whatever test runs
 * first; after each test it cancels the backend requests still in flight, so a late reply can't
 * reach the next test's screens.
 */
public class TestApplication extends Application implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        backend.BackendServer.start();
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            // The private static field "queue" is read by name; renaming it makes every test end
            // with IllegalStateException.
            Field field = api.ApiClient.class.getDeclaredField("queue");
            field.setAccessible(true);
            RequestQueue queue = (RequestQueue) field.get(null);
            // The queue is null when no backend request has been made yet.
            if (queue != null) {
                // A predicate that is always true cancels every queued request, whatever its tag.
                queue.cancelAll(request -> true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
