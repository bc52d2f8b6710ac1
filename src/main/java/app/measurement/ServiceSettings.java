package app.measurement;

/**
 * The upload service's settings, bound to the host it runs in.
 */
public final class ServiceSettings {
    /**
     * Null until a caller assigns it; nothing in this class sets it.
     */
    public ServiceHost host;
}
