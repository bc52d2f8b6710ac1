package app.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 21; writeToParcel mirrors its reads.
 */
public class ListPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(21);

    public ArrayList pairs;
    public String field2;
    public ArrayList identifiers;
    public String field4;

    public ListPair(ArrayList pairs, String field2, ArrayList identifiers, String field4) {
        this.pairs = pairs;
        this.field2 = field2;
        this.identifiers = identifiers;
        this.field4 = field4;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, pairs, false);
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeTypedList(out, 3, identifiers, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
