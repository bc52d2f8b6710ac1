/*
 * Lets both the pull-to-refresh gesture and the reload callback re-run
 * NearbySurveyFragment.loadSurveys, so a retry repeats whichever search mode is active.
 */
package app.ads.ui;

import callbacks.AdsRequestCallback;
import in.nortavia.util.RefreshCallback;

public final class SearchRetryListener implements AdsRequestCallback, RefreshCallback {
    public final NearbySurveyFragment fragment;

    public SearchRetryListener(NearbySurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadSurveys();
    }

    @Override
    public void onReload() {
        fragment.loadSurveys();
    }
}
