package wrappers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable data read by SwitchingParcelCreator case 16; writeToParcel mirrors its reads.
 */
public class BinderHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(16);

    public IBinder binder;

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Case 16 reads a bare binder, not a framed object.
        out.writeStrongBinder(binder);
    }
}
