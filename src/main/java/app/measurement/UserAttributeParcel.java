/*
 * Parcelable user attribute that holds a name, origin, timestamp, type code and a value stored in
 * a Long, Double or String field. The raw constructor takes each field directly, and type 1 widens
 * a Float into doubleValue; the single-value constructor picks the matching field by runtime type.
 * getValue returns the first non-null value, checking Long, then Double, then String.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.creators2.TypedParcelCreator;
import parcelable.SafeParcelBase;
import helpers.ParcelWriter;

public final class UserAttributeParcel extends SafeParcelBase {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new TypedParcelCreator(9);
    public final Double doubleValue;
    public final Long longValue;
    public final String name;
    public final String origin;
    public final String stringValue;
    public final long timestamp;
    public final int type;

    public UserAttributeParcel(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Only type 1 reads floatValue, so 1.5f becomes 1.5; every other type ignores floatValue
        // and keeps doubleValue.
        if (type == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * When several value fields are set, Long wins over Double and Double over String; with none
     * set the result is null.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(20293, parcel);
        // The int type and the long timestamp carry explicit size headers of 4 and 8 bytes. No
        // field 5 is written, so a float passed in travels only as the widened double in field 8.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeString(parcel, 2, this.name, false);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeLong(parcel, 4, this.longValue);
        ParcelWriter.writeString(parcel, 6, this.stringValue, false);
        ParcelWriter.writeString(parcel, 7, this.origin, false);
        ParcelWriter.writeDouble(parcel, 8, this.doubleValue);
        ParcelWriter.finishHeader(header, parcel);
    }

    public UserAttributeParcel(String name, String origin, long timestamp, Object value) {
        com.google.android.gms.common.api.internal.s0_2.h(name);
        // Attributes built from a single value always get type 2, so the Float path never applies
        // to them.
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three value fields null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (!(value instanceof Double)) {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        } else {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        }
    }

    /**
     * Copies the name, origin, timestamp and value from the input through the single-value
     * constructor, which applies its type checks.
     */
    public UserAttributeParcel(UserAttributeInput userAttributeInput) {
        this(userAttributeInput.name, userAttributeInput.origin, userAttributeInput.timestamp, userAttributeInput.value);
    }
}
