package callback;

/**
 * An event callback role of ClientDelegate; it names no members of its own.
 */
public interface EventCallback {
}
