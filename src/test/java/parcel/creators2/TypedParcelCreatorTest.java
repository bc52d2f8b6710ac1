package parcel.creators2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.measurement.UserAttributeParcel;

/**
 * A user attribute comes back from its creator as it was written; unset values stay unset.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    @Test
    public void userAttributeRoundTrip() {
        UserAttributeParcel written = new UserAttributeParcel("plan", "app", 1234L, "gold");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        UserAttributeParcel read = UserAttributeParcel.CREATOR.createFromParcel(parcel);

        assertEquals(written.type, read.type);
        assertEquals("plan", read.name);
        assertEquals("app", read.origin);
        assertEquals(1234L, read.timestamp);
        assertEquals("gold", read.getValue());
        assertNull(read.longValue);
        assertNull(read.doubleValue);
    }
}
