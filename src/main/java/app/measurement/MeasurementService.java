package app.measurement;

import measurement.MeasurementCore;

/**
 * The measurement service: its core (null until set) and the worker its calls run on.
 */
public final class MeasurementService {
    public MeasurementCore core;
    public final TaskScheduler scheduler = new TaskScheduler();

    public final TaskScheduler zzl() {
        return scheduler;
    }
}
