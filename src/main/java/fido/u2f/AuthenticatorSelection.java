package fido.u2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fido.parcelcreators.VariantParcelCreator;
import java.util.ArrayList;

/**
 * Parcelable data read by VariantParcelCreator case 23; writeToParcel mirrors its reads.
 */
public class AuthenticatorSelection extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(23);

    public int i5;
    public byte[] bArr16;
    public String str6;
    public ArrayList arrayList;

    public AuthenticatorSelection(int i5, byte[] bArr16, String str6, ArrayList arrayList) {
        this.i5 = i5;
        this.bArr16 = bArr16;
        this.str6 = str6;
        this.arrayList = arrayList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, i5);
        SafeParcelWriter.writeByteArray(out, 2, bArr16, false);
        SafeParcelWriter.writeString(out, 3, str6, false);
        SafeParcelWriter.writeTypedList(out, 4, arrayList, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
