package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 16; writeToParcel mirrors its reads.
 */
public class SignatureData extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(16);

    public long j;
    public byte[] bArr13;
    public byte[] bArr14;
    public byte[] bArr15;

    public SignatureData(long j, byte[] bArr13, byte[] bArr14, byte[] bArr15) {
        this.j = j;
        this.bArr13 = bArr13;
        this.bArr14 = bArr14;
        this.bArr15 = bArr15;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, j);
        SafeParcelWriter.writeByteArray(out, 2, bArr13, false);
        SafeParcelWriter.writeByteArray(out, 3, bArr14, false);
        SafeParcelWriter.writeByteArray(out, 4, bArr15, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
