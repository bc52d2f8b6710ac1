/*
 * Holds six ints and a nested list of entries, all filled by one constructor and written as fields
 * 1 to 7 of a safe-parcel object.
 */
package places;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 5; writeToParcel mirrors its reads.
 */
public class ViewportSet extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    public int field1;
    public int field2;
    public int field3;
    public int field4;
    public int field5;
    public int field6;
    public ArrayList placeTypeEntries;

    public ViewportSet(int field1, int field2, int field3, int field4, int field5, int field6, ArrayList placeTypeEntries) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.placeTypeEntries = placeTypeEntries;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // The six ints always go out, zeros included, each as a 4-byte header plus a 4-byte value,
        // so ids 1 to 6 take 48 bytes before the list.
        SafeParcelWriter.writeInt(out, 1, field1);
        SafeParcelWriter.writeInt(out, 2, field2);
        SafeParcelWriter.writeInt(out, 3, field3);
        SafeParcelWriter.writeInt(out, 4, field4);
        SafeParcelWriter.writeInt(out, 5, field5);
        SafeParcelWriter.writeInt(out, 6, field6);
        // The list comes last as a typed list whose elements each write themselves through
        // writeToParcel. A null list leaves id 7 out.
        SafeParcelWriter.writeTypedList(out, 7, placeTypeEntries, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
