package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 18; writeToParcel mirrors its reads.
 */
public class ActivityEvent extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(18);

    public int field1;
    public int field2;
    public int field3;
    public int field4;

    public ActivityEvent(int field1, int field2, int field3, int field4) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeInt(out, 4, field4);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
