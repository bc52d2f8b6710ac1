package app.ui.adapters;

/**
 * The screen a BillingImageAdapter hands its image clicks to (GalleryActivity); a marker type
 * without members.
 */
public interface ViewHolderTarget {
}
