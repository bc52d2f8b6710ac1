package measurement;

import app.measurement.AppLogger;
import app.measurement.AppMeasurementSettings;

/**
 * Measurement's core: its log, and whether collection is enabled by the app's settings.
 */
public final class MeasurementCore {
    public final AppLogger logger = new AppLogger("FA");
    public final AppMeasurementSettings settings;

    public MeasurementCore(AppMeasurementSettings settings) {
        this.settings = settings;
    }

    public final boolean isEnabled() {
        return settings.collectionEnabled;
    }

    public static void ensureInitialized(Object component) {
        // This fails fast when a component is asked for before it was built; any non-null object
        // passes.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
