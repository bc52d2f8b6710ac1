package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator default case; writeToParcel mirrors its reads.
 */
public class TileOverlayOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);

    public int field2;
    public Float field3;

    public TileOverlayOptions(int field2, Float field3) {
        this.field2 = field2;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeFloatObject(out, 3, field3, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
