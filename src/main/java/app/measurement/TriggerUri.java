package app.measurement;

/**
 * A registered trigger URI with its source id and the time it was recorded.
 */
public final class TriggerUri {
    public final String uri;
    public final long timestamp;
    public final int id;

    /**
     * Every field is final, so the values are fixed once the object is built.
     */
    public TriggerUri(String uri, long timestamp, int id) {
        this.uri = uri;
        this.timestamp = timestamp;
        this.id = id;
    }
}
