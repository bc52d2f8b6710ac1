/*
 * Carries a single Bundle across a parcel under field id 1.
 */
package measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 5; writeToParcel mirrors its reads.
 */
public class EventParams extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(5);

    public Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A null bundle writes no field. The id is 1 here but 2 in ReloadListener, so the two
        // wrappers' parcels differ.
        SafeParcelWriter.writeBundle(out, 1, bundle, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
