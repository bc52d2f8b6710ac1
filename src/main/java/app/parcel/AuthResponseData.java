package app.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;

/**
 * Parcelable data read by SwitchingParcelCreator case 3; writeToParcel mirrors its reads.
 */
public class AuthResponseData extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(3);

    public String id;
    public String displayName;
    public String givenName;
    public String familyName;
    public Uri profilePictureUri;
    public String password;
    public String idToken;
    public String phoneNumber;
    public PublicKeyCredential profileInfo;

    public AuthResponseData(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String idToken, String phoneNumber, PublicKeyCredential profileInfo) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.idToken = idToken;
        this.phoneNumber = phoneNumber;
        this.profileInfo = profileInfo;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, displayName, false);
        SafeParcelWriter.writeString(out, 3, givenName, false);
        SafeParcelWriter.writeString(out, 4, familyName, false);
        SafeParcelWriter.writeParcelable(out, 5, profilePictureUri, flags, false);
        SafeParcelWriter.writeString(out, 6, password, false);
        SafeParcelWriter.writeString(out, 7, idToken, false);
        SafeParcelWriter.writeString(out, 8, phoneNumber, false);
        SafeParcelWriter.writeParcelable(out, 9, profileInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
