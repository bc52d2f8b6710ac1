package accountevents;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 12; writeToParcel mirrors its reads.
 */
public class Metadata extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(12);

    public int versionCode;
    public long timestamp;
    public String accountName;
    public int changeType;
    public int eventIndex;
    public String changeData;

    public Metadata(int versionCode, long timestamp, String accountName, int changeType, int eventIndex, String changeData) {
        this.versionCode = versionCode;
        this.timestamp = timestamp;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, versionCode);
        SafeParcelWriter.writeLong(out, 2, timestamp);
        SafeParcelWriter.writeString(out, 3, accountName, false);
        SafeParcelWriter.writeInt(out, 4, changeType);
        SafeParcelWriter.writeInt(out, 5, eventIndex);
        SafeParcelWriter.writeString(out, 6, changeData, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
