package app.ads.ui;

import android.content.Intent;
import android.os.Looper;

import in.nortavia.R;
import in.nortavia.activity.PostAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Posting an ad from the land-ads page's "post" tab: each step's own checks. */
@RunWith(RobolectricTestRunner.class)
public class PostAdTest {

    @Test
    public void stepOneStopsAtTheFirstEmptyField() throws Exception {
        LandAdsTest.signIn("seller@user.example");
        PostAdsActivity post = Robolectric.buildActivity(PostAdsActivity.class,
                new Intent().putExtra("PostNewAds", true)).setup().get();
        LandAdsTest.waitFor(post.getWindow().getDecorView(), () -> post.findViewById(R.id.continuebtn) != null);
        PostAdsLandFragment land = (PostAdsLandFragment) post.getSupportFragmentManager().getFragments().get(0);
        post.findViewById(R.id.continuebtn).performClick();
        assertEquals(post.getString(2131952110) + " " + post.getString(2131951956), ShadowToast.getTextOfLatestToast());
        land.calTypeSp.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        post.findViewById(R.id.continuebtn).performClick();
        assertEquals(post.getString(2131952110) + " " + post.getString(2131952201), ShadowToast.getTextOfLatestToast());
        assertEquals(0, post.viewPager.getCurrentItem());
    }
}
