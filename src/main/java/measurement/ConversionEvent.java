/*
 * Holds eleven values sent across a parcel under field ids 2 to 12. It nests one
 * UserAttributeParcel and three ProfileCallback objects, each of which can nest a ReloadListener.
 * A field added here needs a write in writeToParcel and a matching read at the same id in
 * TypedParcelCreator case 4.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;
import app.measurement.UserAttributeParcel;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 4; writeToParcel mirrors its reads.
 */
public class ConversionEvent extends AbstractSafeParcelable {

    /**
     * The case number passed here selects the reads that must mirror writeToParcel below.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(4);

    public String str;
    public String str2;
    public UserAttributeParcel userAttributeParcel;
    public long longValue2;
    public boolean readBoolean;
    public String str3;
    public ProfileCallback profileCallback;
    public long longValue3;
    public ProfileCallback profileCallback2;
    public long longValue4;
    public ProfileCallback profileCallback3;

    /**
     * Arguments come in wire order, each at the id one past its position: longValue2, the fourth
     * argument, is id 5.
     */
    public ConversionEvent(String str, String str2, UserAttributeParcel userAttributeParcel, long longValue2, boolean readBoolean, String str3, ProfileCallback profileCallback, long longValue3, ProfileCallback profileCallback2, long longValue4, ProfileCallback profileCallback3) {
        this.str = str;
        this.str2 = str2;
        this.userAttributeParcel = userAttributeParcel;
        this.longValue2 = longValue2;
        this.readBoolean = readBoolean;
        this.str3 = str3;
        this.profileCallback = profileCallback;
        this.longValue3 = longValue3;
        this.profileCallback2 = profileCallback2;
        this.longValue4 = longValue4;
        this.profileCallback3 = profileCallback3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader fills in the size at the end, so every field write must sit between
        // the two calls.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, str, false);
        SafeParcelWriter.writeString(out, 3, str2, false);
        // Nested parcelables get the caller's flags. Null objects and strings are left out rather
        // than written as null, because writeNull is false.
        SafeParcelWriter.writeParcelable(out, 4, userAttributeParcel, flags, false);
        SafeParcelWriter.writeLong(out, 5, longValue2);
        SafeParcelWriter.writeBoolean(out, 6, readBoolean);
        SafeParcelWriter.writeString(out, 7, str3, false);
        SafeParcelWriter.writeParcelable(out, 8, profileCallback, flags, false);
        SafeParcelWriter.writeLong(out, 9, longValue3);
        SafeParcelWriter.writeParcelable(out, 10, profileCallback2, flags, false);
        SafeParcelWriter.writeLong(out, 11, longValue4);
        SafeParcelWriter.writeParcelable(out, 12, profileCallback3, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
