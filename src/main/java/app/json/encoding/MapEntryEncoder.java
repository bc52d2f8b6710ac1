/*
 * Encodes objects according to a type code set at construction. Code 1 writes a Map.Entry as a
 * JSON object with a key field and a value field. Code 0, or any other code, throws
 * EncodingException naming the object's class. EncoderRegistry uses the code 0 instance as its
 * fallback.
 */
package app.json.encoding;

import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;
import app.encoding.ObjectEncoder;
import app.encoding.PrimitiveEncoderContext;

public final class MapEntryEncoder implements ObjectEncoder {
  public final int type;

  public MapEntryEncoder(int type) {
    this.type = type;
  }

  @Override
  public void encode(Object obj, Object ctx) throws IOException {
    switch (type) {
      case 0:
        throw new EncodingException(
            "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
      case 1:
        {
          // obj must be a Map.Entry and ctx a PrimitiveEncoderContext, or these casts throw
          // ClassCastException. The key is written before the value, and both go through
          // addObjectField, so they get full encodeValue handling and null ones follow skipNulls.
          Map.Entry entry = (Map.Entry) obj;
          PrimitiveEncoderContext context = (PrimitiveEncoderContext) ctx;
          // Loads MapEntryFields before its descriptors are used
          Charset charset = MapEntryFields.CHARSET;
          Object key = entry.getKey();
          context.addObjectField(MapEntryFields.KEY, key);
          context.addObjectField(MapEntryFields.VALUE, entry.getValue());
          return;
        }
      default:
        throw new EncodingException(
            "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
  }
}
