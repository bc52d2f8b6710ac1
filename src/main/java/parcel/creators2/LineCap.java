package parcel.creators2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A line cap as the polyline style reads it: its type, bitmap and reference width.
 */
public class LineCap extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LineCap> CREATOR = new Parcelable.Creator<LineCap>() {
        @Override
        public LineCap createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            LineCap value = new LineCap(0, null, null);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2:
                        value.type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        value.bitmap = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    case 4:
                        value.refWidth = SafeParcelReader.readFloatObject(parcel, header);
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
        public LineCap[] newArray(int size) {
            return new LineCap[size];
        }
    };

    public int type;
    public IBinder bitmap;
    public Float refWidth;

    public LineCap(int type, IBinder bitmap, Float refWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.refWidth = refWidth;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, type);
        SafeParcelWriter.writeIBinder(out, 3, bitmap, false);
        SafeParcelWriter.writeFloatObject(out, 4, refWidth, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
