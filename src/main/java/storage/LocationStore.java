package storage;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of places kept as a JSON array in the "shared_pref" preferences under one key, newest
 * first and cut to a capacity (10 for recent places, 1 for each bookmark).
 */
public final class LocationStore {
    public final int capacity;
    public final Context context;
    public final String key;

    public LocationStore(int capacity, Context context, String key) {
        this.capacity = capacity;
        this.context = context;
        this.key = key;
    }

    /** The stored places, newest first; empty when nothing is stored or the text is unreadable. */
    public JSONArray loadArray() {
        // A missing key and unparsable text both give an empty list, so callers never see a
        // JSONException.
        String json = prefs().getString(key, null);
        if (json == null) {
            return new JSONArray();
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public JSONArray getAll() {
        return loadArray();
    }

    /** Puts the place first and drops the oldest places beyond the capacity. */
    public void saveLocation(JSONObject place) {
        JSONArray stored = loadArray();
        JSONArray updated = new JSONArray();
        updated.put(place);
        // Stops at capacity with the new place counted as one, e.g. capacity 10 keeps it plus the
        // nine newest stored.
        for (int i = 0; i < stored.length() && updated.length() < capacity; i++) {
            updated.put(stored.opt(i));
        }
        // Nothing is de-duplicated: the same place saved twice is kept twice.
        prefs().edit().putString(key, updated.toString()).apply();
    }

    public void save(JSONObject place) {
        saveLocation(place);
    }

    public void add(JSONObject place) {
        saveLocation(place);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
    }
}
