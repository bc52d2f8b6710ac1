package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 19; writeToParcel mirrors its reads.
 */
public class ProfileInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(19);

    public String firstString;
    public String secondString;
    public byte[] bytes;
    public ResponseExtension responseExtension;
    public RegistrationExtension registrationExtension;
    public AuthenticationExtension authenticationExtension;
    public RequestExtension requestExtension;
    public String thirdString;

    public ProfileInfo(String firstString, String secondString, byte[] bytes, ResponseExtension responseExtension, RegistrationExtension registrationExtension, AuthenticationExtension authenticationExtension, RequestExtension requestExtension, String thirdString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.bytes = bytes;
        this.responseExtension = responseExtension;
        this.registrationExtension = registrationExtension;
        this.authenticationExtension = authenticationExtension;
        this.requestExtension = requestExtension;
        this.thirdString = thirdString;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, firstString, false);
        SafeParcelWriter.writeString(out, 2, secondString, false);
        SafeParcelWriter.writeByteArray(out, 3, bytes, false);
        SafeParcelWriter.writeParcelable(out, 4, responseExtension, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, registrationExtension, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, authenticationExtension, flags, false);
        SafeParcelWriter.writeParcelable(out, 7, requestExtension, flags, false);
        SafeParcelWriter.writeString(out, 8, thirdString, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
