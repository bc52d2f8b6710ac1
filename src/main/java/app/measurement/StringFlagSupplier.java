/*
 * Supplies a flag value by returning zzou.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzou;

import java.util.List;

public final class StringFlagSupplier implements FlagSupplier {
    public static final StringFlagSupplier INSTANCE = new StringFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzou.zzb();
    }
}
