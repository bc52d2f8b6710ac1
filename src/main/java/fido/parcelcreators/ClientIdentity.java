package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 25; writeToParcel mirrors its reads.
 */
public class ClientIdentity extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(25);

    public String first;
    public String second;
    public String third;
    public byte[] bytes;

    public ClientIdentity(String first, String second, String third, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.bytes = bytes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeByteArray(out, 2, bytes, false);
        SafeParcelWriter.writeString(out, 3, first, false);
        SafeParcelWriter.writeString(out, 4, second, false);
        SafeParcelWriter.writeString(out, 5, third, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
