package pager;

/**
 * Marker type of the TabFragmentAdapter constructor the one-argument form delegates to (mode 0).
 */
public abstract class PagerKind {
}
