package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One stroke pattern item as the polygon and polyline styles read it: its type and length.
 */
public class StrokePatternItem extends AbstractSafeParcelable {

    public static final Parcelable.Creator<StrokePatternItem> CREATOR = new Parcelable.Creator<StrokePatternItem>() {
        @Override
        public StrokePatternItem createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            StrokePatternItem value = new StrokePatternItem(0, null);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        value.type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        value.length = SafeParcelReader.readFloatObject(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public StrokePatternItem[] newArray(int size) {
            return new StrokePatternItem[size];
        }
    };

    public int type;
    public Float length;

    public StrokePatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, type);
        SafeParcelWriter.writeFloatObject(out, 3, length, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
