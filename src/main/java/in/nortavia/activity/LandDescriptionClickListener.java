/*
 * Routes a click on the land description screen by mode: mode 0 opens the templates list for a
 * result under request code 9, mode 1 finishes with the description, and any other mode acts like
 * the back button.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.view.View;

public final class LandDescriptionClickListener implements View.OnClickListener {

    public final int mode;
    public final LandDescriptionActivity activity;

    public LandDescriptionClickListener(LandDescriptionActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, TemplatesListActivity.class);
                activity.startActivityForResult(intent, 9);
                break;
            case 1:
                LandDescriptionActivity.finishWithDescription(activity);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
