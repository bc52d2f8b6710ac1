/*
 * Describes a wallet object made of a nested CommonWalletObject, five strings and two long values,
 * written for the shared creator built with index 4.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * Parcelable data read by MultiParcelCreator case 4; writeToParcel mirrors its reads.
 */
public class WalletObjectInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(4);

    public CommonWalletObject commonWalletObject;
    public String name;
    public String issuer;
    public long startMillis;
    public String message;
    public long endMillis;
    public String note;
    public String description;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, commonWalletObject, flags, false);
        SafeParcelWriter.writeString(out, 3, name, false);
        SafeParcelWriter.writeString(out, 4, issuer, false);
        // description is written under id 5, between issuer and startMillis, even though it is
        // declared last. The reader places each value by its id, so this order is a wire contract.
        // Reordering these lines is harmless as long as the ids stay the same.
        SafeParcelWriter.writeString(out, 5, description, false);
        // Both longs are always written, so 0 reaches the reader when they are unset.
        SafeParcelWriter.writeLong(out, 6, startMillis);
        SafeParcelWriter.writeString(out, 7, message, false);
        SafeParcelWriter.writeLong(out, 8, endMillis);
        SafeParcelWriter.writeString(out, 9, note, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
