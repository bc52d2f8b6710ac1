/*
 * Collects four flags, a SelectionOptions part, PaymentInfo and AuthInfo parts, a CardInfo, an
 * Integer list of allowed methods, a data string and a Bundle into one SafeParcel object for the
 * shared creator built with index 11. Each nested part is written by its own writeToParcel inside
 * a sized field.
 */
package wallet.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import wallet.CardInfo;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by MultiParcelCreator case 11; writeToParcel mirrors its reads.
 */
public class WalletOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(11);

    public boolean enabled;
    public boolean required;
    public SelectionOptions selectionOptions;
    public boolean visible;
    public PaymentInfo paymentInfo;
    public ArrayList allowedMethods;
    public CardInfo cardInfo;
    public AuthInfo authInfo;
    public boolean active;
    public String data;
    public Bundle extras;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The booleans under ids 1, 2, 4 and 9 are always written, unlike the nullable fields,
        // which are omitted when null.
        SafeParcelWriter.writeBoolean(out, 1, enabled);
        SafeParcelWriter.writeBoolean(out, 2, required);
        SafeParcelWriter.writeParcelable(out, 3, selectionOptions, flags, false);
        SafeParcelWriter.writeBoolean(out, 4, visible);
        // PaymentInfo and AuthInfo write empty objects and read back as empty ones. Ids 5 and 8
        // therefore carry only whether each part was non-null.
        SafeParcelWriter.writeParcelable(out, 5, paymentInfo, flags, false);
        SafeParcelWriter.writeIntegerList(out, 6, allowedMethods, false);
        SafeParcelWriter.writeParcelable(out, 7, cardInfo, flags, false);
        SafeParcelWriter.writeParcelable(out, 8, authInfo, flags, false);
        SafeParcelWriter.writeBoolean(out, 9, active);
        SafeParcelWriter.writeString(out, 10, data, false);
        SafeParcelWriter.writeBundle(out, 11, extras, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
