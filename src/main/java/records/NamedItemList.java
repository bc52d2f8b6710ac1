package records;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 3; writeToParcel mirrors its reads.
 */
public class NamedItemList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(3);

    public int number;
    public String name;
    public ArrayList list;

    public NamedItemList(int number, String name, ArrayList list) {
        this.number = number;
        this.name = name;
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, number);
        SafeParcelWriter.writeTypedList(out, 2, list, false);
        SafeParcelWriter.writeString(out, 3, name, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
