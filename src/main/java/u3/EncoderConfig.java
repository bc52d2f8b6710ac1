package u3;

import app.encoding.ObjectEncoder;

/**
 * Registers per-class encoders (firebase-encoders' config.EncoderConfig).
 */
public interface EncoderConfig {
    EncoderConfig registerEncoder(Class<?> type, ObjectEncoder encoder);
}
