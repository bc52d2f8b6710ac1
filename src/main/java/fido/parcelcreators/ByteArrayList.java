package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 17; writeToParcel mirrors its reads.
 */
public class ByteArrayList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(17);

    public Object arg0;

    public ByteArrayList(Object arg0) {
        this.arg0 = arg0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
