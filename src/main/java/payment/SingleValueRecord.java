/*
 * Wraps one string and writes it as field 1 of a safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 21; writeToParcel mirrors its reads.
 */
public class SingleValueRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(21);

    public String value;

    public SingleValueRecord(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With writeNull false, a null value writes nothing here, which leaves an object with only
        // its header and a length of zero.
        SafeParcelWriter.writeString(out, 1, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
