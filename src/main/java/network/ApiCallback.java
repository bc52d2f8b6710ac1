package network;

/**
 * What a caller of {@link api.ApiClient} hears back: the reply body, an error reply, or no reply
 * at all (no connection, refused, timed out).
 * <p>
 * The implementers in the first commit wrote this triple under their own names (onTimeout,
 * onConnectionError, onFailure, onLoadError, handleResponse, onSuccess, ...), and one name means
 * "error" in one class and "network failure" in another. They were renamed to these three, one
 * declaration line each; the anonymous {@code ApiResponse} shape reaches them through default
 * methods of its own.
 * An implementer without a network-failure method of its own gets the error branch.
 */
public interface ApiCallback {

    /** The server answered 2xx; {@code response} is the body as text. */
    void onResponse(String response);

    /** The server answered with an error status or an unreadable body. */
    void onError();

    /** No answer: no connection, connection refused or the 30 s timeout. */
    default void onNetworkError() {
        // An implementer that does not override this reports a lost connection through onError.
        // Both failures then reach one handler.
        onError();
    }
}
