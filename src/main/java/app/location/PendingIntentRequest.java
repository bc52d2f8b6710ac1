package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 16; writeToParcel mirrors its reads.
 */
public class PendingIntentRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);

    public ArrayList field1;
    public PendingIntent pendingIntent;
    public String field3;

    public PendingIntentRequest(ArrayList field1, PendingIntent pendingIntent, String field3) {
        this.field1 = field1;
        this.pendingIntent = pendingIntent;
        this.field3 = field3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, field1, false);
        SafeParcelWriter.writeParcelable(out, 2, pendingIntent, flags, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
