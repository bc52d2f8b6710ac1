package app.measurement;

/**
 * The upload service's event processor.
 */
public final class ServiceProcessor extends UploadComponent {

    public ServiceProcessor(MeasurementService service) {
        // The super call adds one to the service's registeredComponents.
        super(service);
    }
}
