/*
 * Function that maps a TriggerUri record to its timestamp; any other record type fails the cast.
 */
package app.measurement;

import java.util.function.Function;

public final class TriggerUriExtractor implements Function {
    public static final TriggerUriExtractor INSTANCE = new TriggerUriExtractor();

    @Override
    public final Object apply(Object record) {
        return ((TriggerUri) record).timestamp;
    }
}
