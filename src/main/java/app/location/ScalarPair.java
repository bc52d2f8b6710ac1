package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 20; writeToParcel mirrors its reads.
 */
public class ScalarPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);

    public int field1;
    public int field2;

    public ScalarPair(int field1, int field2) {
        this.field1 = field1;
        this.field2 = field2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
