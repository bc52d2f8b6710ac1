/*
 * Reads and writes one long in the given SharedPreferences: get returns defaultValue when the key
 * is absent, and set saves with apply, which updates memory at once and writes to disk in the
 * background.
 */
package app.measurement;

import android.content.SharedPreferences;

/**
 * A long kept in measurement's shared preferences under one key.
 */
public final class LongPreference {
    public final SharedPreferences preferences;
    public final String key;
    public final long defaultValue;

    public LongPreference(SharedPreferences preferences, String key, long defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long get() {
        return preferences.getLong(key, defaultValue);
    }

    public final void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
