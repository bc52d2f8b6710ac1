package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by VariantParcelCreator case 1; writeToParcel mirrors its reads.
 */
public class FormClickListener extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new VariantParcelCreator(1);

    public ArrayList arrayList;

    public FormClickListener(ArrayList arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, arrayList, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
