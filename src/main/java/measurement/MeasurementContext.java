package measurement;

/**
 * The context a measurement role of ClientDelegate is built from.
 */
public final class MeasurementContext {
}
