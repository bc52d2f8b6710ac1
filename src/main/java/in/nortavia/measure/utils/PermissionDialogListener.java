/*
 * Handles the location-permission explanation dialog. After closing it, the handler either
 * requests fine location again or, when asking again is not wanted, opens this app's system
 * settings page so the user can grant the permission there.
 */
package in.nortavia.measure.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final boolean shouldRequestPermission;

    public PermissionDialogListener(Activity activity, boolean shouldRequestPermission) {
        this.shouldRequestPermission = shouldRequestPermission;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
        if (shouldRequestPermission) {
            // Runtime permission requests exist only from API 23; on older versions this branch
            // does nothing, because permissions are granted at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses request code 111, which the activity's permission callback must match.
                PermissionUtils.requestPermissions(activity,new String[] {Manifest.permission.ACCESS_FINE_LOCATION});
            }
        } else {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        }
    }
}
