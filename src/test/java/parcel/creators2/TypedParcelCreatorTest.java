/*
 * Robolectric tests that write objects into a fresh Parcel, rewind it, read a new object back
 * through a creator and compare its fields with what was written. One read goes through the
 * class's static CREATOR. The others go through TypedParcelCreator and ParcelCreator, each built
 * from a number.
 */
package parcel.creators2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.SquareCap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.measurement.UserAttributeParcel;
import parcel.ParcelCreator;

/**
 * A user attribute comes back from its creator as it was written; unset values stay unset. A served
 * polyline comes back through its case with its caps and stroke pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class TypedParcelCreatorTest {

    @Test
    public void userAttributeRoundTrip() {
        UserAttributeParcel written = new UserAttributeParcel("plan", "app", 1234L, "gold");
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without rewinding to 0 the
        // creator would read past what was written.
        parcel.setDataPosition(0);

        UserAttributeParcel read = UserAttributeParcel.CREATOR.createFromParcel(parcel);

        assertEquals(written.type, read.type);
        assertEquals("plan", read.name);
        assertEquals("app", read.origin);
        assertEquals(1234L, read.timestamp);
        assertEquals("gold", read.getValue());
        // Only a string value was given, so both numeric slots must come back null rather than
        // zero.
        assertNull(read.longValue);
        assertNull(read.doubleValue);
    }

    @Test
    public void polylineWithCapsAndPatternRoundTrip() {
        PolylineOptions written = new PolylineOptions().add(new LatLng(12.9, 77.6), new LatLng(13.0, 77.7)).width(6f).color(0xFF0000FF)
                .startCap(new RoundCap()).endCap(new SquareCap()).pattern(Arrays.asList(new Dash(20f), new Gap(10f))).geodesic(true);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        // The cast throws ClassCastException if the creator built from 1 returns anything but a
        // PolylineOptions.
        PolylineOptions read = (PolylineOptions) new TypedParcelCreator(1).createFromParcel(parcel);

        assertEquals(written.getPoints(), read.getPoints());
        assertEquals(6f, read.getWidth(), 0f);
        assertEquals(0xFF0000FF, read.getColor());
        // A new RoundCap is compared here, so this passes only if cap equality goes by value
        // rather than by identity.
        assertEquals(new RoundCap(), read.getStartCap());
        assertEquals(new SquareCap(), read.getEndCap());
        assertEquals(written.getPattern(), read.getPattern());
        assertTrue(read.isGeodesic());

        Parcel cap = Parcel.obtain();
        new RoundCap().writeToParcel(cap, 0);
        cap.setDataPosition(0);
        assertEquals(new RoundCap(), new ParcelCreator(25).createFromParcel(cap));
    }
}
