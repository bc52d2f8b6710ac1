/*
 * Stand-in for Firebase Remote Config's internal ConfigContainer (firebase-config is not served).
 */
package remoteconfig;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One stored config: its parameter values, template version and rollout metadata.
 */
public final class ConfigContainer {

    /** Parameter key to value. */
    public final JSONObject b;
    /** Template version number the config was fetched with. */
    public final long f;
    /** Rollout metadata entries (rolloutId, variantId, affectedParameterKeys). */
    public final JSONArray g;

    public ConfigContainer(JSONObject configs, long templateVersion, JSONArray rollouts) {
        this.b = configs;
        this.f = templateVersion;
        this.g = rollouts;
    }
}
