/*
 * A single-method callback that callers invoke through onRefresh, with no arguments and no result.
 */
package in.nortavia.util;

public interface RefreshCallback {
    void onRefresh();
}
