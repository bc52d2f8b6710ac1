package results;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 11; writeToParcel mirrors its reads.
 */
public class IntentResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(11);

    public int intValue;
    public int intValue2;
    public Intent intent;

    public IntentResult(int intValue, int intValue2, Intent intent) {
        this.intValue = intValue;
        this.intValue2 = intValue2;
        this.intent = intent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, intValue);
        SafeParcelWriter.writeInt(out, 2, intValue2);
        SafeParcelWriter.writeParcelable(out, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
