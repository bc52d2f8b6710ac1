/*
 * Supplies a flag value by returning zzoo.zzc() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoo;

import java.util.List;

public final class ProtoListFlagSupplier implements FlagSupplier {
    public static final ProtoListFlagSupplier INSTANCE = new ProtoListFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzoo.zzc();
    }
}
