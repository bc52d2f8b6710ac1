package json;

/**
 * Creates a new empty instance of the type it was made for.
 */
public interface ObjectFactory {
    /**
     * Each call should return a fresh object, not a shared one.
     */
    Object create();
}
