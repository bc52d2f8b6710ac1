package parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The R8 name of Play services' AbstractSafeParcelable (served): a safe parcelable with no file
 * descriptors.
 */
public abstract class SafeParcelBase extends AbstractSafeParcelable {
}
