/*
 * Groups two lists, one of place type entries and one of viewport sets, and writes both as typed
 * lists inside one safe-parcel object.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 4; writeToParcel mirrors its reads.
 */
public class AttributionGroup extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public ArrayList placeTypeEntries;
    public ArrayList viewportSets;

    public AttributionGroup(ArrayList placeTypeEntries, ArrayList viewportSets) {
        this.placeTypeEntries = placeTypeEntries;
        this.viewportSets = viewportSets;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // writeTypedList writes each element through that element's own writeToParcel, so every
        // element must be Parcelable. A null list leaves its id out.
        SafeParcelWriter.writeTypedList(out, 1, placeTypeEntries, false);
        SafeParcelWriter.writeTypedList(out, 2, viewportSets, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
