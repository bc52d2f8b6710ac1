package collections;

import java.util.HashSet;

import events.Releasable;

/**
 * The members of a ReleasableGroup.
 */
public final class ReleasableSet extends HashSet<Releasable> {
}
