package reflect;

/**
 * How this runtime reports the owner type of a class: CURRENT gives its enclosing class.
 */
public enum ClassOwnership {
    CURRENT;

    /**
     * Null for a top-level class, since it has no enclosing class.
     */
    public Class<?> getOwnerType(Class<?> rawType) {
        return rawType.getEnclosingClass();
    }
}
