/*
 * Holds one named flag whose value resolve() picks from an override, a per-flag cache, the flag's
 * supplier or its default. Off the main thread, resolve() first refreshes every flag in
 * FlagRegistry.allFlags, storing each supplier's current result into that flag's cachedValue under
 * the shared REFRESH_LOCK. It then reads its own supplier directly. On the main thread it only
 * reads the cache.
 */
package app.measurement;

import java.util.List;

import helpers.ParcelWriter;
import support.ThreadChecks;

public final class CachedFlag {
    public static final Object REFRESH_LOCK = new Object();
    public final String name;
    public final Object defaultValue;
    public volatile Object cachedValue;
    public final Object fallbackValue;
    public final Object lock;
    public final FlagSupplier supplier;

    public CachedFlag(String name, Object defaultValue, Object fallbackValue, FlagSupplier supplier) {
        Object lockObject = new Object();
        this.lock = lockObject;
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object override) {
        synchronized (this.lock) {
        }
        if (override != null) {
            return override;
        }
        // Without ParcelWriter.flagContext, no supplier or cache is consulted and the default is
        // returned.
        if (ParcelWriter.flagContext == null) {
            return this.defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            if (ThreadChecks.isMainThread()) {
                // Main-thread callers never query suppliers; they see the last refreshed value, or
                // the default before any refresh has happened.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            for (CachedFlag cachedFlag : (List<CachedFlag>) FlagRegistry.allFlags) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // This stays null when the flag has no supplier or its supplier throws
                // IllegalStateException, so main-thread reads of that flag then fall back to its
                // default.
                Object value = null;
                try {
                    FlagSupplier flagSupplier = cachedFlag.supplier;
                    if (flagSupplier != null) {
                        value = flagSupplier.get();
                    }
                } catch (IllegalStateException e) {
                }
                synchronized (REFRESH_LOCK) {
                    cachedFlag.cachedValue = value;
                }
            }
        } catch (SecurityException e) {
        }
        FlagSupplier flagSupplier = this.supplier;
        if (flagSupplier == null) {
            return this.defaultValue;
        }
        try {
            return flagSupplier.get();
        } catch (SecurityException e) {
            return this.defaultValue;
        } catch (IllegalStateException e) {
            return this.defaultValue;
        }
    }
}
