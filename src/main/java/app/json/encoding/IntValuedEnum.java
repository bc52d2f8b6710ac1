package app.json.encoding;

/**
 * An enum that JSON encoding writes as its number instead of its name.
 */
public interface IntValuedEnum {
    /**
     * The number written in place of the constant's name.
     */
    int getNumber();
}
