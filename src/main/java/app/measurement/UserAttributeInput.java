package app.measurement;

/**
 * A user attribute as the measurement side hands it over: name, origin, time and value.
 */
public final class UserAttributeInput {
    public String name;
    public String origin;
    public long timestamp;
    /**
     * Typed as Object, so a value of any kind passes through unchecked.
     */
    public Object value;
}
