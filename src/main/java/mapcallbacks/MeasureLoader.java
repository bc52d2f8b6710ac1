package mapcallbacks;

/** A screen that loads its measure once the map has loaded (gmaps.ReloadCallbackWrapper). */
public interface MeasureLoader {
    /**
     * Called after the map reports it has loaded, never before.
     */
    void loadLastMeasure();
}
