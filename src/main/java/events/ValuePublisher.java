package events;

import java.util.concurrent.CopyOnWriteArrayList;

import callbacks.ValueCallback;

/**
 * Hands each published value to every current subscriber (the sensor relay publishes, the view
 * model's filter subscribes).
 */
public final class ValuePublisher {

    private final CopyOnWriteArrayList<ValueCallback> subscribers = new CopyOnWriteArrayList<>();

    public void subscribe(final ValueCallback callback) {
        subscribers.add(callback);
        callback.runWhenReady(new Releasable() {
            @Override
            public void release() {
                subscribers.remove(callback);
            }
        });
    }

    public void publish(Object value) {
        for (ValueCallback callback : subscribers) {
            callback.onValue(value);
        }
    }
}
