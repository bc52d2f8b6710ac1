/*
 * Supplies a flag value by returning zzpg.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzpg;

import java.util.List;

public final class DoubleFlagSupplier implements FlagSupplier {
    public static final DoubleFlagSupplier INSTANCE = new DoubleFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzpg.zzb();
    }
}
