/*
 * Bundles a full wallet body, a proxy card and a wallet object with an int status for the shared
 * creator built with index 5's sibling index 2. The three children are nested under ids 2 to 4 and
 * the status under id 5.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by MultiParcelCreator case 2; writeToParcel mirrors its reads.
 */
public class CardDetails extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(2);

    public FullWalletBody body;
    public ProxyCardInfo proxyCard;
    public WalletObjectInfo walletObject;
    public int status;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null child is omitted, not written as an empty header. The flags are passed on to each
        // child's own writeToParcel.
        SafeParcelWriter.writeParcelable(out, 2, body, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, proxyCard, flags, false);
        SafeParcelWriter.writeParcelable(out, 4, walletObject, flags, false);
        SafeParcelWriter.writeInt(out, 5, status);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
