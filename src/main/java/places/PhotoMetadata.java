/*
 * Holds a list of integers, a string, a Uri, a float and an int, all set once by the constructor
 * and written as fields 1 to 5 of one safe-parcel object.
 */
package places;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 3; writeToParcel mirrors its reads.
 */
public class PhotoMetadata extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(3);

    public ArrayList field1;
    public String field2;
    public Uri uri;
    public float field4;
    public int field5;

    public PhotoMetadata(ArrayList field1, String field2, Uri uri, float field4, int field5) {
        this.field1 = field1;
        this.field2 = field2;
        this.uri = uri;
        this.field4 = field4;
        this.field5 = field5;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // writeIntegerList writes the list's size and then each int value, so field1 must hold
        // only non-null Integer elements. A null list, string or Uri is left out.
        SafeParcelWriter.writeIntegerList(out, 1, field1, false);
        SafeParcelWriter.writeString(out, 2, field2, false);
        // Uri is itself Parcelable, so it is nested here with the caller's flags passed through.
        SafeParcelWriter.writeParcelable(out, 3, uri, flags, false);
        SafeParcelWriter.writeFloat(out, 4, field4);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
