/*
 * Supplies a flag value by returning zznw.zzas() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class LongListFlagSupplier implements FlagSupplier {
    public static final LongListFlagSupplier INSTANCE = new LongListFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zznw.zzas();
    }
}
