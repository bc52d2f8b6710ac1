package app.signin;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a binder call's arguments: an optional parcelable behind a presence flag, and the check
 * that nothing is left unread.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * A flag of 0 means the sender wrote null.
     */
    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        // The flag int is read in both cases, so the read position stays aligned for the next
        // field.
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel) {
        // Bytes left over mean the sender wrote more than this side read, and that fails here
        // instead of passing silently.
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
