/*
 * Stand-in for Firebase Remote Config's internal ConfigCacheClient (firebase-config is not served).
 */
package remoteconfig;

/**
 * Holds one config (active, fetched or defaults) in memory.
 */
public final class ConfigCacheClient {

    private volatile ConfigContainer container;

    public ConfigCacheClient(ConfigContainer container) {
        this.container = container;
    }

    /** The cached config, or null when none is stored. */
    public ConfigContainer getCached() {
        return container;
    }
}
