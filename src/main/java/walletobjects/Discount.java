/*
 * Holds two ints, two strings, a double and a long, written under ids 2 to 7 for the
 * TypedParcelCreator built with index 18.
 */
package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 18; writeToParcel mirrors its reads.
 */
public class Discount extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(18);

    public int a;
    public String b;
    public double c;
    public String d;
    public long e;
    public int f;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The numeric fields a, c, e and f are always written, even at 0. The strings b and d are
        // omitted when null.
        SafeParcelWriter.writeInt(out, 2, a);
        SafeParcelWriter.writeString(out, 3, b, false);
        // The double takes an 8-byte field, as does the long e under id 6.
        SafeParcelWriter.writeDouble(out, 4, c);
        SafeParcelWriter.writeString(out, 5, d, false);
        SafeParcelWriter.writeLong(out, 6, e);
        SafeParcelWriter.writeInt(out, 7, f);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
