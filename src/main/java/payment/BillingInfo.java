/*
 * Holds five payment values, four strings and an enabled flag, all set once through the
 * constructor and written back out as one tagged safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 23; writeToParcel mirrors its reads.
 */
public class BillingInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(23);

    public String id;
    public String name;
    public String detail;
    public String extra;
    public boolean enabled;

    public BillingInfo(String id, String name, String detail, String extra, boolean enabled) {
        this.id = id;
        this.name = name;
        this.detail = detail;
        this.extra = extra;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The ids follow the reader's numbering, not the field order: extra goes out as id 6 after
        // enabled at 5, and no id 3 is written. A null string is left out rather than written as
        // null.
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 4, detail, false);
        SafeParcelWriter.writeBoolean(out, 5, enabled);
        SafeParcelWriter.writeString(out, 6, extra, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
