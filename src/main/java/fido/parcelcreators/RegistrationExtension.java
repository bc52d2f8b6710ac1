package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 10; writeToParcel mirrors its reads.
 */
public class RegistrationExtension extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(10);

    public byte[] bArr8;
    public byte[] bArr9;
    public byte[] bArr10;
    public String[] strArr;

    public RegistrationExtension(byte[] bArr8, byte[] bArr9, byte[] bArr10, String[] strArr) {
        this.bArr8 = bArr8;
        this.bArr9 = bArr9;
        this.bArr10 = bArr10;
        this.strArr = strArr;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 2, bArr8, false);
        SafeParcelWriter.writeByteArray(out, 3, bArr9, false);
        SafeParcelWriter.writeByteArray(out, 4, bArr10, false);
        SafeParcelWriter.writeStringArray(out, 5, strArr, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
