/*
 * Immutable value pairing an event type with a timestamp; equals, hashCode and toString are all
 * built from both fields.
 */
package app.signin;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(int eventType, long timestamp) {
        this.eventType = eventType;
        this.eventTimestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof EventRecord) {
                EventRecord eventRecord = (EventRecord) obj;
                return eventRecord.eventType == this.eventType && eventRecord.eventTimestamp == this.eventTimestamp;
            } else {
                return false;
            }
        }
    }

    public final int hashCode() {
        int hash = this.eventType;
        long timestamp = this.eventTimestamp;
        // Folds the timestamp's high 32 bits into its low ones, then XORs in the type combined
        // with 0xF4243 and multiplied by 1000003. The product is int arithmetic and may wrap. For
        // type 0 and timestamp 0 the result is just that product.
        return (int) ((timestamp ^ (timestamp >>> 32)) ^ (((0xF4243 ^ hash) * 1000003)));
    }

    public final String toString() {
        return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
    }
}
