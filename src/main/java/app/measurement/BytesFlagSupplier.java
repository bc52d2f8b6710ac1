/*
 * Supplies a flag value by returning zzqx.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzqx;

import java.util.List;

public final class BytesFlagSupplier implements FlagSupplier {
    public static final BytesFlagSupplier INSTANCE = new BytesFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzqx.zzb();
    }
}
