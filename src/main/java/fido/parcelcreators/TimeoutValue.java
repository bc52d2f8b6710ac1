package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 13; writeToParcel mirrors its reads.
 */
public class TimeoutValue extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(13);

    public long value;

    public TimeoutValue(long value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, value);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
