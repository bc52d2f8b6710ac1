/*
 * Wraps one key of a SharedPreferences so callers read and write a single string without handling
 * the editor.
 */
package app.measurement;

import android.content.SharedPreferences;

/**
 * A string kept in measurement's shared preferences under one key.
 */
public final class StringPreference {
    public final SharedPreferences preferences;
    public final String key;

    public StringPreference(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public final String get() {
        // Returns null when the key was never set.
        return preferences.getString(key, null);
    }

    public final void set(String value) {
        // apply() updates memory at once and disk later.
        preferences.edit().putString(key, value).apply();
    }
}
