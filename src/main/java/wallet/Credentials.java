/*
 * Writes an int and two strings under field ids 1 to 3. The CREATOR with case 27 turns such a
 * parcel back into an instance.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 27; writeToParcel mirrors its reads.
 */
public class Credentials extends AbstractSafeParcelable {

    /**
     * This number selects the reading branch in TypedParcelCreator, so it must match the ids and
     * types written below.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(27);

    public int a;
    public String b;
    public String c;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, a);
        // With the false flag a null string writes no field at all, so the reader leaves that
        // field at its default.
        SafeParcelWriter.writeString(out, 2, b, false);
        SafeParcelWriter.writeString(out, 3, c, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
