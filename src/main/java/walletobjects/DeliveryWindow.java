/*
 * Holds two strings and a typed list of Parcelables, written as one SafeParcel object for the
 * TypedParcelCreator built with index 17.
 */
package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 17; writeToParcel mirrors its reads.
 */
public class DeliveryWindow extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(17);

    public String a;
    public String b;
    public ArrayList c;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        // writeTypedList writes the element count followed by each element through its own
        // writeToParcel, so the elements of c must be Parcelable. A null c is omitted.
        SafeParcelWriter.writeTypedList(out, 4, c, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
