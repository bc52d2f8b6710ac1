/*
 * Sends a string, a long and an int under field ids 1, 2 and 3, in constructor order.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 8; writeToParcel mirrors its reads.
 */
public class TimedValue extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(8);

    public String str;
    public long longValue;
    public int intValue;

    public TimedValue(String str, long longValue, int intValue) {
        this.str = str;
        this.longValue = longValue;
        this.intValue = intValue;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null str leaves id 1 out. The long and the int are always written, even when zero.
        SafeParcelWriter.writeString(out, 1, str, false);
        SafeParcelWriter.writeLong(out, 2, longValue);
        SafeParcelWriter.writeInt(out, 3, intValue);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
