package records;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 4; writeToParcel mirrors its reads.
 */
public class ItemList extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(4);

    public int number;
    public String name;
    public ArrayList list;

    public ItemList(int number, String name, ArrayList list) {
        this.number = number;
        this.name = name;
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, number);
        SafeParcelWriter.writeString(out, 2, name, false);
        SafeParcelWriter.writeTypedList(out, 3, list, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
