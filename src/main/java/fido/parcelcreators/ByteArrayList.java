package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 17; writeToParcel mirrors its reads.
 */
public class ByteArrayList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(17);

    public byte[][] arrays;

    public ByteArrayList(byte[][] arrays) {
        this.arrays = arrays;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArrayArray(out, 1, arrays, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
