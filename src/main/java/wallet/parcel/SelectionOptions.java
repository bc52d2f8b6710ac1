/*
 * Holds an Integer option list, two flags and an int mode for the shared creator built with index
 * 1, with field ids starting at 1.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by MultiParcelCreator case 1; writeToParcel mirrors its reads.
 */
public class SelectionOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(1);

    public ArrayList options;
    public boolean enabled;
    public boolean required;
    public int mode;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null list is omitted. The two flags and the mode are always written, so they arrive as
        // false or 0 when unset.
        SafeParcelWriter.writeIntegerList(out, 1, options, false);
        SafeParcelWriter.writeBoolean(out, 2, enabled);
        SafeParcelWriter.writeBoolean(out, 3, required);
        SafeParcelWriter.writeInt(out, 4, mode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
