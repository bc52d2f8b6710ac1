package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 19; writeToParcel mirrors its reads.
 */
public class RequestParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);

    public long field1;
    public boolean field2;
    public WorkSource workSource;
    public String field4;
    public int[] field5;
    public boolean field6;
    public String field7;
    public long field8;
    public String field9;

    public RequestParams(long field1, boolean field2, WorkSource workSource, String field4, int[] field5, boolean field6, String field7, long field8, String field9) {
        this.field1 = field1;
        this.field2 = field2;
        this.workSource = workSource;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeLong(out, 1, field1);
        SafeParcelWriter.writeBoolean(out, 2, field2);
        SafeParcelWriter.writeParcelable(out, 3, workSource, flags, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeIntArray(out, 5, field5, false);
        SafeParcelWriter.writeBoolean(out, 6, field6);
        SafeParcelWriter.writeString(out, 7, field7, false);
        SafeParcelWriter.writeLong(out, 8, field8);
        SafeParcelWriter.writeString(out, 9, field9, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
