package events;

/**
 * Something the sensor pipeline holds that can be let go, such as a subscription.
 */
public interface Releasable {
    void release();
}
