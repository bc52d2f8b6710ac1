/*
 * Routes both a swipe-to-refresh pull and a retry request for an AdFormFragment to that fragment's
 * loadBulkPlans.
 */
package app.ads.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.nortavia.util.RefreshCallback;

public final class MyAdsCallback implements SwipeRefreshLayout.OnRefreshListener, RefreshCallback
{
    public final AdFormFragment fragment;

    public MyAdsCallback(AdFormFragment adformfragment)
    {
        super();
        fragment = adformfragment;
    }

    @Override
    public void onRefresh()
    {
        // The cast requires primaryView to be a SwipeRefreshLayout; a null view is tolerated and
        // the reload still runs.
        SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout)fragment.primaryView;
        if (swiperefreshlayout != null && swiperefreshlayout.isRefreshing())
        {
            swiperefreshlayout.setRefreshing(false);
        }
        fragment.loadBulkPlans();
    }

    public void onRetry()
    {
        fragment.loadBulkPlans();
    }
}
