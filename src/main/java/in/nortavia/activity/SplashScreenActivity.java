/*
 * Splash screen that sets remote-config defaults, switches to fullscreen and shows the splash
 * layout. It then starts a background thread running ProgressUpdateTask with this activity and
 * code 27.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.listeners.ProgressUpdateTask;
import in.nortavia.R;
import in.nortavia.util.AppUtils;

public class SplashScreenActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    public final SplashScreenActivity activity = this;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.initRemoteConfigDefaults(activity);
        // The fullscreen flags are set before setContentView, so the layout is fullscreen from its
        // first pass.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // The partner logo is hidden only for this exact app_name; any other name leaves it as the
        // layout defines it.
        if (getString(R.string.app_name).equals("Plotinfo.example")) {
            findViewById(R.id.iv_partner_logo).setVisibility(View.GONE);
        }
        Thread progressThread = new Thread(new ProgressUpdateTask(this, 27));
        progressThread.start();
    }
}
