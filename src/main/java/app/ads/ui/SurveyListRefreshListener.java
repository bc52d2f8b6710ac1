/*
 * Routes both the pull-to-refresh gesture and the reload callback of MySurveyFragment to loadList,
 * which clears the list and requests it again.
 */
package app.ads.ui;

import callbacks.AdsRequestCallback;
import in.nortavia.util.RefreshCallback;

public final class SurveyListRefreshListener implements AdsRequestCallback, RefreshCallback {
    public final MySurveyFragment fragment;

    public SurveyListRefreshListener(MySurveyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadList();
    }

    @Override
    public void onReload() {
        fragment.loadList();
    }
}
