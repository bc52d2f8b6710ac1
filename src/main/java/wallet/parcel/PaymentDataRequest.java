/*
 * Gathers a request id, an address record, a user address, a wallet point, a token, a payload and
 * two Bundles into one SafeParcel object for the shared creator built with index 10. AddressRecord
 * and WalletPoint are nested as child objects, each written by its own writeToParcel inside a
 * sized field.
 */
package wallet.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Parcelable data read by MultiParcelCreator case 10; writeToParcel mirrors its reads.
 */
public class PaymentDataRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(10);

    public String requestId;
    public AddressRecord addressRecord;
    public UserAddress userAddress;
    public WalletPoint walletPoint;
    public String token;
    public Bundle extras;
    public String payload;
    public Bundle options;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, requestId, false);
        SafeParcelWriter.writeParcelable(out, 2, addressRecord, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, userAddress, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, walletPoint, flags, false);
        SafeParcelWriter.writeString(out, 5, token, false);
        // writeBundle stores the Bundle with Parcel.writeBundle inside a sized field. A null
        // Bundle writes nothing (writeNull false), so the reader ends up with null for it.
        SafeParcelWriter.writeBundle(out, 6, extras, false);
        SafeParcelWriter.writeString(out, 7, payload, false);
        SafeParcelWriter.writeBundle(out, 8, options, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
