/*
 * Supplies a flag value by returning zzpg.zzc() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzpg;

import java.util.List;

public final class ByteListFlagSupplier implements FlagSupplier {
    public static final ByteListFlagSupplier INSTANCE = new ByteListFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzpg.zzc();
    }
}
