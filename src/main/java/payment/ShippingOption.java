/*
 * Holds a shipping choice's id, name, description and a long timestamp, and writes them as one
 * tagged safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 24; writeToParcel mirrors its reads.
 */
public class ShippingOption extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(24);

    public long timestamp;
    public String id;
    public String name;
    public String description;

    public ShippingOption(long timestamp, String id, String name, String description) {
        this.timestamp = timestamp;
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The timestamp is the first constructor argument, but it goes out as id 3, between name
        // and description, because the ids follow the reader's numbering. Null strings are left
        // out.
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeLong(out, 3, timestamp);
        SafeParcelWriter.writeString(out, 4, description, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
