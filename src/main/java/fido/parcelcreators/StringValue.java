package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 16; writeToParcel mirrors its reads.
 */
public class StringValue extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(16);

    public String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
