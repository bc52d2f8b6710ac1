package fido.u2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fido.parcelcreators.VariantParcelCreator;

/**
 * Parcelable data read by VariantParcelCreator case 25; writeToParcel mirrors its reads.
 */
public class ChannelRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(25);

    public int i6;
    public String str7;
    public byte[] bArr17;
    public String str;

    public ChannelRequest(int i6, String str7, byte[] bArr17, String str) {
        this.i6 = i6;
        this.str7 = str7;
        this.bArr17 = bArr17;
        this.str = str;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, i6);
        SafeParcelWriter.writeString(out, 2, str7, false);
        SafeParcelWriter.writeByteArray(out, 3, bArr17, false);
        SafeParcelWriter.writeString(out, 4, str, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
