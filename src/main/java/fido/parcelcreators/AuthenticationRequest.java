package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 22; writeToParcel mirrors its reads.
 */
public class AuthenticationRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(22);

    public byte[] bytes;
    public Double doubleValue;
    public String firstString;
    public ArrayList descriptors;
    public Integer integerValue;
    public ExtensionSet extensionSet;
    public String secondString;
    public CredentialExtension credentialExtension;
    public Long longValue;

    public AuthenticationRequest(byte[] bytes, Double doubleValue, String firstString, ArrayList descriptors, Integer integerValue, ExtensionSet extensionSet, String secondString, CredentialExtension credentialExtension, Long longValue) {
        this.bytes = bytes;
        this.doubleValue = doubleValue;
        this.firstString = firstString;
        this.descriptors = descriptors;
        this.integerValue = integerValue;
        this.extensionSet = extensionSet;
        this.secondString = secondString;
        this.credentialExtension = credentialExtension;
        this.longValue = longValue;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 2, bytes, false);
        SafeParcelWriter.writeDoubleObject(out, 3, doubleValue, false);
        SafeParcelWriter.writeString(out, 4, firstString, false);
        SafeParcelWriter.writeTypedList(out, 5, descriptors, false);
        SafeParcelWriter.writeIntegerObject(out, 6, integerValue, false);
        SafeParcelWriter.writeParcelable(out, 7, extensionSet, flags, false);
        SafeParcelWriter.writeString(out, 8, secondString, false);
        SafeParcelWriter.writeParcelable(out, 9, credentialExtension, flags, false);
        SafeParcelWriter.writeLongObject(out, 10, longValue, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
