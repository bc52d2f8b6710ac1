/*
 * Holds two strings, an ImageAsset and two MerchantOffer children, written as one SafeParcel
 * object for the TypedParcelCreator built with index 23. Each child writes itself inside its own
 * sized field.
 */
package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 23; writeToParcel mirrors its reads.
 */
public class StoreLocation extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(23);

    public String a;
    public String b;
    public ImageAsset c;
    public MerchantOffer d;
    public MerchantOffer e;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeString(out, 3, b, false);
        SafeParcelWriter.writeParcelable(out, 4, c, flags, false);
        // d and e share a type but not an id, so swapping ids 5 and 6 would swap the two offers on
        // reading. Null children are omitted.
        SafeParcelWriter.writeParcelable(out, 5, d, flags, false);
        SafeParcelWriter.writeParcelable(out, 6, e, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
