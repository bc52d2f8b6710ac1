/*
 * Pairs an int code and two strings with a CommonWalletObject, written for the shared creator
 * built with index 9. It is built through a constructor that sets all four fields.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

/**
 * Parcelable data read by MultiParcelCreator case 9; writeToParcel mirrors its reads.
 */
public class ProxyCardInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(9);

    public int code;
    public String id;
    public String name;
    public CommonWalletObject commonWalletObject;

    public ProxyCardInfo(int code, String id, String name, CommonWalletObject commonWalletObject) {
        this.code = code;
        this.id = id;
        this.name = name;
        this.commonWalletObject = commonWalletObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // code goes first under id 1 and is always written, even when it is zero. The strings and
        // the wallet object are dropped when null.
        SafeParcelWriter.writeInt(out, 1, code);
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, name, false);
        SafeParcelWriter.writeParcelable(out, 4, commonWalletObject, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
