/*
 * Holds a list of probable activities and an elapsed-time value, compares and hashes on both, and
 * writes them to a Parcel as two numbered fields inside one block opened by beginHeader and closed
 * by finishHeader.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.internal.s0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import helpers.ParcelWriter;
import parcel.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActivityRecognitionResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new ParcelCreator(17);

    public final List probableActivities;
    public final int elapsedTimeMillis;

    public ActivityRecognitionResult(int elapsedTimeMillis, ArrayList probableActivities) {
        this.probableActivities = probableActivities;
        this.elapsedTimeMillis = elapsedTimeMillis;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ActivityRecognitionResult)) {
            return false;
        }
        ActivityRecognitionResult activityRecognitionResult = (ActivityRecognitionResult) object;
        // Identity short-circuits first, and anything that is not an ActivityRecognitionResult,
        // including null, is unequal. Otherwise the list goes through ParcelWriter.equal and the
        // time through plain ==.
        return ParcelWriter.equal(this.probableActivities, activityRecognitionResult.probableActivities) && this.elapsedTimeMillis == activityRecognitionResult.elapsedTimeMillis;
    }

    @Override
    public final int hashCode() {
        Integer timestamp = this.elapsedTimeMillis;
        // Arrays.hashCode starts at 1 and folds in each element as 31*h plus that element's hash,
        // with null counting as 0. A null list with time 5 gives 31*(31*1+0)+5 = 966.
        return Arrays.hashCode(new Object[]{this.probableActivities, timestamp});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        s0_2.m(parcel);
        int beginHeader = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.probableActivities, false);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.elapsedTimeMillis);
        ParcelWriter.finishHeader(beginHeader, parcel);
    }
}
