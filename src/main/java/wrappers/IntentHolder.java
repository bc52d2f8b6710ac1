/*
 * Wraps one Intent as a safe-parcelable object. writeToParcel frames it with an object header and
 * writes the intent as field 1. CREATOR, a SwitchingParcelCreator built with case 15, reads that
 * same layout back.
 */
package wrappers;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.SwitchingParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable data read by SwitchingParcelCreator case 15; writeToParcel mirrors its reads.
 */
public class IntentHolder extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new SwitchingParcelCreator(15);

    public Intent intent;

    public IntentHolder(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Field id 1 must match the id the creator's case 15 reads, or the intent is not found on
        // unparcelling.
        SafeParcelWriter.writeParcelable(out, 1, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
