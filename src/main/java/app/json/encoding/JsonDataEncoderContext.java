/*
 * Writes Java values as JSON through an android.util.JsonWriter wrapped around the given Writer.
 * encodeValue picks a form by runtime type and recurses into arrays, collections and maps. Other
 * objects go to the class-keyed encoder maps, which call back into this context: through the
 * PrimitiveEncoderContext field methods when inside an object, or through the StringEncoderContext
 * value methods as a bare value. encodeField writes one named member and applies the skipNulls
 * rule. The maps are stored as passed in, so later changes to them affect encoding.
 */
package app.json.encoding;

import android.util.Base64;
import android.util.JsonWriter;
import com.google.firebase.encoders.EncodingException;
import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder;
import app.encoding.PrimitiveEncoderContext;
import app.encoding.StringEncoderContext;
import app.encoding.ValueEncoder;

public final class JsonDataEncoderContext implements PrimitiveEncoderContext, StringEncoderContext {
    /**
     * Fixed at true; ensureOpen throws only when this is false.
     */
    public final boolean active = true;
    /**
     * When true, encodeField drops a member whose value is null entirely, name included; when
     * false it writes "name": null.
     */
    public final boolean skipNulls;
    public final JsonWriter writer;
    public final Map<Class<?>, ObjectEncoder> objectEncoders;
    public final Map<Class<?>, ValueEncoder> valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public JsonDataEncoderContext(
            Writer writer,
            HashMap<Class<?>, ObjectEncoder> objectEncoders,
            HashMap<Class<?>, ValueEncoder> valueEncoders,
            MapEntryEncoder fallbackEncoder,
            boolean skipNulls) {
        // Output goes to the caller's Writer as values are written; this class never closes or
        // flushes it.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNulls = skipNulls;
    }

    // Writes a JSON-compatible representation of the input object to the JsonWriter
    // stored within the context.
    public JsonDataEncoderContext encodeValue(Object obj) throws IOException {
        // The checks run in a fixed order: null, Number, arrays, Collection, Map, then the
        // exact-class encoder maps, then enums, then the fallback. A List therefore becomes a JSON
        // array even if an encoder is registered for its class, and an Integer is written as a
        // number before any lookup.
        if (obj == null) {
            writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        } else if (obj.getClass().isArray()) {
            // Byte arrays become one Base64 string with NO_WRAP, so no line breaks appear; for
            // example the bytes {1,2,3} give "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                ensureOpen();
                writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            } else {
                // Other arrays become a JSON array. Primitive int, long, double and boolean
                // elements are written directly, while object arrays recurse, so null elements
                // become null and nested values follow the same rules; int[]{1,2} gives [1,2].
                writer.beginArray();
                if (obj instanceof int[]) {
                    int[] ints = (int[]) obj;
                    for (int i : ints) {
                        writer.value(i);
                    }
                } else if (obj instanceof long[]) {
                    long[] longs = (long[]) obj;
                    for (long l : longs) {
                        ensureOpen();
                        writer.value(l);
                    }
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    for (double d : doubles) {
                        writer.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    for (boolean b : booleans) {
                        writer.value(b);
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numbers = (Number[]) obj;
                    for (Number n : numbers) {
                        encodeValue(n);
                    }
                } else {
                    Object[] objects = (Object[]) obj;
                    for (Object o : objects) {
                        encodeValue(o);
                    }
                }
                writer.endArray();
                return this;
            }
        } else if (obj instanceof Collection) {
            Collection<?> collection = (Collection<?>) obj;
            writer.beginArray();
            for (Object element : collection) {
                encodeValue(element);
            }
            writer.endArray();
            return this;
        } else if (obj instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) obj;
            // Map entries become object members through encodeField, so skipNulls also applies to
            // map values: {"a": null} gives {} when skipNulls is true and {"a":null} otherwise.
            writer.beginObject();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                try {
                    // Keys must be Strings; any other key type fails this cast and is rethrown as
                    // an EncodingException naming the key and its class.
                    encodeField(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }

        // Lookups use the exact runtime class, so a subclass is not matched by its parent's
        // encoder. An object encoder's output is wrapped in beginObject/endObject, so it only adds
        // named fields through this context.
        ObjectEncoder objectEncoder = objectEncoders.get(obj.getClass());
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }
        // A value encoder writes a single bare value itself, for example a String through
        // encodeString, and no object brackets are added.
        ValueEncoder valueEncoder = valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        } else if (obj instanceof Enum<?>) {
            // Enums implementing IntValuedEnum are written as their getNumber() value; other enums
            // are written as their constant name string.
            if (obj instanceof IntValuedEnum) {
                int enumValue = ((IntValuedEnum) obj).getNumber();
                ensureOpen();
                writer.value(enumValue);
            } else {
                String enumName = ((Enum) obj).name();
                ensureOpen();
                writer.value(enumName);
            }
            return this;
        }

        // Anything still unmatched goes to fallbackEncoder inside an object. With the registry's
        // type 0 encoder this throws EncodingException after the opening brace has been written.
        writer.beginObject();
        fallbackEncoder.encode(obj, this);
        writer.endObject();
        return this;
    }

    /**
     * Writes one named member, so the writer must already be inside an object opened with
     * beginObject, as encodeValue does for maps and object encoders.
     */
    public JsonDataEncoderContext encodeField(Object obj, String name)
            throws IOException {
        // With skipNulls set, a null value writes nothing, not even the name.
        if (skipNulls) {
            if (obj != null) {
                ensureOpen();
                writer.name(name);
                encodeValue(obj);
            }
            return this;
        }
        ensureOpen();
        writer.name(name);
        if (obj == null) {
            writer.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    @Override
    public PrimitiveEncoderContext addObjectField(FieldDescriptor field, Object obj)
            throws IOException {
        // Object-valued fields take the same path as map values, so they follow the skipNulls rule
        // and encodeValue's type dispatch.
        return encodeField( obj, field.name);
    }

    /**
     * The primitive field methods write the name and then the value directly; the value cannot be
     * null, so skipNulls does not affect them.
     */
    @Override
    public PrimitiveEncoderContext addIntField(FieldDescriptor field, int val) throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(val);
        return this;
    }

    @Override
    public PrimitiveEncoderContext addLongField(FieldDescriptor field, long val)
            throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(val);
        return this;
    }

    @Override
    public PrimitiveEncoderContext addDoubleField(FieldDescriptor field, double val)
            throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(val);
        return this;
    }

    @Override
    public PrimitiveEncoderContext addBooleanField(FieldDescriptor field, boolean val)
            throws IOException {
        String name = field.name;
        ensureOpen();
        writer.name(name);
        ensureOpen();
        writer.value(val);
        return this;
    }

    /**
     * encodeString and encodeBoolean are the value methods PrimitiveValueEncoder calls. They write
     * a bare value wherever the writer currently is, either an array slot or just after a field
     * name.
     */
    @Override
    public StringEncoderContext encodeString(String value) throws IOException {
        this.ensureOpen();
        writer.value(value);
        return this;
    }

    @Override
    public StringEncoderContext encodeBoolean(boolean value) throws IOException {
        this.ensureOpen();
        writer.value(value);
        return this;
    }

    /**
     * Guard called before many writes; it throws IllegalStateException when active is false.
     */
    public void ensureOpen() {
        if (!active) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
