/*
 * Holds the encoders used to write JSON. It has shared static encoders plus per-instance maps from
 * an exact class to either an object encoder (written inside a JSON object) or a value encoder
 * (written as a bare value). The constructor maps String, Boolean and Date to value encoders, and
 * registerEncoder adds object encoders. The two maps and fallbackEncoder match what
 * JsonDataEncoderContext's constructor takes.
 */
package app.json.encoding;

import java.util.Date;
import java.util.HashMap;
import app.encoding.ObjectEncoder;
import app.encoding.ValueEncoder;
import app.encoding.EncoderConfig;

public final class EncoderRegistry implements EncoderConfig {

    /**
     * Type 0 of MapEntryEncoder throws EncodingException for any object, so used as
     * fallbackEncoder it turns an unregistered type into an error.
     */
    public static final MapEntryEncoder mapEntryEncoder = new MapEntryEncoder(0);
    public static final PrimitiveValueEncoder stringEncoder = new PrimitiveValueEncoder(0);
    public static final PrimitiveValueEncoder booleanEncoder = new PrimitiveValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap<Class<?>, ObjectEncoder> objectEncoders = new HashMap<>();
    public final HashMap<Class<?>, ValueEncoder> valueEncoders = new HashMap<>();

    public boolean strictMode=false;
    public final MapEntryEncoder fallbackEncoder = mapEntryEncoder;

    public EncoderRegistry() {
        // Register special ValueEncoders
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }



    /**
     * Putting a class in objectEncoders and removing it from valueEncoders means a class
     * registered here is no longer handled by a value encoder. For example, registering String
     * replaces the string value encoder. Returns this so calls can be chained.
     */
    public  EncoderConfig registerEncoder(Class<?> objType, ObjectEncoder encoder) {
        objectEncoders.put(objType, encoder);
        valueEncoders.remove(objType);
        return this;
    }



}
