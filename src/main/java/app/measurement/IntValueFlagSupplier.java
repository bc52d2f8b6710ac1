/*
 * Supplies a flag value by casting zznw.zzm() to int, boxed as an Integer, through one shared,
 * stateless FlagSupplier instance.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zznw;

import java.util.List;

public final class IntValueFlagSupplier implements FlagSupplier {
    public static final IntValueFlagSupplier INSTANCE = new IntValueFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.allFlags;
        return (int) zznw.zzm();
    }
}
