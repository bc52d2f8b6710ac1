package app.ads.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavia.R;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.ViewProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The brokers page of the home pager: brokers near the device's village and a broker's profile. */
@RunWith(RobolectricTestRunner.class)
public class BrokersTest {

    @Test
    public void brokersNearVillageOpenProfileWithAds() throws Exception {
        LandAdsTest.signIn("buyer2@user.example");
        MainActivity main = LandAdsTest.openHome(23.03, 72.46, 2);
        View root = main.getWindow().getDecorView();
        LandAdsTest.waitFor(root, () -> nearby(main) != null && nearby(main).adList.size() > 0);
        assertEquals(1, nearby(main).adList.size());
        RecyclerView list = nearby(main).rootView.findViewById(R.id.list);
        LandAdsTest.waitFor(root, () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(2131362176).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, open).setup().get();
        LandAdsTest.waitFor(profile.getWindow().getDecorView(), () -> profile.progressBar.getVisibility() == View.GONE);
        assertEquals("Ramesh Patel", profile.nameView.getText().toString());
        assertEquals(1, profile.shortlist.size()); // the broker's active ads
        shadowOf(profile).clickMenuItem(R.id.action_add);
        LandAdsTest.waitFor(profile.getWindow().getDecorView(), () -> profile.removeMenuItem.isVisible());
        shadowOf(profile).clickMenuItem(R.id.action_remove);
        LandAdsTest.waitFor(profile.getWindow().getDecorView(), () -> profile.addMenuItem.isVisible());
    }

    static NearbySurveyFragment nearby(MainActivity main) {
        if (main.surveyFragment.getHost() == null) {
            return null;
        }
        for (Object f : main.surveyFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof NearbySurveyFragment && ((NearbySurveyFragment) f).rootView != null) {
                return (NearbySurveyFragment) f;
            }
        }
        return null;
    }
}
