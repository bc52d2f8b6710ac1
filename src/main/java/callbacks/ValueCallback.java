package callbacks;

import events.Releasable;

/**
 * Receives the values a ValuePublisher publishes; on subscribing it is handed the Releasable
 * that ends the subscription.
 */
public interface ValueCallback {
    /**
     * Called for each published value, which is untyped, so the callback casts it.
     */
    void onValue(Object value);

    void runWhenReady(Releasable releasable);
}
