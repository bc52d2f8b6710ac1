package common;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import parcel.creators.TypedCreator;

/**
 * Parcelable data read by TypedCreator case 6; writeToParcel mirrors its reads.
 */
public class PendingResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedCreator(6);

    public int firstNumber;
    public int secondNumber;
    public PendingIntent pendingIntent;
    public String text;

    public PendingResult(int firstNumber, int secondNumber, PendingIntent pendingIntent, String text) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.pendingIntent = pendingIntent;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, firstNumber);
        SafeParcelWriter.writeInt(out, 2, secondNumber);
        SafeParcelWriter.writeParcelable(out, 3, pendingIntent, flags, false);
        SafeParcelWriter.writeString(out, 4, text, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
