/*
 * Carries an int type and a string value as a two-field SafeParcel object, under ids 2 and 3, for
 * the shared creator built with index 12.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by MultiParcelCreator case 12; writeToParcel mirrors its reads.
 */
public class WalletPoint extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(12);

    public int type;
    public String value;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, type);
        // A null value is omitted, which leaves the reader's default in place.
        SafeParcelWriter.writeString(out, 3, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
