/*
 * Carries an amount string, a currency code and an int status across a Parcel as a SafeParcel
 * object, read back by the shared creator built with index 5.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by MultiParcelCreator case 5; writeToParcel mirrors its reads.
 */
public class AmountInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(5);

    public String amount;
    public String currencyCode;
    public int status;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids start at 2, and id 1 is never written. A null string (writeNull false) is left out
        // of the parcel rather than written empty, so the reader keeps its default for it.
        SafeParcelWriter.writeString(out, 2, amount, false);
        SafeParcelWriter.writeString(out, 3, currencyCode, false);
        SafeParcelWriter.writeInt(out, 4, status);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
