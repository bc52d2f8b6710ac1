package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The part of a credential extension that the tree only reads through its CREATOR; no field of it is read
 * anywhere, so every field is skipped.
 */
public class PopupMenuItemListener extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PopupMenuItemListener> CREATOR = new Parcelable.Creator<PopupMenuItemListener>() {
        @Override
        public PopupMenuItemListener createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            PopupMenuItemListener value = new PopupMenuItemListener();
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return value;
        }

        @Override
        public PopupMenuItemListener[] newArray(int size) {
            return new PopupMenuItemListener[size];
        }
    };


    public PopupMenuItemListener() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
