package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 18; writeToParcel mirrors its reads.
 */
public class RegistrationRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(18);

    public PublicKeyCredentialRpEntity credentialEntry;
    public ClientIdentity clientIdentity;
    public byte[] bytes;
    public ArrayList transportOptions;
    public Double doubleValue;
    public ArrayList descriptors;
    public AttestationConveyance attestationConveyance;
    public Integer integerValue;
    public ExtensionSet extensionSet;
    public String name;
    public CredentialExtension credentialExtension;

    public RegistrationRequest(PublicKeyCredentialRpEntity credentialEntry, ClientIdentity clientIdentity, byte[] bytes, ArrayList transportOptions, Double doubleValue, ArrayList descriptors, AttestationConveyance attestationConveyance, Integer integerValue, ExtensionSet extensionSet, String name, CredentialExtension credentialExtension) {
        this.credentialEntry = credentialEntry;
        this.clientIdentity = clientIdentity;
        this.bytes = bytes;
        this.transportOptions = transportOptions;
        this.doubleValue = doubleValue;
        this.descriptors = descriptors;
        this.attestationConveyance = attestationConveyance;
        this.integerValue = integerValue;
        this.extensionSet = extensionSet;
        this.name = name;
        this.credentialExtension = credentialExtension;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, credentialEntry, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, clientIdentity, flags, false);
        SafeParcelWriter.writeByteArray(out, 4, bytes, false);
        SafeParcelWriter.writeTypedList(out, 5, transportOptions, false);
        SafeParcelWriter.writeDoubleObject(out, 6, doubleValue, false);
        SafeParcelWriter.writeTypedList(out, 7, descriptors, false);
        SafeParcelWriter.writeParcelable(out, 8, attestationConveyance, flags, false);
        SafeParcelWriter.writeIntegerObject(out, 9, integerValue, false);
        SafeParcelWriter.writeParcelable(out, 10, extensionSet, flags, false);
        SafeParcelWriter.writeString(out, 11, name, false);
        SafeParcelWriter.writeParcelable(out, 12, credentialExtension, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
