package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by VariantParcelCreator case 6; writeToParcel mirrors its reads.
 */
public class UserPresenceFlag extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(6);

    public boolean z;

    public UserPresenceFlag(boolean z) {
        this.z = z;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, z);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
