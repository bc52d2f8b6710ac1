package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ui.AdFormFragment;
import app.ads.ui.MyAdsFragment;
import app.ads.ui.ReportListFragment;

/**
 * Local-broadcast receiver that reloads a list when another screen changed its data: kind 7 my
 * ads ("in.nortavia.surveymap.myads"), 8 credit plans and balance ("in.nortavia.refrescredits"),
 * 9 report list ("in.nortavia.refreshreport").
 */
public final class CreditsRefreshReceiver extends BroadcastReceiver {

    /**
     * Spelled "refrescredits"; senders must use this exact string or the refresh never arrives.
     */
    public static final String ACTION_REFRESH_CREDITS = "in.nortavia.refrescredits";
    public static final String ACTION_REFRESH_REPORT = "in.nortavia.refreshreport";

    public final Object target;
    public final int kind;

    public CreditsRefreshReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // target must be the type its kind names, or the cast throws ClassCastException.
        switch (kind) {
            case 7:
                ((MyAdsFragment) target).loadAds();
                break;
            case 8:
                ((AdFormFragment) target).loadBulkPlans();
                break;
            // Every kind other than 7 and 8 lands here, not only 9.
            default:
                ((ReportListFragment) target).loadReports();
                break;
        }
    }
}
