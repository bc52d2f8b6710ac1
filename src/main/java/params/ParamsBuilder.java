/*
 * Each factory returns a new one-entry HashMap that the caller goes on filling. All four give the
 * same result.
 */
package params;

import java.util.HashMap;

/**
 * Starts the form-parameter map of a request with its first entry.
 */
public final class ParamsBuilder {

    private ParamsBuilder() {
    }

    public static HashMap<String, String> of(String key, String value) {
        // A new map on every call, so two requests never share entries. HashMap accepts a null key
        // or value.
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    public static HashMap<String, String> mapOf(String key, String value) {
        return of(key, value);
    }

    public static HashMap<String, String> create(String key, String value) {
        return of(key, value);
    }

    public static HashMap<String, String> withEntry(String key, String value) {
        return of(key, value);
    }
}
