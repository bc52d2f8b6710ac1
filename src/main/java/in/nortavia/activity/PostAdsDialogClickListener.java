/*
 * Reacts to a dialog button on the post-ad screen, with the action chosen by the mode fixed at
 * construction. Mode 0 reports a saved draft and closes the screen, and 1 removes the ad. Mode 2
 * only dismisses the dialog, 3 shows a progress message and saves a draft, and any higher value
 * just closes the screen.
 */
package in.nortavia.activity;

import android.content.DialogInterface;
import android.content.Intent;

import in.nortavia.R;

public final class PostAdsDialogClickListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final PostAdsActivity activity;

    public PostAdsDialogClickListener(PostAdsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                PostAdsActivity p0 = activity;
                Intent intent = new Intent();
                // The caller receives is_draft_success set to true with RESULT_OK. The dialog is
                // dismissed only after finish has been requested.
                intent.putExtra("is_draft_success", true);
                p0.setResult(android.app.Activity.RESULT_OK, intent);
                p0.finish();
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                PostAdsActivity p1 = activity;
                p1.removeAd();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                PostAdsActivity p3 = activity;
                String message3 = p3.getResources().getString(R.string.msg_authenticate);
                // progressDialog must already have been built by the activity. It is shown before
                // saveDraft so that it covers the save.
                p3.progressDialog.setMessage(message3);
                p3.progressDialog.show();
                p3.saveDraft();
                break;
            default:
                dialog.dismiss();
                PostAdsActivity p4 = activity;
                int index = PostAdsActivity.TAB_FIRST;
                p4.finish();
                break;
        }
    }
}
