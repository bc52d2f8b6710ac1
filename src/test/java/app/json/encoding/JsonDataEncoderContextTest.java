/*
 * Checks that a JsonDataEncoderContext built from a fresh EncoderRegistry's encoders writes an int
 * array inside a map as a JSON number array and a byte array as a Base64 string.
 */
package app.json.encoding;

import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class JsonDataEncoderContextTest {

    @Test
    public void mapWritesIntArrayAsArrayAndBytesAsBase64() throws Exception {
        EncoderRegistry registry = new EncoderRegistry();
        StringWriter out = new StringWriter();
        JsonDataEncoderContext ctx = new JsonDataEncoderContext(out, registry.objectEncoders,
                registry.valueEncoders, registry.fallbackEncoder, false);
        // LinkedHashMap keeps insertion order, so "a" is written before "b" and the whole output
        // can be compared as one exact string.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", new int[] {1, 2});
        map.put("b", new byte[] {1, 2, 3});

        ctx.encodeValue(map);
        ctx.writer.flush();

        assertEquals("{\"a\":[1,2],\"b\":\"AQID\"}", out.toString());
    }
}
