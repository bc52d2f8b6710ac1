package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import payment.PaymentMethodToken;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 16; writeToParcel mirrors its reads.
 */
public class AddressBook extends AbstractSafeParcelable {

    /**
     * Case 16 must read ids 1 to 6 with these types; changing the ids on either side alone breaks
     * unparcelling.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(16);

    public ArrayList shippingOptions;
    public ContactProfile contactProfile;
    public String text;
    public PaymentMethodToken paymentMethodToken;
    public PaymentInstrument paymentInstrument;
    public ArrayList tokenizedCards;

    public AddressBook(ArrayList shippingOptions, ContactProfile contactProfile, String text, PaymentMethodToken paymentMethodToken, PaymentInstrument paymentInstrument, ArrayList tokenizedCards) {
        this.shippingOptions = shippingOptions;
        this.contactProfile = contactProfile;
        this.text = text;
        this.paymentMethodToken = paymentMethodToken;
        this.paymentInstrument = paymentInstrument;
        this.tokenizedCards = tokenizedCards;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The header holds the object's length so a reader can skip unknown ids;
        // finishObjectHeader must come after the last field.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // With false, a null field is left out of the parcel, not written as null.
        SafeParcelWriter.writeTypedList(out, 1, shippingOptions, false);
        SafeParcelWriter.writeParcelable(out, 2, contactProfile, flags, false);
        SafeParcelWriter.writeString(out, 3, text, false);
        SafeParcelWriter.writeParcelable(out, 4, paymentMethodToken, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, paymentInstrument, flags, false);
        SafeParcelWriter.writeTypedList(out, 6, tokenizedCards, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
