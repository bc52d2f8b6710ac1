/*
 * Acts on a dialog button in the ad preview screen by mode. Mode 0 reports a posted ad to the
 * caller and closes the screen, 1 starts mobile verification through LoginActivity, 2 only
 * dismisses the dialog, and any other value runs the post eligibility check again.
 */
package in.nortavia.activity;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.ArrayList;

public final class PreviewDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final PreviewAdvertiseActivity activity;

    public PreviewDialogClickListener(PreviewAdvertiseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                PreviewAdvertiseActivity p0 = activity;
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("is_ad_post_success", true);
                // The caller receives is_ad_post_success set to true with RESULT_OK.
                p0.setResult(android.app.Activity.RESULT_OK, intent);
                p0.finish();
                break;
            case 1:
                ArrayList list = PreviewAdvertiseActivity.imageList;
                PreviewAdvertiseActivity p = activity;
                // Mode 1 leaves the dialog open. It passes on the number that PreviewCallback
                // stored in statusText, and the result comes back under request code 10013.
                Intent login = new Intent(p, LoginActivity.class);
                login.putExtra("intent_number", p.statusText);
                login.putExtra("intent_verify_mobile", true);
                p.startActivityForResult(login, 10013);
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                PreviewAdvertiseActivity.checkPostEligibility(activity);
                break;
        }
    }
}
