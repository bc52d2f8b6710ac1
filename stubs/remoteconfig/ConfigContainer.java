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
    public final JSONObject configs;
    /** Template version number the config was fetched with. */
    public final long templateVersion;
    /** Rollout metadata entries (rolloutId, variantId, affectedParameterKeys). */
    public final JSONArray rolloutMetadata;

    public ConfigContainer(JSONObject configs, long templateVersion, JSONArray rollouts) {
        this.configs = configs;
        this.templateVersion = templateVersion;
        this.rolloutMetadata = rollouts;
    }
}
