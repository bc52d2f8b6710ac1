/*
 * Handles clicks on the recent-locations screen, choosing its behaviour by an action code. Code 0
 * hands the view to callPlacesIntent. Code 1 clears the first starred entry and any other code
 * clears the second. Each clear passes the matching LocationStore's context and key to
 * SaveFieldUtils.removeSavedField, then reloads the starred list and shows a toast.
 */
package measure.ui;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import storage.LocationStore;

import in.nortavia.measure.R;
import in.nortavia.measure.activities.RecentLocationActivity;
import in.nortavia.measure.utils.SaveFieldUtils;

public final class RecentLocationClickListener implements View.OnClickListener {

    public final RecentLocationActivity activity;
    public final int action;

    public RecentLocationClickListener(RecentLocationActivity recentLocationActivity, int i) {
        this.action = i;
        this.activity = recentLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        RecentLocationActivity recentLocationActivity = this.activity;
        switch (i) {
            case 0:
                recentLocationActivity.callPlacesIntent(view);
                return;
            case 1:
                LocationStore locationStore = recentLocationActivity.starOneStore;
                // The store's context and key fields are cast before use.
                SaveFieldUtils.removeSavedField((Context) locationStore.context, (String) locationStore.key);
                // The reload runs after the removal, so the starred list no longer shows the
                // entry.
                recentLocationActivity.loadStarLocations();
                Toast.makeText(recentLocationActivity, R.string.unstarfirstpalce, Toast.LENGTH_SHORT).show();
                return;
            // Code 2 and any other value clear the second starred entry.
            default:
                LocationStore locationStore2 = recentLocationActivity.starTwoStore;
                SaveFieldUtils.removeSavedField((Context) locationStore2.context, (String) locationStore2.key);
                recentLocationActivity.loadStarLocations();
                Toast.makeText(recentLocationActivity, R.string.unstarsecondpalce, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
