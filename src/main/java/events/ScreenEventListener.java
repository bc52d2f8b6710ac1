package events;

/**
 * Told when a measure drawn on the map is complete.
 */
public interface ScreenEventListener {
    void onMapMeasured();
}
