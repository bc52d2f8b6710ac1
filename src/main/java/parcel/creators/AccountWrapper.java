package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by TypedCreator case 0; writeToParcel mirrors its reads.
 */
public class AccountWrapper extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(0);

    public int number;
    public ArrayList list;

    public AccountWrapper(int number, ArrayList list) {
        this.number = number;
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, number);
        SafeParcelWriter.writeTypedList(out, 2, list, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
