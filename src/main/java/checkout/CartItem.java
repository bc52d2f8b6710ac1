package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 13; writeToParcel mirrors its reads.
 */
public class CartItem extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(13);

    public String id;
    public String name;
    public String description;
    public String subtitle;
    public String title;
    public String label;
    public boolean selected;
    public String note;

    public CartItem(String id, String name, String description, String subtitle, String title, String label, boolean selected, String note) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.subtitle = subtitle;
        this.title = title;
        this.label = label;
        this.selected = selected;
        this.note = note;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        // Id 3 is title and id 5 is description, unlike the declaration order and the constructor,
        // where description comes third; keep these ids as case 13 reads them.
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, subtitle, false);
        SafeParcelWriter.writeString(out, 5, description, false);
        SafeParcelWriter.writeString(out, 6, label, false);
        // The boolean is always written, even when false, while null strings are skipped.
        SafeParcelWriter.writeBoolean(out, 7, selected);
        SafeParcelWriter.writeString(out, 8, note, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
