package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list's swipe-to-refresh: the pull reloads the list. Implementers name the reload
 * {@code onReload}; the swipe layout's {@code onRefresh} reaches it unless the class has an
 * {@code onRefresh} of its own (the retry of an error view).
 */
public interface AdsRequestCallback extends SwipeRefreshLayout.OnRefreshListener {

    void onReload();

    @Override
    default void onRefresh() {
        // A class that declares its own onRefresh() overrides this, and then the pull no longer
        // calls onReload().
        onReload();
    }
}
