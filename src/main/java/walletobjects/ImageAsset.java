/*
 * Holds two longs, written as a SafeParcel object for the TypedParcelCreator built with index 21.
 * FullWalletBody, PriceBreakdown and StoreLocation nest it as a child.
 */
package walletobjects;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 21; writeToParcel mirrors its reads.
 */
public class ImageAsset extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(21);

    public long a;
    public long b;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Both longs are always written, so even a default instance carries two 8-byte fields.
        SafeParcelWriter.writeLong(out, 2, a);
        SafeParcelWriter.writeLong(out, 3, b);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
