package reflect;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

import text.TextJoiner;

/**
 * Helpers for building types.
 */
public final class TypeUtils {
    public static final TextJoiner JOINER = new TextJoiner(", ");

    private TypeUtils() {
    }

    /**
     * The array type of the component: a Class for a class component, else a GenericArrayType.
     */
    public static Type newArrayType(Type componentType) {
        if (componentType instanceof Class) {
            // A zero-length array's class is the array class, e.g. String gives String[].class.
            return Array.newInstance((Class<?>) componentType, 0).getClass();
        }
        // Any other component is kept as given inside a GenericArrayType.
        return (GenericArrayType) () -> componentType;
    }
}
