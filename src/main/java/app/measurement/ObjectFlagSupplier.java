/*
 * Returns zzqq.zza() as a flag value through one shared, stateless FlagSupplier instance.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzqq;

public final class ObjectFlagSupplier implements FlagSupplier {
    public static final ObjectFlagSupplier INSTANCE = new ObjectFlagSupplier();

    @Override
    public final Object get() {
        return zzqq.zza();
    }
}
