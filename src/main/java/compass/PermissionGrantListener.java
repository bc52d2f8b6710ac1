package compass;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import in.nortavia.activity.compass.CompassHome;

/**
 * "Grant" in the compass screen's permission rationale: asks for the permission of the request
 * code (0 camera, 1 storage, 2 location) under that code.
 */
public final class PermissionGrantListener implements DialogInterface.OnClickListener {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public final CompassHome home;
    public final int requestCode;
    public final int kind;

    public PermissionGrantListener(CompassHome home, int requestCode, int kind) {
        this.home = home;
        this.requestCode = requestCode;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(home, new String[]{PERMISSIONS[requestCode]}, requestCode);
    }
}
