package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 9; writeToParcel mirrors its reads.
 */
public class ResponseExtension extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(9);

    public byte[] bArr;
    public byte[] bArr4;
    public byte[] bArr5;
    public byte[] bArr6;
    public byte[] bArr7;

    public ResponseExtension(byte[] bArr, byte[] bArr4, byte[] bArr5, byte[] bArr6, byte[] bArr7) {
        this.bArr = bArr;
        this.bArr4 = bArr4;
        this.bArr5 = bArr5;
        this.bArr6 = bArr6;
        this.bArr7 = bArr7;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 2, bArr, false);
        SafeParcelWriter.writeByteArray(out, 3, bArr4, false);
        SafeParcelWriter.writeByteArray(out, 4, bArr5, false);
        SafeParcelWriter.writeByteArray(out, 5, bArr6, false);
        SafeParcelWriter.writeByteArray(out, 6, bArr7, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
