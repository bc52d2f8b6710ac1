/*
 * Writes ten strings and one boolean into a SafeParcelable object under ids 2 to 12, with no field
 * at id 1. The CREATOR built with 29 reads them back.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator default case; writeToParcel mirrors its reads.
 */
public class WalletItem extends AbstractSafeParcelable {

    /**
     * This number has to select the reading branch that expects exactly this id and type layout.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(29);

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String n;
    public boolean o;
    public String p;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids follow the field order, except that n takes id 10 and p takes id 12, around the
        // boolean.
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        SafeParcelWriter.writeString(out, 4, c, false);
        SafeParcelWriter.writeString(out, 5, d, false);
        SafeParcelWriter.writeString(out, 6, e, false);
        SafeParcelWriter.writeString(out, 7, f, false);
        SafeParcelWriter.writeString(out, 8, g, false);
        SafeParcelWriter.writeString(out, 9, h, false);
        SafeParcelWriter.writeString(out, 10, n, false);
        // The only non-string field sits at id 11, so the reader must read id 11 as a boolean and
        // every other id as a string.
        SafeParcelWriter.writeBoolean(out, 11, o);
        SafeParcelWriter.writeString(out, 12, p, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
