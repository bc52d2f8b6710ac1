/*
 * Groups two strings, a long and a nested ReloadListener under field ids 2 to 5. ConversionEvent
 * holds three of these in its own fields.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 7; writeToParcel mirrors its reads.
 */
public class ProfileCallback extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(7);

    public String str;
    public ReloadListener reloadListener;
    public String str2;
    public long longValue2;

    /**
     * Arguments are in wire order: str is id 2, reloadListener 3, str2 4 and longValue2 5.
     */
    public ProfileCallback(String str, ReloadListener reloadListener, String str2, long longValue2) {
        this.str = str;
        this.reloadListener = reloadListener;
        this.str2 = str2;
        this.longValue2 = longValue2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, str, false);
        // The nested listener is written with the caller's flags. A null listener leaves id 3 out.
        SafeParcelWriter.writeParcelable(out, 3, reloadListener, flags, false);
        SafeParcelWriter.writeString(out, 4, str2, false);
        SafeParcelWriter.writeLong(out, 5, longValue2);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
