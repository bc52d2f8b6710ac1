package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 6; writeToParcel mirrors its reads.
 */
public class ReloadListener extends AbstractSafeParcelable {

    /**
     * Case 6 is the read that must mirror this class's single write at id 2.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(6);

    public Bundle bundle;

    /**
     * The bundle is stored as given, with no copy.
     */
    public ReloadListener(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Id 2, not 1 as in EventParams. A null bundle leaves the field out.
        SafeParcelWriter.writeBundle(out, 2, bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
