package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 8; writeToParcel mirrors its reads.
 */
public class ActionTarget extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(8);

    public byte[] bArr;
    public boolean z2;

    public ActionTarget(byte[] bArr, boolean z2) {
        this.bArr = bArr;
        this.z2 = z2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, z2);
        SafeParcelWriter.writeByteArray(out, 2, bArr, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
