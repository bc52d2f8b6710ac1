/*
 * Starts SplashScreenActivity under Robolectric and checks that its layout shows and that its
 * remote-config defaults can be read back through FirebaseRemoteConfig.
 */
package in.nortavia.activity;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.nortavia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void splashShowsItsLayoutAndLoadsRemoteConfigDefaults() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();

        // The partner logo must be visible once setup has run.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_partner_logo).getVisibility());
        // initRemoteConfigDefaults parsed res/xml/remote_config_defaults.xml into the defaults.
        assertEquals(0L, FirebaseRemoteConfig.getInstance().getLong("force_upgrade_version"));
        // The same defaults give "0" when latest_version is read as a string.
        assertEquals("0", FirebaseRemoteConfig.getInstance().getString("latest_version"));
    }
}
