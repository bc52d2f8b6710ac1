/*
 * Robolectric tests of the home pager's brokers page, driven through MainActivity against
 * BackendServer data. The first test signs in a buyer and waits for the nearby list at 23.03,
 * 72.46. It opens the broker's profile and one of the broker's ads, then shortlists the broker. It
 * checks that the shortlist tab shows the broker, and that the tab is empty after the broker is
 * removed and the tab refreshed. The second test checks that a fix with no brokers near leaves the
 * list empty with its empty text shown.
 */
package app.ads.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.nortavia.R;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.activity.ViewProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The brokers page of the home pager: brokers near the device's village, a broker's profile, the shortlist, none near. */
@RunWith(RobolectricTestRunner.class)
public class BrokersTest {

    @Test
    public void brokersNearVillageProfileAdsAndShortlistTab() throws Exception {
        LandAdsTest.signIn("buyer2@user.example");
        MainActivity main = LandAdsTest.openHome(23.03, 72.46, 2);
        View root = main.getWindow().getDecorView();
        // nearby() is null until the child fragment exists and has a view, so it is checked before
        // adList is read.
        LandAdsTest.waitFor(root, () -> nearby(main) != null && nearby(main).adList.size() > 0);
        assertEquals(1, nearby(main).adList.size());
        RecyclerView list = nearby(main).rootView.findViewById(R.id.list);
        LandAdsTest.waitFor(root, () -> list.getChildCount() > 0);
        // Clicking this view of the first row starts the profile screen. That started intent is
        // then used to build the profile activity.
        list.getChildAt(0).findViewById(2131362176).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class, open).setup().get();
        // The profile has finished loading once its progress bar is gone.
        LandAdsTest.waitFor(profile.getWindow().getDecorView(), () -> profile.progressBar.getVisibility() == View.GONE);
        assertEquals("Ramesh Patel", profile.nameView.getText().toString());
        assertEquals(1, profile.shortlist.size()); // the broker's active ads
        RecyclerView ads = profile.findViewById(R.id.listLandAds);
        LandAdsTest.waitFor(ads, () -> ads.getChildCount() == 1);
        ads.getChildAt(0).findViewById(R.id.mainLayoutAds).performClick(); // recorded as seen, then previewed
        LandAdsTest.waitFor(ads, () -> shadowOf(profile).peekNextStartedActivity() != null);
        PreviewAdvertiseActivity ad = Robolectric.buildActivity(PreviewAdvertiseActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        assertEquals("2  Acre", ad.areaView.getText().toString());
        assertEquals("Ramesh Patel", ad.broker.getName());
        // action_add shortlists the broker. Success is seen when the remove item becomes visible
        // in the menu.
        shadowOf(profile).clickMenuItem(R.id.action_add);
        LandAdsTest.waitFor(profile.getWindow().getDecorView(), () -> profile.removeMenuItem.isVisible());
        profile.onBackPressed();
        // The second child fragment of the survey fragment is taken as the shortlist. It is
        // refreshed by pull so that it loads the new entry.
        MySurveyFragment shortlisted = (MySurveyFragment) main.surveyFragment.getChildFragmentManager().getFragments().get(1);
        main.surveyFragment.viewPager.setCurrentItem(1);
        pullToRefresh(shortlisted.refreshLayout);
        RecyclerView rows = shortlisted.rootView.findViewById(R.id.list);
        LandAdsTest.waitFor(root, () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(2131362176).performClick();
        ViewProfileActivity listed = Robolectric.buildActivity(ViewProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Ramesh Patel", listed.nameView.getText().toString());
        // action_remove takes the broker off the shortlist. After a refresh, the list must have no
        // rows and must show its empty text.
        shadowOf(listed).clickMenuItem(R.id.action_remove);
        LandAdsTest.waitFor(listed.getWindow().getDecorView(), () -> listed.addMenuItem.isVisible());
        pullToRefresh(shortlisted.refreshLayout);
        LandAdsTest.waitFor(root, () -> shortlisted.progressBar.getVisibility() == View.GONE);
        assertEquals(0, rows.getChildCount());
        assertEquals(View.VISIBLE, shortlisted.emptyText.getVisibility());
    }

    @Test
    public void noBrokersNearShowsEmptyView() throws Exception {
        MainActivity main = LandAdsTest.openHome(18.52, 73.85, 2);
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> nearby(main) != null
                && nearby(main).emptyText.getVisibility() == View.VISIBLE);
        assertEquals(0, nearby(main).adList.size());
    }

    /** The pull-to-refresh gesture's end: the listener the screen gave its SwipeRefreshLayout. */
    static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets
        // onRefresh be called directly, without a drag gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    static NearbySurveyFragment nearby(MainActivity main) {
        // Returns null while the survey fragment is not attached, because
        // getChildFragmentManager() throws on a fragment with no host.
        if (main.surveyFragment.getHost() == null) {
            return null;
        }
        for (Object f : main.surveyFragment.getChildFragmentManager().getFragments()) {
            // A NearbySurveyFragment whose rootView is still null has no view yet and is skipped.
            if (f instanceof NearbySurveyFragment && ((NearbySurveyFragment) f).rootView != null) {
                return (NearbySurveyFragment) f;
            }
        }
        return null;
    }
}
