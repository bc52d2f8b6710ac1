package app.encoding;

import java.io.IOException;

/**
 * Writes an object as one bare value into an encoder context (firebase-encoders' ValueEncoder).
 */
public interface ValueEncoder {
    /**
     * Writes exactly one value into ctx, not an object with named fields.
     */
    void encode(Object value, Object ctx) throws IOException;
}
