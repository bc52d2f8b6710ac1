package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Rows held in cursor windows, as SwitchingParcelCreator case 19 reads them: the column names,
 * the windows, a status code and metadata; the creator fills in the column index (c), the first
 * row of each window (g) and the row count (h).
 */
public class DataHolder extends AbstractSafeParcelable {

    /**
     * Parcels are read back by SwitchingParcelCreator case 19, so the field ids written below must
     * stay in step with that case.
     */
    public static final Parcelable.Creator<DataHolder> CREATOR = new SwitchingParcelCreator(19);

    public final int a;
    public final String[] b;
    /**
     * c, g and h are neither set by the constructor nor written to the parcel. The creator fills
     * them in after reading.
     */
    public Bundle c;
    public final CursorWindow[] d;
    public final int e;
    public final Bundle f;
    public int[] g;
    public int h;

    public DataHolder(int versionCode, String[] columns, CursorWindow[] windows, int statusCode, Bundle metadata) {
        this.a = versionCode;
        this.b = columns;
        this.d = windows;
        this.e = statusCode;
        this.f = metadata;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringArray(out, 1, b, false);
        SafeParcelWriter.writeTypedArray(out, 2, d, flags, false);
        SafeParcelWriter.writeInt(out, 3, e);
        SafeParcelWriter.writeBundle(out, 4, f, false);
        // The version goes under id 1000, after the data fields. SafeParcel readers find fields by
        // id, not by position.
        SafeParcelWriter.writeInt(out, 1000, a);
        // Closes the header begun above and records the object's total length, so a reader can
        // skip fields it does not know.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
