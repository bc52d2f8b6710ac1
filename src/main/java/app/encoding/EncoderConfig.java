package app.encoding;

/**
 * Registers per-class encoders (firebase-encoders' config.EncoderConfig).
 */
public interface EncoderConfig {
    /**
     * Returns an EncoderConfig, so several registrations can be chained.
     */
    EncoderConfig registerEncoder(Class<?> type, ObjectEncoder encoder);
}
