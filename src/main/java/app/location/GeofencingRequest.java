/*
 * Request that bundles geofences, an initial trigger value, a tag and an attribution tag. It has a
 * readable toString and a Parcel writer that emits the four fields in numbered order 1 to 4
 * between beginHeader and finishHeader.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import text.StringUtils;
import helpers.ParcelWriter;
import parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class GeofencingRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<GeofencingRequest> CREATOR = new ParcelCreator(7);
    public final List geofences;
    public final int initialTrigger;
    public final String tag;
    public final String attributionTag;

    public GeofencingRequest(List geofences, int initialTrigger, String tag, String attributionTag) {
        this.geofences = geofences;
        this.initialTrigger = initialTrigger;
        this.tag = tag;
        this.attributionTag = attributionTag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GeofencingRequest[geofences=");
        sb.append(this.geofences);
        sb.append(", initialTrigger=");
        sb.append(this.initialTrigger);
        sb.append(", tag=");
        sb.append(this.tag);
        sb.append(", attributionTag=");
        // For an empty list, trigger 1 and tag home, the builder holds
        // "GeofencingRequest[geofences=[], initialTrigger=1, tag=home, attributionTag=" before
        // this call. StringUtils.appendTail receives it together with attributionTag and the
        // closing bracket, and returns the string.
        return StringUtils.appendTail(sb, this.attributionTag, "]");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The index returned by beginHeader must be passed to finishHeader after the last field,
        // so that the block encloses all four fields.
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.geofences, false);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.initialTrigger);
        ParcelWriter.writeString(parcel, 3, this.tag, false);
        ParcelWriter.writeString(parcel, 4, this.attributionTag, false);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
