package app.measurement;

/**
 * Watches the upload service it belongs to.
 */
public final class ServiceMonitor {
    public final MeasurementService service;

    /**
     * This is not an UploadComponent, so building it leaves registeredComponents unchanged.
     */
    public ServiceMonitor(MeasurementService service) {
        this.service = service;
    }
}
