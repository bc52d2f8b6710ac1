package app.measurement;

/**
 * Connects the upload service it belongs to with the measurement client.
 */
public final class ServiceConnector {
    public final MeasurementService service;

    /**
     * This is not an UploadComponent, so building it leaves registeredComponents unchanged.
     */
    public ServiceConnector(MeasurementService service) {
        this.service = service;
    }
}
