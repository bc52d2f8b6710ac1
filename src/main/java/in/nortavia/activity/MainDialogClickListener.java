/*
 * Handles dialog button clicks for MainActivity, with kind choosing the action: dismissing,
 * finishing the activity, clearing the "MySP" preferences, opening account deletion, exiting the
 * app or cancelling the tutorial dialog. The button index passed in is ignored.
 */
package in.nortavia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import helpers.DialogHelper;
import api.ApiClient;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final int kind;

    public MainDialogClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int button) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                // The stored email is read before the preferences are cleared, since clear() would
                // drop it; an absent key yields the empty string.
                String emailID = activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("emailIDD", "");
                SharedPreferences.Editor editor = activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();
                // Preferences are already cleared here whether or not there is a connection;
                // without one, no activity starts and nothing else happens.
                if (ApiClient.isConnected(activity)) {
                    Intent intent = new Intent(activity.self, DeleteAccountActivity.class);
                    intent.putExtra("email", emailID);
                    activity.startActivity(intent);
                    activity.logMenuSelection("delete_account");
                    return;
                }
                return;
            case 1:
                activity.finish();
                return;
            case 2:
                dialog.dismiss();
                // Clears the same "MySP" preferences through the self context, then finishes the
                // activity.
                SharedPreferences.Editor editor2 = activity.self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                editor2.clear();
                editor2.apply();
                activity.finish();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                activity.finish();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 6:
                activity.finish();
                // The activity is finished before exitApp runs with the self context.
                DialogHelper.exitApp(activity.self);
                return;
            case 7:
                // Cancels the activity's tutorialDialog rather than the dialog passed in.
                activity.tutorialDialog.cancel();
                return;
            // Kinds 3 and 5, and any value without a case, only dismiss the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
