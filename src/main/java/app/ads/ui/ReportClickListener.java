/*
 * Click handler shared by the report list's two buttons: action 0 refreshes the list unless a load
 * is already running, and any other action asks the MainActivity host to start sign-in.
 */
package app.ads.ui;

import android.view.View;

import in.nortavia.activity.MainActivity;

// Action 0 reloads the report list, any other action starts the login.
public final class ReportClickListener implements View.OnClickListener {
    public final int action;
    public final ReportListFragment owner;

    public ReportClickListener(ReportListFragment reportListFragment, int i) {
        this.action = i;
        this.owner = reportListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReportListFragment reportListFragment = this.owner;
        switch (i) {
            case 0:
                // The loading flag keeps repeated taps from starting overlapping requests.
                if (!reportListFragment.loading) {
                    reportListFragment.loadReports();
                    return;
                }
                return;
            default:
                ((MainActivity) reportListFragment.activity).startGoogleLogin(null);
                return;
        }
    }
}
