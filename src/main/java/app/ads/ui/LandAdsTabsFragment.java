/*
 * Hosts the ads section as a five-page ViewPager with matching tabs: available surveys, plans, the
 * user's own ads, responses and shortlisted ads. The view is built once and cached in rootView.
 * The MyAdsFragment instance is kept in adsFragment so that onActivityResult can later switch to
 * it and reload it. Tab highlighting and page changes are handed to TabSelectionListener and
 * ModeSwitchListener, both built with this fragment and the value 2.
 */
package app.ads.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.nortavia.R;
import in.nortavia.activity.PagerSourceHolder;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.ModeSwitchListener;
import in.nortavia.activity.PaymentSuccessfullActvity;
import in.nortavia.activity.TabFragmentAdapter;

import in.nortavia.util.AppUtils;
import tabs.TabSelectionListener;

import java.util.ArrayList;

public final class LandAdsTabsFragment extends Fragment {

    public FragmentActivity activity;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    public MyAdsFragment adsFragment;
    /**
     * Icons are applied by position, so entry n goes to the page added n-th in onCreateView;
     * reordering the pages needs the same change here.
     */
    public final int[] tabIcons = {
            R.drawable.ic_action_action_search,
            R.drawable.ic_action_plan,
            R.drawable.ic_action_action_account_balance_wallet,
            R.drawable.ic_action_action_thumb_up,
            R.drawable.img_teak_wood
    };
    public boolean loaded = false;

    /**
     * A logged-out user is sent to the host's Google sign-in flow and the pager moves back to the
     * first page. The host must be a MainActivity for the cast to succeed.
     */
    public static void redirectIfLoggedOut(LandAdsTabsFragment fragment) {
        if (!AppUtils.isLoggedIn(fragment.activity)) {
            ((MainActivity) fragment.activity).startGoogleLogin(null);
            fragment.viewPager.setCurrentItem(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and page setup happen only on the first call. Later calls return the cached
        // view, so the child fragments and listeners are not rebuilt.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ads_tabs, container, false);
            activity = getActivity();
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

            TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(),
                    (PagerSourceHolder) null);
            // The first page starts with sort code 5, in lat/long search mode, with no ad
            // preselected.
            LandAdsFragment surveyFragment = new LandAdsFragment();
            surveyFragment.sortOrder = "5";
            surveyFragment.isLatLongSearch = true;
            surveyFragment.selectedAd = null;

            adapter.addFragment(surveyFragment,
                    getResources().getString(R.string.hint_available_survey));

            EmptyStateFragment emptyFragment = new EmptyStateFragment();
            adapter.addFragment(emptyFragment,
                    getResources().getString(R.string.hint_choose_plan));

            MyAdsFragment myAdsFragment = new MyAdsFragment();
            // MyAdsFragment gets fresh lists, and loading set to false, before it is attached.
            myAdsFragment.allAds = new ArrayList<>();
            myAdsFragment.filteredAds = new ArrayList<>();
            myAdsFragment.loading = false;
            adsFragment = myAdsFragment;
            adapter.addFragment(myAdsFragment,
                    getResources().getString(R.string.hint_my_ads));
            MyResponsesFragment responseFragment = new MyResponsesFragment();
            adapter.addFragment(responseFragment,
                    getResources().getString(R.string.hint_responses));
            ShortlistedAdsFragment shortlistFragment = new ShortlistedAdsFragment();
            adapter.addFragment(shortlistFragment,
                    getResources().getString(R.string.hint_shortlisted));
            viewPager.setAdapter(adapter);

            viewPager.setNestedScrollingEnabled(true);

            tabLayout = rootView.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);

            // Anything thrown in this block, such as from a missing tab or icon, is swallowed. It
            // also skips the remaining icon tinting and the tab listener registration.
            try {
                tabLayout.getTabAt(0).setIcon(tabIcons[0]);
                tabLayout.getTabAt(1).setIcon(tabIcons[1]);
                tabLayout.getTabAt(2).setIcon(tabIcons[2]);
                tabLayout.getTabAt(3).setIcon(tabIcons[3]);
                tabLayout.getTabAt(4).setIcon(tabIcons[4]);
                // Page 0 starts tinted black as the selected tab, and the other four start gray.
                tabLayout.getTabAt(0).getIcon().setColorFilter(
                        getResources().getColor(R.color.new_black),
                        PorterDuff.Mode.SRC_IN);
                tabLayout.getTabAt(1).getIcon().setColorFilter(
                        getResources().getColor(R.color.new_gray),
                        PorterDuff.Mode.SRC_IN);
                tabLayout.getTabAt(2).getIcon().setColorFilter(
                        getResources().getColor(R.color.new_gray),
                        PorterDuff.Mode.SRC_IN);
                tabLayout.getTabAt(3).getIcon().setColorFilter(
                        getResources().getColor(R.color.new_gray),
                        PorterDuff.Mode.SRC_IN);
                tabLayout.getTabAt(4).getIcon().setColorFilter(
                        getResources().getColor(R.color.new_gray),
                        PorterDuff.Mode.SRC_IN);

                tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 2));
            } catch (Exception ignored) {
            }

            viewPager.addOnPageChangeListener(new ModeSwitchListener(this, 2));
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1005 with RESULT_OK and a non-null Intent is handled. Both extras
        // default to false, and the success flag is checked first, so it wins if both are set.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK && data != null) {
            boolean isSuccess = data.getBooleanExtra("is_post_success", false);
            boolean isDraft = data.getBooleanExtra("is_draft_success", false);

            if (isSuccess) {
                if (viewPager != null) {
                    // Item 2 is MyAdsFragment, the third page added in onCreateView.
                    viewPager.setCurrentItem(2);
                }

                // Within this class, adsFragment is assigned only in onCreateView. Its inner tab
                // is switched and its list reloaded only once its own tabLayout exists: a success
                // selects inner tab 1 and a draft selects inner tab 2.
                if (adsFragment.tabLayout != null) {
                    adsFragment.tabLayout.setScrollPosition(1, 0, true, true);
                    adsFragment.selectedTab = 1;
                    adsFragment.loadAds();
                }

                // After a successful post, a confirmation screen opens with fromAdPosted set to
                // true.
                android.content.Intent intent = new android.content.Intent(
                        activity, PaymentSuccessfullActvity.class);
                intent.putExtra("fromAdPosted", true);
                startActivity(intent);
            } else if (isDraft) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(2);
                }

                if (adsFragment.tabLayout != null) {
                    adsFragment.tabLayout.setScrollPosition(2, 0, true, true);
                    adsFragment.selectedTab = 2;
                    adsFragment.loadAds();
                }
            }
        }
    }
}
