/*
 * Holds a string, a nested Discount and a nested ImageAsset, written for the TypedParcelCreator
 * built with index 19.
 */
package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 19; writeToParcel mirrors its reads.
 */
public class PriceBreakdown extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(19);

    public String a;
    public Discount b;
    public ImageAsset c;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, a, false);
        SafeParcelWriter.writeParcelable(out, 3, b, flags, false);
        // The image goes under id 5, not 4, and id 4 is never written here. The reader's id for
        // this field must stay 5. A null child is omitted.
        SafeParcelWriter.writeParcelable(out, 5, c, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
