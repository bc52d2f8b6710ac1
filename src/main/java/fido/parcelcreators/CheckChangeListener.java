package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 3; writeToParcel mirrors its reads.
 */
public class CheckChangeListener extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(3);

    public int i;
    public short s;
    public short s2;

    public CheckChangeListener(int i, short s, short s2) {
        this.i = i;
        this.s = s;
        this.s2 = s2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, i);
        SafeParcelWriter.writeShort(out, 2, s);
        SafeParcelWriter.writeShort(out, 3, s2);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
