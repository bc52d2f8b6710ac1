/*
 * Mutable holder for an event name and an untyped parameter map.
 */
package app.measurement;

import java.util.Map;

public final class EventPayload {
    public String name;
    public Map params;

    public EventPayload(String name) {
        this.name = name;
    }

    public EventPayload() {}
}
