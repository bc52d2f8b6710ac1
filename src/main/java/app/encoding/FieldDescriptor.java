/*
 * Names one encoded field together with a properties map, and two descriptors are equal when both
 * the name and the map match.
 */
package app.encoding;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the empty map, so the result equals any other descriptor with the same name and an
     * empty properties map.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FieldDescriptor)) return false;
        FieldDescriptor that = (FieldDescriptor) o;
        return (this.name.equals(that.name))
                && (this.properties.equals(that.properties));
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes; for of("a") the result is 97 * 31 + 0 = 3007, because an empty
        // map hashes to 0.
        int result = name.hashCode() * 31;
        result = result + properties.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints only the map's values and leaves out its keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }
}
