package records;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 5; writeToParcel mirrors its reads.
 */
public class ParcelWrapper extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(5);

    public int number;
    public Parcel obtain;
    public NamedItemList namedItemList;

    public ParcelWrapper(int number, Parcel obtain, NamedItemList namedItemList) {
        this.number = number;
        this.obtain = obtain;
        this.namedItemList = namedItemList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, number);
        SafeParcelWriter.writeParcel(out, 2, obtain, false);
        SafeParcelWriter.writeParcelable(out, 3, namedItemList, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
