package fido.u2f;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fido.parcelcreators.VariantParcelCreator;

/**
 * Parcelable data read by VariantParcelCreator case 27; writeToParcel mirrors its reads.
 */
public class SignRequestHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(27);

    public AuthenticatorSelection authenticatorSelection;
    public String str9;
    public String str10;

    public SignRequestHolder(AuthenticatorSelection authenticatorSelection, String str9, String str10) {
        this.authenticatorSelection = authenticatorSelection;
        this.str9 = str9;
        this.str10 = str10;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, authenticatorSelection, flags, false);
        SafeParcelWriter.writeString(out, 3, str9, false);
        SafeParcelWriter.writeString(out, 4, str10, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
