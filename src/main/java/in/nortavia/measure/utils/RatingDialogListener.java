/*
 * Handles buttons of the rating and settings dialogs, with option choosing the action. Option 0
 * closes the dialog and finishes the activity, and 1 opens the rating flow through DialogHelper.
 * Option 2 records that rating was done, and any other value opens this app's system settings
 * page.
 */
package in.nortavia.measure.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import helpers.DialogHelper;

public final class RatingDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int option;

    public RatingDialogListener(Activity activity,int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        switch (option) {
            case 0:
                // Unlike dismiss, cancel also fires any cancel listener set on the dialog before
                // the activity finishes.
                dialog.cancel();
                activity.finish();
                break;
            case 1:
                dialog.dismiss();
                DialogHelper.openRating(activity);
                break;
            case 2:
                // The flag goes to the "MySP" preferences file, not "shared_pref", so readers must
                // open the same file; apply writes it in the background.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                editor.putBoolean("rating_already_done", true);
                editor.apply();
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
                break;
        }
    }
}
