/*
 * Supplies a flag value by casting zznw.zzz() to int, boxed as an Integer, through one shared,
 * stateless FlagSupplier.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class IntFlagSupplierAlt implements FlagSupplier {
    public static final IntFlagSupplierAlt INSTANCE = new IntFlagSupplierAlt();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return (int) zznw.zzz();
    }
}
