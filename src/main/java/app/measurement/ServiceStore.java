package app.measurement;

/**
 * The upload service's local store; it must be initialized before it is prepared.
 */
public final class ServiceStore extends UploadComponent {

    public ServiceStore(MeasurementService service) {
        super(service);
    }

    /** Readies the store for the service's first use. */
    public final void prepare() {
        // Initialization is checked first, so an uninitialized store fails with that message even
        // off the worker thread.
        MeasurementService.ensureInitialized(this);
        service.getScheduler().checkOnWorkerThread();
    }
}
