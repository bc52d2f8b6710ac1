package A0;

/**
 * Reads a weakly held listener before a binder-death report; the report itself goes on whether
 * or not one is set.
 */
public final class ParamsBuilder {
    private ParamsBuilder() {
    }

    /**
     * Returns the listener as given, so a null listener comes back null.
     */
    public static Object q(Object listener) {
        return listener;
    }
}
