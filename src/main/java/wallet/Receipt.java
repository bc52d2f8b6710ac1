/*
 * Writes a string as field 2 and a Bundle as field 3 of a SafeParcelable object. The CREATOR with
 * case 28 restores them.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 28; writeToParcel mirrors its reads.
 */
public class Receipt extends AbstractSafeParcelable {

    /**
     * The case number must match the reader that takes field 2 as a string and field 3 as a
     * Bundle.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(28);

    public String a;
    public Bundle b;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        // With the false flag a null bundle or string writes no field, and the reader leaves it
        // unset.
        SafeParcelWriter.writeBundle(out, 3, b, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
