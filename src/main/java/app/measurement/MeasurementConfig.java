package app.measurement;

/**
 * Reads measurement flags for an app; with no per-app overrides each flag gives its own value.
 */
public final class MeasurementConfig {

    public final long getLong(String appId, CachedFlag flag) {
        // Every app gets the flag's own resolved value, which must be a Number.
        return ((Number) flag.resolve(null)).longValue();
    }

    public final boolean isFlagEnabled(String appId, CachedFlag flag) {
        // The resolved value must be a Boolean.
        return (Boolean) flag.resolve(null);
    }
}
