package in.nortavia.activity;

/**
 * Touch callback that TouchInterceptLayout (the compass map's wrapper) accepts.
 */
public interface TouchEventListener {
}
