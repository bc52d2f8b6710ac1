package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 21; writeToParcel mirrors its reads.
 */
public class TransportOption extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(21);

    public String name;
    public Integer integerValue;

    public TransportOption(String name, Integer integerValue) {
        this.name = name;
        this.integerValue = integerValue;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeIntegerObject(out, 3, integerValue, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
