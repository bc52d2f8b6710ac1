/*
 * Supplies a flag value by returning zznw.zzar() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via its get() method.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class StringListFlagSupplier implements FlagSupplier {
    public static final StringListFlagSupplier INSTANCE = new StringListFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zznw.zzar();
    }
}
