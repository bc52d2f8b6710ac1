/*
 * Bundles ten values for one record, seven strings, two flags and an int code, filled by a single
 * constructor and flattened by writeToParcel into one tagged safe-parcel object.
 */
package payment;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator default case; writeToParcel mirrors its reads.
 */
public class CardRecord extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(29);

    public String id;
    public String name;
    public String title;
    public String subtitle;
    public boolean enabled;
    public String description;
    public boolean visible;
    public String label;
    public int code;
    public String note;

    public CardRecord(String id, String name, String title, String subtitle, boolean enabled, String description, boolean visible, String label, int code, String note) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.description = description;
        this.visible = visible;
        this.label = label;
        this.code = code;
        this.note = note;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Ids 1 to 10 follow the constructor's parameter order one for one, so a new value needs
        // both a constructor parameter and an id that the reader also handles.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, id, false);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, subtitle, false);
        SafeParcelWriter.writeBoolean(out, 5, enabled);
        SafeParcelWriter.writeString(out, 6, description, false);
        SafeParcelWriter.writeBoolean(out, 7, visible);
        SafeParcelWriter.writeString(out, 8, label, false);
        SafeParcelWriter.writeInt(out, 9, code);
        // With writeNull false, a null note, like any null string here, is left out of the parcel,
        // while the primitives at ids 5, 7 and 9 are always written.
        SafeParcelWriter.writeString(out, 10, note, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
