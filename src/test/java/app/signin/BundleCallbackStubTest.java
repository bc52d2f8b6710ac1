/*
 * Feeds hand-built Parcels to onTransact of an anonymous BundleCallbackStub and records which
 * callback each code reaches. Codes 2 to 5 must return true and reach success, progress, result
 * and pending in that order; code 6 must return false and add nothing.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BundleCallbackStubTest {

    private final List<String> calls = new ArrayList<>();

    private final BundleCallbackStub stub = new BundleCallbackStub("svc") {
        // Each override records its own name and the bundle's "k" value, so the calls list shows
        // both the order of dispatch and that the bundle was read back.
        @Override public void onSuccess(Bundle b) { calls.add("success " + b.getString("k")); }
        @Override public void onProgress(Bundle b) { calls.add("progress " + b.getString("k")); }
        @Override public void onResult(Bundle b) { calls.add("result " + b.getString("k")); }
        // This override prints the bundle itself, so a transaction that carries no bundle shows up
        // as "pending null".
        @Override public void onPending(Bundle b) { calls.add("pending " + b); }
    };

    private boolean send(int code, Bundle bundle) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("svc");
        // A leading int marks whether a bundle follows: 0 for null with nothing after it, or 1
        // followed by the bundle's own parcel form.
        data.writeInt(bundle == null ? 0 : 1);
        if (bundle != null) {
            bundle.writeToParcel(data, 0);
        }
        // Rewinds to the start so that onTransact reads from the interface token onwards.
        data.setDataPosition(0);
        return stub.onTransact(code, data, null, 0);
    }

    @Test
    public void codesTwoToFiveReachTheirCallbacksAndOthersAreLeft() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertTrue(send(2, bundle));
        assertTrue(send(3, bundle));
        assertTrue(send(4, bundle));
        assertTrue(send(5, null));
        assertFalse(send(6, bundle));
        assertEquals(List.of("success v", "progress v", "result v", "pending null"), calls);
    }
}
