/*
 * Checks that the listener key of a looper-bound ListenerHolder from HolderAdapter equals what
 * newListenerHolder returns for the same callback and type name, and that an empty type name
 * throws IllegalArgumentException.
 */
package app.signin;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class HolderAdapterTest {

    @Test
    public void unregisterKeyMatchesTheRegisteredHolderAndNeedsAType() {
        Object callback = new Object();
        ListenerHolder holder = HolderAdapter.newLooperListenerHolder(Looper.getMainLooper(), callback, "LocationCallback");
        assertEquals(holder.getListenerKey(), HolderAdapter.newListenerHolder(callback, "LocationCallback"));
        assertThrows(IllegalArgumentException.class, () -> HolderAdapter.newListenerHolder(callback, ""));
    }
}
