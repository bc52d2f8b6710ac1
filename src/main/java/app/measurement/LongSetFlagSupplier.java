/*
 * Supplies a flag value by returning zzoo.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoo;

import java.util.List;

public final class LongSetFlagSupplier implements FlagSupplier {
    public static final LongSetFlagSupplier INSTANCE = new LongSetFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzoo.zzb();
    }
}
