package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 8; writeToParcel mirrors its reads.
 */
public class TimeWindow extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);

    public int field2;
    public long field1;
    public boolean field3;

    public TimeWindow(int field2, long field1, boolean field3) {
        this.field2 = field2;
        this.field1 = field1;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeBoolean(out, 3, field3);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
