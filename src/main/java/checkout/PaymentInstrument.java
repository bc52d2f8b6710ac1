package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import java.util.ArrayList;
import payment.PaymentMethodToken;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 14; writeToParcel mirrors its reads.
 */
public class PaymentInstrument extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(14);

    public zzafm token;
    public CartItem cartItem;
    public String id;
    public String label;
    public ArrayList cartItems;
    public ArrayList names;
    public String version;
    /**
     * Boxed so it can be absent: writeBooleanObject skips it when null, whereas temporary at id 10
     * is always written.
     */
    public Boolean confirmed;
    public TimeRange timeRange;
    public boolean temporary;
    public PaymentMethodToken paymentMethodToken;
    public OfferGroup offerGroup;
    public ArrayList tokenEntries;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids 1 to 13 follow the declaration order and must match the reads in case 14.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 1, token, flags, false);
        SafeParcelWriter.writeParcelable(out, 2, cartItem, flags, false);
        SafeParcelWriter.writeString(out, 3, id, false);
        SafeParcelWriter.writeString(out, 4, label, false);
        SafeParcelWriter.writeTypedList(out, 5, cartItems, false);
        // Written with writeStringList, so this raw list must hold only Strings, while cartItems
        // and tokenEntries must hold Parcelables.
        SafeParcelWriter.writeStringList(out, 6, names, false);
        SafeParcelWriter.writeString(out, 7, version, false);
        SafeParcelWriter.writeBooleanObject(out, 8, confirmed, false);
        SafeParcelWriter.writeParcelable(out, 9, timeRange, flags, false);
        SafeParcelWriter.writeBoolean(out, 10, temporary);
        SafeParcelWriter.writeParcelable(out, 11, paymentMethodToken, flags, false);
        SafeParcelWriter.writeParcelable(out, 12, offerGroup, flags, false);
        SafeParcelWriter.writeTypedList(out, 13, tokenEntries, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
