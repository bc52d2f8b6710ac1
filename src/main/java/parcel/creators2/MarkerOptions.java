/*
 * Carries the settings of a map marker as a safe-parcelable object: position, title and snippet
 * text, icon, anchor and info-window anchor points, rotation, alpha, z-index and three flags.
 * writeToParcel flattens the public fields into one length-prefixed object, and each value is
 * tagged with the field id the reader matches on.
 */
package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.maps.model.LatLng;
import parcel.ParcelCreator;

/**
 * Parcelable data read by ParcelCreator case 28; writeToParcel mirrors its reads.
 */
public class MarkerOptions extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);

    public int versionCode;
    public float anchorU;
    public float anchorV;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float alpha;
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public boolean draggable;
    public float zIndex;

    public MarkerOptions() {
    }

    public MarkerOptions(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns the offset of a size slot, and finishObjectHeader later fills
        // that slot with the byte length of fields 2 to 15, so a reader can find where the object
        // ends.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, position, flags, false);
        SafeParcelWriter.writeString(out, 3, title, false);
        SafeParcelWriter.writeString(out, 4, snippet, false);
        // A null icon gives a null binder, and with writeNull false field 5 is then left out;
        // fields 2 to 4 are likewise left out when their values are null.
        SafeParcelWriter.writeIBinder(out, 5, icon == null ? null : icon.zzb().asBinder(), false);
        SafeParcelWriter.writeFloat(out, 6, anchorU);
        SafeParcelWriter.writeFloat(out, 7, anchorV);
        SafeParcelWriter.writeBoolean(out, 8, draggable);
        SafeParcelWriter.writeBoolean(out, 9, visible);
        SafeParcelWriter.writeBoolean(out, 10, flat);
        SafeParcelWriter.writeFloat(out, 11, rotation);
        SafeParcelWriter.writeFloat(out, 12, infoWindowAnchorU);
        SafeParcelWriter.writeFloat(out, 13, infoWindowAnchorV);
        SafeParcelWriter.writeFloat(out, 14, alpha);
        SafeParcelWriter.writeFloat(out, 15, zIndex);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
