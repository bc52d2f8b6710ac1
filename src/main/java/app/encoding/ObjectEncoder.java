package app.encoding;

import java.io.IOException;

/**
 * Writes an object's fields into an encoder context (firebase-encoders' ObjectEncoder).
 */
public interface ObjectEncoder {
    /**
     * Writes the fields into ctx; a failed write surfaces as IOException.
     */
    void encode(Object obj, Object ctx) throws IOException;
}
