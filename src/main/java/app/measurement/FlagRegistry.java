package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every measurement flag; a refresh on a worker thread re-reads them all.
 */
public final class FlagRegistry {
    public static final List allFlags = Collections.synchronizedList(new ArrayList());

    private FlagRegistry() {
    }
}
