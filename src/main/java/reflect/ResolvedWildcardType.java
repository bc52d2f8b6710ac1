/*
 * Represents a wildcard type from its lower and upper bounds. It copies both arrays on the way in
 * and on the way out, and it compares by value with any WildcardType.
 */
package reflect;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

/**
 * A wildcard type built from resolved bounds; equal to any WildcardType with the same bounds.
 */
public final class ResolvedWildcardType implements WildcardType {
    private final Type[] lowerBounds;
    private final Type[] upperBounds;

    public ResolvedWildcardType(Type[] lowerBounds, Type[] upperBounds) {
        this.lowerBounds = lowerBounds.clone();
        this.upperBounds = upperBounds.clone();
    }

    @Override
    public Type[] getLowerBounds() {
        return lowerBounds.clone();
    }

    @Override
    public Type[] getUpperBounds() {
        return upperBounds.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WildcardType)) {
            return false;
        }
        WildcardType that = (WildcardType) other;
        // Both arrays are compared element by element in order, so the same bounds listed in a
        // different order make the two types unequal.
        return Arrays.equals(lowerBounds, that.getLowerBounds()) && Arrays.equals(upperBounds, that.getUpperBounds());
    }

    @Override
    public int hashCode() {
        // For ? extends Number with no lower bounds, the hash is 1 ^ (31 +
        // Number.class.hashCode()), because an empty array hashes to 1.
        return Arrays.hashCode(lowerBounds) ^ Arrays.hashCode(upperBounds);
    }
}
