package app.measurement;

/**
 * The upload service's upload planner.
 */
public final class UploadPlanner extends UploadComponent {

    public UploadPlanner(MeasurementService service) {
        // Building it raises the service's registeredComponents by one.
        super(service);
    }
}
