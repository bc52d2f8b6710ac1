package app.encoding;

import java.io.IOException;

/**
 * Sink for named fields; each method returns the context, so calls can be chained.
 */
public interface PrimitiveEncoderContext {

    /**
     * Each call can throw IOException when the underlying write fails.
     */
    PrimitiveEncoderContext addDouble(FieldDescriptor field, double value) throws IOException;

    PrimitiveEncoderContext addObject(FieldDescriptor field, Object value) throws IOException;

    PrimitiveEncoderContext addBoolean(FieldDescriptor field, boolean value) throws IOException;

    PrimitiveEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    PrimitiveEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
