package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 25; writeToParcel mirrors its reads.
 */
public class GroundOverlayOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);

    public int field2;
    public BitmapDescriptor image;
    public Float field4;

    public GroundOverlayOptions(int field2, BitmapDescriptor image, Float field4) {
        this.field2 = field2;
        this.image = image;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeIBinder(out, 3, image == null ? null : image.zzb().asBinder(), false);
        SafeParcelWriter.writeFloatObject(out, 4, field4, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
