package resources;

import collections.ReleasableSet;
import events.Releasable;

/**
 * Holds releasables to let go of together; once released, it takes no more (FilterCallback then
 * releases a new one at once).
 */
public final class ReleasableGroup {

    public volatile boolean released;
    public ReleasableSet members;

    public void releaseAll() {
        ReleasableSet toRelease;
        // Flag and set are swapped out under the lock, so only the first call releases members;
        // releasing itself runs outside the lock.
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            toRelease = members;
            members = null;
        }
        if (toRelease != null) {
            for (Releasable releasable : toRelease) {
                releasable.release();
            }
        }
    }
}
