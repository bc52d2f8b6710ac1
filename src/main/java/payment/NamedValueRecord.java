/*
 * Pairs a name with a value and writes them as one safe-parcel object with string fields 1 and 2.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 27; writeToParcel mirrors its reads.
 */
public class NamedValueRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(27);

    public String name;
    public String value;

    public NamedValueRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned offset marks the size slot that finishObjectHeader fills in. A null name or
        // value is skipped, so the reader may find neither id.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, name, false);
        SafeParcelWriter.writeString(out, 2, value, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
