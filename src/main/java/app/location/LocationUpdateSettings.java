package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 23; writeToParcel mirrors its reads.
 */
public class LocationUpdateSettings extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);

    public boolean field1;
    public long field2;
    public float field3;
    public long field4;
    public int field5;

    public LocationUpdateSettings(boolean field1, long field2, float field3, long field4, int field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, field1);
        SafeParcelWriter.writeLong(out, 2, field2);
        SafeParcelWriter.writeFloat(out, 3, field3);
        SafeParcelWriter.writeLong(out, 4, field4);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
