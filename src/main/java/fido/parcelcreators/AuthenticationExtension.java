package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 11; writeToParcel mirrors its reads.
 */
public class AuthenticationExtension extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(11);

    public int i2;
    public String str2;
    public int i3;

    public AuthenticationExtension(int i2, String str2, int i3) {
        this.i2 = i2;
        this.str2 = str2;
        this.i3 = i3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, i2);
        SafeParcelWriter.writeString(out, 3, str2, false);
        SafeParcelWriter.writeInt(out, 4, i3);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
