/*
 * Compares two boxed Long values numerically with Long.compare; a null argument fails when
 * unboxed.
 */
package app.measurement;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator INSTANCE = new LongComparator();

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare((Long) first, (Long) second);
    }
}
