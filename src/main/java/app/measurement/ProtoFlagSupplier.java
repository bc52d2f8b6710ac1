/*
 * Supplies a flag value by returning zzpm.zzb() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzpm;

import java.util.List;

public final class ProtoFlagSupplier implements FlagSupplier {
    public static final ProtoFlagSupplier INSTANCE = new ProtoFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzpm.zzb();
    }
}
