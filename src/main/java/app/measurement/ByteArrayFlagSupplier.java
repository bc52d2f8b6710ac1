/*
 * Supplies a flag value by returning zzoi.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoi;

import java.util.List;

public final class ByteArrayFlagSupplier implements FlagSupplier {
    public static final ByteArrayFlagSupplier INSTANCE = new ByteArrayFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzoi.zzb();
    }
}
