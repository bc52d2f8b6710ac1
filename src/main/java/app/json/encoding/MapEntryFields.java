/*
 * Constants for map-entry encoding: an entry's key goes under the field "key" and its value under
 * "value", with UTF-8 as the charset.
 */
package app.json.encoding;

import java.nio.charset.Charset;

import app.encoding.FieldDescriptor;

/**
 * The field names a Map.Entry is encoded under.
 */
public final class MapEntryFields {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryFields() {
    }
}
