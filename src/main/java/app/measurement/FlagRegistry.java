package app.measurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every measurement flag; a refresh on a worker thread re-reads them all.
 */
public final class FlagRegistry {
    /**
     * Static fields initialise in order; this list must stay above the flags, or register hits a
     * null list. Iterating it still needs a block synchronized on the list.
     */
    public static final List allFlags = Collections.synchronizedList(new ArrayList());
    /**
     * How long a stored campaign referrer stays usable, in milliseconds (seven days).
     */
    public static final CachedFlag referrerTimeoutFlag = register(new CachedFlag("measurement.sdk.attribution.cache.ttl", 604800000L, 604800000L, null));
    /**
     * Whether an expired session seen on resume also resets the lifecycle tracker's session.
     */
    public static final CachedFlag SESSION_FLAG = register(new CachedFlag("measurement.client.sessions.check_on_reset_and_enable2", true, true, null));

    /**
     * Whether a registered trigger URI's timestamp is saved under its id.
     */
    public static final CachedFlag triggerUriFlag = register(new CachedFlag("measurement.rb.attribution.trigger_uri_timestamps", true, true, null));

    /**
     * A flag created without this call is never seen by a refresh.
     */
    private static CachedFlag register(CachedFlag flag) {
        allFlags.add(flag);
        return flag;
    }

    private FlagRegistry() {
    }
}
