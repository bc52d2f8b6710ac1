/*
 * Carries a list of location requests plus alwaysShow and needBle flags, and writes them to a
 * Parcel as three numbered fields.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import helpers.ParcelWriter;
import parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationSettingsRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationSettingsRequest> CREATOR = new ParcelCreator(12);
    public final List requests;
    public final boolean alwaysShow;
    public final boolean needBle;

    public LocationSettingsRequest(ArrayList requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
        this.alwaysShow = alwaysShow;
        this.needBle = needBle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        // Collections.unmodifiableList throws NullPointerException on null, so requests must be
        // non-null by the time this object is written.
        ParcelWriter.writeList(parcel, 1, Collections.unmodifiableList(this.requests), false);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        // Booleans are written as ints: alwaysShow true and needBle false write 1 and then 0.
        parcel.writeInt(this.alwaysShow ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.needBle ? 1 : 0);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
