package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 18; writeToParcel mirrors its reads.
 */
public class OfferGroup extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(18);

    public ArrayList shippingOptions;
    public ArrayList tokenizedCards;

    public OfferGroup(ArrayList shippingOptions, ArrayList tokenizedCards) {
        this.shippingOptions = shippingOptions;
        this.tokenizedCards = tokenizedCards;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Each list element is written through its own writeToParcel, so elements must be
        // Parcelable. A null list is skipped, and an empty one is written with a count of zero.
        SafeParcelWriter.writeTypedList(out, 1, shippingOptions, false);
        SafeParcelWriter.writeTypedList(out, 2, tokenizedCards, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
