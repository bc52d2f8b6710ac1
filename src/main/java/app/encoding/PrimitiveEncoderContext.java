/*
 * Declares how a field descriptor is paired with a double, object, boolean, int or long value.
 * Each call returns a PrimitiveEncoderContext, so several fields can be added in one chained
 * expression, and any of these calls may fail with IOException.
 */
package app.encoding;

import java.io.IOException;

public interface PrimitiveEncoderContext {

    PrimitiveEncoderContext addDoubleField(FieldDescriptor field, double value) throws IOException;

    PrimitiveEncoderContext addObjectField(FieldDescriptor field, Object value) throws IOException;

    PrimitiveEncoderContext addBooleanField(FieldDescriptor field, boolean value) throws IOException;

    PrimitiveEncoderContext addIntField(FieldDescriptor field, int value) throws IOException;

    PrimitiveEncoderContext addLongField(FieldDescriptor field, long value) throws IOException;
}
