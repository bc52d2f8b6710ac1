package app.measurement;

/**
 * The upload service's session tracker.
 */
public final class ServiceSession extends UploadComponent {

    public ServiceSession(MeasurementService service) {
        // Once built this counts as registered. It counts as initialized only after initialize().
        super(service);
    }
}
