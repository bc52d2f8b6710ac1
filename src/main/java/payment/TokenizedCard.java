/*
 * Holds an id, a name, a long timestamp and a nested zzagq parcelable, and writes all four as one
 * tagged safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 26; writeToParcel mirrors its reads.
 */
public class TokenizedCard extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(26);

    public String id;
    public String name;
    public long timestamp;
    public zzagq tokenDetails;

    public TokenizedCard(String id, String name, long timestamp, zzagq tokenDetails) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.tokenDetails = tokenDetails;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeLong(out, 3, timestamp);
        // The nested object is written in place as field 4, with the caller's flags passed
        // through. A null tokenDetails is left out, as a null id or name string is.
        SafeParcelWriter.writeParcelable(out, 4, tokenDetails, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
