/*
 * Holds a list of strings and writes it as field 1 of a SafeParcelable object. The CREATOR with
 * case 26 reads it back.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 26; writeToParcel mirrors its reads.
 */
public class ItemList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(26);

    public ArrayList a;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The raw list is written as a string list, so its elements must be strings. A null list
        // with the false flag writes no field.
        SafeParcelWriter.writeStringList(out, 1, a, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
