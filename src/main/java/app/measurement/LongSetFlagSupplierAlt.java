/*
 * Supplies a flag value by returning zznw.zzan() through one shared, stateless FlagSupplier
 * instance that CachedFlag can read via its get() method.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class LongSetFlagSupplierAlt implements FlagSupplier {
    public static final LongSetFlagSupplierAlt INSTANCE = new LongSetFlagSupplierAlt();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return zznw.zzan();
    }
}
