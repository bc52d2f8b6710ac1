package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator default case; writeToParcel mirrors its reads.
 */
public class ResultWrapper extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(29);

    public int versionCode;
    public AccountWrapper accountWrapper;

    public ResultWrapper(int versionCode, AccountWrapper accountWrapper) {
        this.versionCode = versionCode;
        this.accountWrapper = accountWrapper;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeParcelable(out, 2, accountWrapper, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
