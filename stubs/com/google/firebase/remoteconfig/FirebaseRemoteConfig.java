/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served).
 * Holds in-app defaults and the values that a fetch brings; with no Remote Config server here, a
 * fetch brings only what was handed to setFetchedValues (by the start or a test).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> server = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** What the (absent) Remote Config server would answer to the next fetch. */
    public synchronized void setFetchedValues(Map<String, String> values) {
        server.clear();
        server.putAll(values);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored and each fetch copies the server values at once, unlike the SDK,
     * which skips a network fetch while cached values are younger than it.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        fetched.clear();
        fetched.putAll(server);
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch(settings.getMinimumFetchIntervalInSeconds());
        return activate();
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /**
     * Only a case-insensitive "true" reads as true here, while the SDK also accepts values such as
     * "1", "yes" and "on".
     */
    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        return () -> current;
    }
}
