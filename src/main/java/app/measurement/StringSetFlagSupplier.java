/*
 * Supplies a flag value by returning zznw.zzap() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class StringSetFlagSupplier implements FlagSupplier {
    public static final StringSetFlagSupplier INSTANCE = new StringSetFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zznw.zzap();
    }
}
