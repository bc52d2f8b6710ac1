/*
 * Writes four fields into a SafeParcelable object under ids 2 to 5. The static CREATOR, built with
 * case 25, reads them back.
 */
package wallet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 25; writeToParcel mirrors its reads.
 */
public class CardInfo extends AbstractSafeParcelable {

    /**
     * TypedParcelCreator picks its reading branch by this number, so it must stay the case that
     * reads ids 2 to 5 with these types.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(25);

    public String field2;
    public int intValue;
    public int intValue2;
    public String field3;

    public CardInfo(String field2, int intValue, int intValue2, String field3) {
        this.field2 = field2;
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The field ids, not the constructor order, tie each value to the reader: field3 goes in
        // as id 3, before the two ints at ids 4 and 5.
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeInt(out, 4, intValue);
        SafeParcelWriter.writeInt(out, 5, intValue2);
        // Writes the object's length into the header reserved at start; the reader uses it to find
        // where the object ends.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
