package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 7; writeToParcel mirrors its reads.
 */
public class AttestationBytes extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(7);

    public byte[] bArr2;
    public byte[] bArr3;

    public AttestationBytes(byte[] bArr2, byte[] bArr3) {
        this.bArr2 = bArr2;
        this.bArr3 = bArr3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 1, bArr2, false);
        SafeParcelWriter.writeByteArray(out, 2, bArr3, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
