/*
 * Represents a parameterized generic type built from its owner, raw class and argument types. It
 * keeps private copies of the arguments so callers cannot change it, and it compares by value with
 * any ParameterizedType.
 */
package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * A parameterized type built from resolved parts; equal to any ParameterizedType with the same
 * raw type, owner and arguments.
 */
public final class ResolvedParameterizedType implements ParameterizedType {
    private final Type ownerType;
    private final Class<?> rawType;
    private final Type[] argumentTypes;

    public ResolvedParameterizedType(Type ownerType, Class<?> rawType, Type[] argumentTypes) {
        this.ownerType = ownerType;
        this.rawType = rawType;
        // Cloning here and in getActualTypeArguments means that neither the caller's array nor a
        // returned one can alter the stored arguments. A null array throws.
        this.argumentTypes = argumentTypes.clone();
    }

    @Override
    public Type[] getActualTypeArguments() {
        return argumentTypes.clone();
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ParameterizedType)) {
            return false;
        }
        ParameterizedType that = (ParameterizedType) other;
        // rawType must not be null, because it is dereferenced here and in hashCode. Only the
        // owner may be null, and Objects.equals handles that case.
        return rawType.equals(that.getRawType()) && Objects.equals(ownerType, that.getOwnerType()) && Arrays.equals(argumentTypes, that.getActualTypeArguments());
    }

    @Override
    public int hashCode() {
        // For List<String> with no owner, the hash is 0 ^ (31 + String.class.hashCode()) ^
        // List.class.hashCode(), built from the same three parts that equals compares.
        return (ownerType == null ? 0 : ownerType.hashCode()) ^ Arrays.hashCode(argumentTypes) ^ rawType.hashCode();
    }
}
