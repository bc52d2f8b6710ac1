/*
 * Writes a String (type 0) or a Boolean (any other type) as a single bare JSON value through the
 * StringEncoderContext; EncoderRegistry builds one instance of each.
 */
package app.json.encoding;

import java.io.IOException;
import app.encoding.StringEncoderContext;
import app.encoding.ValueEncoder;

public final class PrimitiveValueEncoder implements ValueEncoder {
  public final int type;

  public PrimitiveValueEncoder(int type) {
    this.type = type;
  }

  @Override
  public void encode(Object value, Object ctx) throws IOException {
    switch (type) {
      case 0:
        {
          // value must be a String and ctx a StringEncoderContext here, or the casts throw.
          String s = (String) value;
          ((StringEncoderContext) ctx).encodeString(s);
          return;
        }
      default:
        {
          // Any non-zero type treats value as a Boolean; encodeValue handles null before any value
          // encoder is reached.
          Boolean b = (Boolean) value;
          ((StringEncoderContext) ctx).encodeBoolean(b);
          return;
        }
    }
  }
}
