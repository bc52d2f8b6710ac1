package app.measurement;

/**
 * A part of the measurement upload service: it counts itself registered when built and
 * initialized when initialize() runs, so the service can tell whether all parts started.
 */
public abstract class UploadComponent {
    public final MeasurementService service;
    public boolean initialized;

    public UploadComponent(MeasurementService service) {
        this.service = service;
        // The count rises before the subclass constructor runs, so it stays raised even if that
        // constructor throws.
        service.registeredComponents++;
    }

    public final void initialize() {
        // A second call throws, so each part adds to initializedComponents at most once.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        service.initializedComponents++;
    }
}
