/*
 * Pairs a Status with the LocationSettingsStates it describes. It exposes the status through the
 * Result interface and writes both to a Parcel as nested parcelables.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import helpers.ParcelWriter;
import parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationSettingsResponse extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<LocationSettingsResponse> CREATOR = new ParcelCreator(13);

    public final Status status;
    public final LocationSettingsStates settings;

    public LocationSettingsResponse(Status status, LocationSettingsStates locationSettingsStates) {
        this.status = status;
        this.settings = locationSettingsStates;
    }

    @Override
    public final Status getStatus() {
        // Returns the stored status as given, so it is null if the object was built with null.
        return this.status;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        // The incoming flags i are passed on to both nested writes, so the children are written
        // with the same parcel flags as this object.
        ParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
        ParcelWriter.writeParcelable(parcel, 2, this.settings, i, false);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
