/*
 * Checks that parcelables round-trip: each value is written to a Parcel, rewound and read back
 * through a creator, then compared field by field or with equals. The two app types use their own
 * CREATOR, while a Play services location request and an identity request are read through
 * ParcelCreator and SwitchingParcelCreator built with a number. The last test hand-writes a
 * safe-parcel object carrying an extra field number to show the reader skips a field it does not
 * know and still consumes the whole object.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.location.GeofencingRequest;
import app.location.LocationSettingsStates;
import app.parcel.SwitchingParcelCreator;

/**
 * The location parcelables the app reads, and a served identity one, come back from their creator
 * as they were written.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The creator reads from the current position, which after writing sits at the end, so the
        // parcel must be rewound to 0.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void settingsStatesAndGeofencingRequestRoundTrip() {
        // The six booleans alternate, so reading any two fields in swapped order would fail one of
        // the asserts below.
        LocationSettingsStates states = (LocationSettingsStates) LocationSettingsStates.CREATOR.createFromParcel(
                written(new LocationSettingsStates(true, false, true, false, true, false)));
        assertTrue(states.gpsUsable);
        assertFalse(states.networkLocationUsable);
        assertTrue(states.bleUsable);
        assertFalse(states.gpsPresent);
        assertTrue(states.networkLocationPresent);
        assertFalse(states.blePresent);

        GeofencingRequest request = (GeofencingRequest) GeofencingRequest.CREATOR.createFromParcel(
                written(new GeofencingRequest(new ArrayList(), 5, "tag", "attribution")));
        assertEquals(0, request.geofences.size());
        assertEquals(5, request.initialTrigger);
        assertEquals("tag", request.tag);
        assertEquals("attribution", request.attributionTag);
    }

    @Test
    public void servedLocationRequestComesBackThroughItsCase() {
        LocationRequest request = LocationRequest.create().setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000L).setFastestInterval(2000L);

        // equals compares the whole request, and the fastest interval is checked on its own as
        // well.
        LocationRequest read = (LocationRequest) new ParcelCreator(10).createFromParcel(written(request));

        assertEquals(request, read);
        assertEquals(2000L, read.getFastestInterval());
    }

    @Test
    public void servedSavePasswordRequestComesBackThroughItsCase() {
        SavePasswordRequest request = SavePasswordRequest.builder()
                .setSignInPassword(new SignInPassword("owner@example.com", "secret")).build();

        // equals and the password getter together show the nested sign-in value came back intact.
        SavePasswordRequest read = (SavePasswordRequest) new SwitchingParcelCreator(1).createFromParcel(written(request));

        assertEquals(request, read);
        assertEquals("secret", read.getSignInPassword().getPassword());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header with the object's size, and finishObjectHeader
        // fills the size in, so the reader knows where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, true);
        // Field 40 sits between fields 1 and 6 and, per the test's name, has no case in the
        // reader, which has to skip it by its recorded length.
        SafeParcelWriter.writeString(parcel, 40, "from a newer writer", false);
        SafeParcelWriter.writeBoolean(parcel, 6, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        LocationSettingsStates states = (LocationSettingsStates) new ParcelCreator(14).createFromParcel(parcel);

        // Field 1 lands in gpsUsable and field 6 in blePresent, following the constructor's order;
        // fields that were not written stay false.
        assertTrue(states.gpsUsable);
        assertTrue(states.blePresent);
        assertFalse(states.networkLocationUsable);
        // A read position equal to the data size shows the whole object was consumed, skipped
        // field included.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
