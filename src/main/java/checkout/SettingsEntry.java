package checkout;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import wallet.parcel.MultiParcelCreator;

/**
 * Parcelable data read by MultiParcelCreator case 19; writeToParcel mirrors its reads.
 */
public class SettingsEntry extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(19);

    public String key;
    public String value;
    public boolean enabled;

    public SettingsEntry(String key, String value, boolean enabled) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 1, key, false);
        SafeParcelWriter.writeString(out, 2, value, false);
        // enabled is always written, but key and value are left out when null.
        SafeParcelWriter.writeBoolean(out, 3, enabled);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
