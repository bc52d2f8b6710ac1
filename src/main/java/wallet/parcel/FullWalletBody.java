/*
 * Carries ten strings, an int state, a visibility flag, an image, a price breakdown and five typed
 * lists as one SafeParcel object for the shared creator built with index 7. Strings, nested
 * objects and lists are skipped when null. The int and the boolean are always written, so only the
 * skipped kinds fall back to the reader's defaults.
 */
package wallet.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import walletobjects.ImageAsset;
import walletobjects.PriceBreakdown;

/**
 * Parcelable data read by MultiParcelCreator case 7; writeToParcel mirrors its reads.
 */
public class FullWalletBody extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(7);

    public String id;
    public String name;
    public String title;
    public String subtitle;
    public String description;
    public String issuer;
    public String header;
    public String footer;
    public String note;
    public String label;
    public int state;
    /**
     * The list fields are raw ArrayLists. writeTypedList writes the element count and then each
     * element through its own writeToParcel, so every element must be a Parcelable whose creator
     * the reader uses for that id.
     */
    public ArrayList storeLocations;
    public ImageAsset image;
    public ArrayList locations;
    public String detailText;
    public String summaryText;
    public ArrayList deliveryWindows;
    public boolean visible;
    public ArrayList offers;
    public ArrayList loyaltyRewards;
    public ArrayList moreOffers;
    public PriceBreakdown priceBreakdown;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        // Ids run from 2 to 23 in declaration order with no gaps, and id 1 is unused. A new field
        // needs an id that the case 7 reader also handles.
        SafeParcelWriter.writeString(out, 2, id, false);
        SafeParcelWriter.writeString(out, 3, name, false);
        SafeParcelWriter.writeString(out, 4, title, false);
        SafeParcelWriter.writeString(out, 5, subtitle, false);
        SafeParcelWriter.writeString(out, 6, description, false);
        SafeParcelWriter.writeString(out, 7, issuer, false);
        SafeParcelWriter.writeString(out, 8, header, false);
        SafeParcelWriter.writeString(out, 9, footer, false);
        SafeParcelWriter.writeString(out, 10, note, false);
        SafeParcelWriter.writeString(out, 11, label, false);
        SafeParcelWriter.writeInt(out, 12, state);
        SafeParcelWriter.writeTypedList(out, 13, storeLocations, false);
        SafeParcelWriter.writeParcelable(out, 14, image, flags, false);
        SafeParcelWriter.writeTypedList(out, 15, locations, false);
        SafeParcelWriter.writeString(out, 16, detailText, false);
        SafeParcelWriter.writeString(out, 17, summaryText, false);
        SafeParcelWriter.writeTypedList(out, 18, deliveryWindows, false);
        SafeParcelWriter.writeBoolean(out, 19, visible);
        SafeParcelWriter.writeTypedList(out, 20, offers, false);
        SafeParcelWriter.writeTypedList(out, 21, loyaltyRewards, false);
        SafeParcelWriter.writeTypedList(out, 22, moreOffers, false);
        SafeParcelWriter.writeParcelable(out, 23, priceBreakdown, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
