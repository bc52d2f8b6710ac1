package wrappers;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 16; writeToParcel mirrors its reads.
 */
public class BinderHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(16);

    public Object arg0;

    public BinderHolder(Object arg0) {
        this.arg0 = arg0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
