package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 20; writeToParcel mirrors its reads.
 */
public class CredentialDescriptor extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(20);

    public String name;
    public byte[] bytes;
    public ArrayList transports;

    public CredentialDescriptor(String name, byte[] bytes, ArrayList transports) {
        this.name = name;
        this.bytes = bytes;
        this.transports = transports;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeByteArray(out, 3, bytes, false);
        SafeParcelWriter.writeTypedList(out, 4, transports, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
