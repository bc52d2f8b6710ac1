/*
 * Formats a Date with one shared SimpleDateFormat pinned to UTC and writes the text through
 * encodeString; a value that is not a Date or a context that is not a StringEncoderContext fails
 * its cast with ClassCastException.
 */
package app.json.encoding;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.encoding.StringEncoderContext;
import app.encoding.ValueEncoder;

/**
 * Writes a Date as an RFC 3339 UTC timestamp string, e.g. "2020-01-02T03:04:05.006Z".
 */
public final class DateEncoder implements ValueEncoder {
    private static final DateFormat RFC3339;

    static {
        RFC3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        // The pattern prints a literal 'Z', so the zone must be UTC for that suffix to hold.
        RFC3339.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void encode(Object value, Object ctx) throws IOException {
        ((StringEncoderContext) ctx).encodeString(RFC3339.format((Date) value));
    }
}
