package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 0; writeToParcel mirrors its reads.
 */
public class PendingIntentHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(0);

    public PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
