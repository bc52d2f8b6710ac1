package in.nortavia.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window set-up a form screen applies each time it starts.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Keeps the soft keyboard closed until the user taps a field. */
    public static void onActivityStart(Activity activity) {
        // ALWAYS_HIDDEN hides the keyboard also when the screen returns to the front.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
