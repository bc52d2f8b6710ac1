package accountevents;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by SwitchingParcelCreator case 14; writeToParcel mirrors its reads.
 */
public class ScopeList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(14);

    public int versionCode;
    public ArrayList events;

    public ScopeList(int versionCode, ArrayList events) {
        this.versionCode = versionCode;
        this.events = events;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeTypedList(out, 2, events, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
