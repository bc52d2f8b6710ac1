/*
 * Declares chainable writes of a string or a boolean value, either of which may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface StringEncoderContext {

    StringEncoderContext encodeString(String string) throws IOException;

    StringEncoderContext encodeBoolean(boolean value) throws IOException;
}
