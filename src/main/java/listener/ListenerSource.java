package listener;

/**
 * The source a listener role of ClientDelegate is built from.
 */
public final class ListenerSource {
}
