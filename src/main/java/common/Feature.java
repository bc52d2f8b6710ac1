package common;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 7; writeToParcel mirrors its reads.
 */
public class Feature extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(7);

    public String name;
    public long value;
    public int number;

    public Feature(String name, long value, int number) {
        this.name = name;
        this.value = value;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeInt(out, 2, number);
        SafeParcelWriter.writeLong(out, 3, value);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
