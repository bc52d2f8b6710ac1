/*
 * Routes taps on the profile viewing screen to dialing, reloading details or changing the
 * shortlist, chosen by the int given to the constructor.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ViewProfileClickListener implements View.OnClickListener {
    // Selects which of the profile screen's buttons this listener serves
    public final int action;
    public final ViewProfileActivity activity;

    public ViewProfileClickListener(ViewProfileActivity viewProfileActivity, int i) {
        this.action = i;
        this.activity = viewProfileActivity;
    }

    @Override
    public void onClick(View v) {
        int action = this.action;
        ViewProfileActivity viewProfileActivity = this.activity;
        switch (action) {
            case 0:
                // Builds a tel URI with a "+91" prefix, so "12345" becomes tel:+9112345.
                // ACTION_DIAL only fills in the dialer and does not place the call.
                viewProfileActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", "+91" + viewProfileActivity.broker.getMobileNumber1(), null)));
                return;
            case 1:
                viewProfileActivity.loadBrokerDetails();
                return;
            case 2:
                viewProfileActivity.addToShortlist();
                return;
            // Any action other than 0, 1 or 2 removes the profile from the shortlist.
            default:
                viewProfileActivity.removeFromShortlist();
                return;
        }
    }
}
