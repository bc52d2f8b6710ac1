package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 12; writeToParcel mirrors its reads.
 */
public class AttestationConveyance extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(12);

    public String str;
    public Boolean bool;
    public String str3;
    public String str4;

    public AttestationConveyance(String str, Boolean bool, String str3, String str4) {
        this.str = str;
        this.bool = bool;
        this.str3 = str3;
        this.str4 = str4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, str, false);
        SafeParcelWriter.writeBooleanObject(out, 3, bool, false);
        SafeParcelWriter.writeString(out, 4, str3, false);
        SafeParcelWriter.writeString(out, 5, str4, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
