package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by TypedParcelCreator case 2; writeToParcel mirrors its reads.
 */
public class TileStyle extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(2);

    public byte[] bytes;
    public int intValue;
    public int int2;

    public TileStyle(byte[] bytes, int intValue, int int2) {
        this.bytes = bytes;
        this.intValue = intValue;
        this.int2 = int2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, intValue);
        SafeParcelWriter.writeInt(out, 3, int2);
        SafeParcelWriter.writeByteArray(out, 4, bytes, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
