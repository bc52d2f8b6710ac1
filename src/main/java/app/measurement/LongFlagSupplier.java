/*
 * Supplies a flag value by returning zznw.zzau() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class LongFlagSupplier implements FlagSupplier {
    public static final LongFlagSupplier INSTANCE = new LongFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zznw.zzau();
    }
}
