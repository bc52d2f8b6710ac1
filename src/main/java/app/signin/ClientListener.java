package app.signin;

/**
 * A listener role of the service clients; HolderAdapter plays it with no members of its own.
 */
public interface ClientListener {
}
