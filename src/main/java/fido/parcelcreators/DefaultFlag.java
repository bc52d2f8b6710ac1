package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator default case; writeToParcel mirrors its reads.
 */
public class DefaultFlag extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(29);

    public boolean flag;

    public DefaultFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, flag);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
