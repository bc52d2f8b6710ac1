package fido.parcelcreators;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 13; writeToParcel mirrors its reads.
 */
public class RegistrationResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(13);

    public RegistrationRequest registrationRequest;
    public Uri uri;
    public byte[] bArr11;

    public RegistrationResponse(RegistrationRequest registrationRequest, Uri uri, byte[] bArr11) {
        this.registrationRequest = registrationRequest;
        this.uri = uri;
        this.bArr11 = bArr11;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, registrationRequest, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, uri, flags, false);
        SafeParcelWriter.writeByteArray(out, 4, bArr11, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
