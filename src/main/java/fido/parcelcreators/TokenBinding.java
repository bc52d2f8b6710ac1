package fido.parcelcreators;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzax;

/**
 * A user-verification requirement, carried as its WebAuthn string (VariantParcelCreator case 0
 * reads it back with fromString).
 */
public enum TokenBinding implements Parcelable {
    REQUIRED("required"),
    PREFERRED("preferred"),
    DISCOURAGED("discouraged");

    public static final Parcelable.Creator<TokenBinding> CREATOR = new VariantParcelCreator(0);

    private final String value;

    TokenBinding(String value) {
        this.value = value;
    }

    /**
     * The requirement with this string; throws for any other string.
     */
    public static TokenBinding fromString(String value) throws zzax {
        for (TokenBinding requirement : values()) {
            if (requirement.value.equals(value)) {
                return requirement;
            }
        }
        throw new zzax(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}
