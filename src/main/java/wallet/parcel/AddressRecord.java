/*
 * Holds an address entry made of a title, two further strings, an int type and a UserAddress. It
 * writes them as one SafeParcel object under field ids 1 to 5, which the shared creator built with
 * index 0 reads back.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.identity.intents.model.UserAddress;

/**
 * Parcelable data read by MultiParcelCreator case 0; writeToParcel mirrors its reads.
 */
public class AddressRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(0);

    public String title;
    public String subtitle;
    public String detail;
    public int type;
    public UserAddress userAddress;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader reserves the object's size slot and returns its position, and
        // finishObjectHeader fills that slot in. Every field write must therefore sit between the
        // two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, title, false);
        SafeParcelWriter.writeString(out, 2, subtitle, false);
        SafeParcelWriter.writeString(out, 3, detail, false);
        SafeParcelWriter.writeInt(out, 4, type);
        SafeParcelWriter.writeParcelable(out, 5, userAddress, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
