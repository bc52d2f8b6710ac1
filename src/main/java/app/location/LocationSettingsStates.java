/*
 * Snapshot of six boolean flags: usable and present for GPS, network location and BLE. They are
 * written to a Parcel as six int fields, numbered 1 to 6 in constructor order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import helpers.ParcelWriter;
import parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationSettingsStates extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationSettingsStates> CREATOR = new ParcelCreator(14);

    public final boolean gpsUsable;
    public final boolean networkLocationUsable;
    public final boolean bleUsable;
    public final boolean gpsPresent;
    public final boolean networkLocationPresent;
    public final boolean blePresent;

    /**
     * All six parameters are boolean, so swapping two compiles silently. The usable flags come
     * first, then the present flags, each in GPS, network, BLE order.
     */
    public LocationSettingsStates(boolean gpsUsable, boolean networkLocationUsable, boolean bleUsable, boolean gpsPresent, boolean networkLocationPresent, boolean blePresent) {
        this.gpsUsable = gpsUsable;
        this.networkLocationUsable = networkLocationUsable;
        this.bleUsable = bleUsable;
        this.gpsPresent = gpsPresent;
        this.networkLocationPresent = networkLocationPresent;
        this.blePresent = blePresent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // Each flag is written as 1 or 0. States (true, false, true, true, true, false) produce
        // the ints 1, 0, 1, 1, 1, 0 in fields 1 through 6.
        parcel.writeInt(this.gpsUsable ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.networkLocationUsable ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.bleUsable ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.gpsPresent ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 5, 4);
        parcel.writeInt(this.networkLocationPresent ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 6, 4);
        parcel.writeInt(this.blePresent ? 1 : 0);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
