/*
 * Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not served).
 */
package M3;

/**
 * Holds one config (active, fetched or defaults) in memory.
 */
public final class d_2 {

    private volatile f_2 container;

    public d_2(f_2 container) {
        this.container = container;
    }

    /** The cached config, or null when none is stored. */
    public f_2 c() {
        return container;
    }
}
