package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 15; writeToParcel mirrors its reads.
 */
public class TimeRange extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(15);

    public long startMillis;
    public long endMillis;

    public TimeRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Both longs are always written; nothing here checks that startMillis is not after
        // endMillis.
        SafeParcelWriter.writeLong(out, 1, startMillis);
        SafeParcelWriter.writeLong(out, 2, endMillis);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
