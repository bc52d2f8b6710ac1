/*
 * Holds two Integer lists, three strings and an enabled flag, written for the shared creator built
 * with index 6.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by MultiParcelCreator case 6; writeToParcel mirrors its reads.
 */
public class ItemListInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(6);

    public ArrayList items;
    public String title;
    public String subtitle;
    public ArrayList extraItems;
    public boolean enabled;
    public String description;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // writeIntegerList writes the count and then each value as an int. The lists must
        // therefore hold only non-null Integer values, and a null list is left out.
        SafeParcelWriter.writeIntegerList(out, 2, items, false);
        // Id 3 is skipped between the item list and the title, so field ids are not positions.
        SafeParcelWriter.writeString(out, 4, title, false);
        SafeParcelWriter.writeString(out, 5, subtitle, false);
        SafeParcelWriter.writeIntegerList(out, 6, extraItems, false);
        SafeParcelWriter.writeBoolean(out, 7, enabled);
        SafeParcelWriter.writeString(out, 8, description, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
