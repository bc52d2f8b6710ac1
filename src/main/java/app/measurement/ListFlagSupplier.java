/*
 * Supplies a flag value by returning zzoo.zze() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via get().
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzoo;

import java.util.List;

public final class ListFlagSupplier implements FlagSupplier {
    public static final ListFlagSupplier INSTANCE = new ListFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zzoo.zze();
    }
}
