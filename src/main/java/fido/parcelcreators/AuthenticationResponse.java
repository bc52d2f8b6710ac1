package fido.parcelcreators;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 14; writeToParcel mirrors its reads.
 */
public class AuthenticationResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(14);

    public AuthenticationRequest authenticationRequest;
    public Uri uri2;
    public byte[] bArr12;

    public AuthenticationResponse(AuthenticationRequest authenticationRequest, Uri uri2, byte[] bArr12) {
        this.authenticationRequest = authenticationRequest;
        this.uri2 = uri2;
        this.bArr12 = bArr12;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, authenticationRequest, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, uri2, flags, false);
        SafeParcelWriter.writeByteArray(out, 4, bArr12, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
