/*
 * Click handler for the report detail screen. Action 0 opens MapActivity with the report under
 * "map_details", action 1 downloads or opens the PDF, and any other value opens the compass
 * screen.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.view.View;

import in.nortavia.activity.compass.CompassHome;

public final class ReportDetailClickListener implements View.OnClickListener {

    public final int action;
    public final ReportDetailActivity activity;

    public ReportDetailClickListener(ReportDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                Intent intent = new Intent(activity.activity, MapActivity.class);
                // The whole report is passed as an extra, so its type must be one that Intent
                // extras accept.
                intent.putExtra("map_details", activity.report);
                activity.startActivity(intent);
                break;
            case 1:
                activity.downloadOrOpenPdf();
                break;
            default:
                activity.startActivity(new Intent(activity.activity, CompassHome.class));
                break;
        }
    }
}
