package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 17; writeToParcel mirrors its reads.
 */
public class ContactProfile extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(17);

    public String id;
    public String name;
    public ArrayList shippingOptions;
    public ArrayList tokenizedCards;
    public PaymentInstrument paymentInstrument;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids count only within this class: shippingOptions is 3 here but 1 in AddressBook, so
        // match them to the reads in case 17 alone.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeTypedList(out, 3, shippingOptions, false);
        SafeParcelWriter.writeTypedList(out, 4, tokenizedCards, false);
        SafeParcelWriter.writeParcelable(out, 5, paymentInstrument, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
