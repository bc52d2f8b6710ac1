/*
 * One page-change listener serves three pagers, chosen by kind: 0 drives MainActivity's search
 * modes, 1 guards a survey tab pager, and any other value guards a land-ads tab pager. On the tab
 * pagers, selecting a later tab checks the login state through AppUtils, starts the Google login
 * when needed, and can send the pager back to tab 0 when the user is still logged out. Scrolling
 * either tab pager hides MainActivity's search results.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.ads.ui.LandAdsTabsFragment;
import app.ads.ui.SurveyTabsFragment;
import in.nortavia.R;
import androidx.viewpager.widget.ViewPager;
import in.nortavia.util.AppUtils;

public final class ModeSwitchListener implements ViewPager.OnPageChangeListener
{
    /**
     * Selects the branch and the type that target is cast to; a target that doesn't match its kind
     * makes those casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ModeSwitchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                MainActivity activity = (MainActivity) target;
                // The page index is stored as the search mode before any view changes.
                activity.searchMode = position;
                // Pages 1 and 2 show the search panel with a level-specific hint and prefill it
                // with the saved district or village label, or with empty text when none is saved.
                // Any other page hides the panel.
                if (position == 1) {
                    activity.hideSearchResults();
                    String hint = activity.getResources().getString(R.string.takee_action)
                            + " " + activity.getResources().getString(R.string.district);
                    String initialText = activity.districtLabel;
                    activity.searchPanel.setVisibility(View.VISIBLE);
                    activity.locationText.setHint(hint);
                    if (TextUtils.isEmpty(initialText)) {
                        activity.setLocationText("");
                    } else {
                        activity.setLocationText(initialText);
                    }
                } else if (position == 2) {
                    activity.hideSearchResults();
                    String hint = activity.getResources().getString(R.string.takee_action)
                            + " " + activity.getResources().getString(R.string.village_naame);
                    String initialText = activity.villageLabel;
                    activity.searchPanel.setVisibility(View.VISIBLE);
                    activity.locationText.setHint(hint);
                    if (TextUtils.isEmpty(initialText)) {
                        activity.setLocationText("");
                    } else {
                        activity.setLocationText(initialText);
                    }
                } else {
                    activity.searchPanel.setVisibility(View.GONE);
                }
                break;

            case 1:
                if (position == 0) {
                    return;
                }
                if (position == 1) {
                    SurveyTabsFragment fragment = (SurveyTabsFragment) target;
                    // Login is started only for a logged-out user, and then the state is checked
                    // again. If the user is logged in by that second check, the tab stays;
                    // otherwise the pager returns to tab 0.
                    if (!AppUtils.isLoggedIn(fragment.activity)) {
                        ((MainActivity) fragment.activity).startGoogleLogin(null);
                    }
                    if (AppUtils.isLoggedIn(fragment.activity)) {
                        return;
                    }
                    fragment.viewPager.setCurrentItem(0);
                }
                break;

            default:
                if (position == 0) {
                    return;
                }
                if (position == 1) {
                    LandAdsTabsFragment fragment = (LandAdsTabsFragment) target;
                    // Acts only when the pager really rests on tab 1. A logged-in user gets
                    // PostAdsActivity with request code 1005 and loaded set to true; a logged-out
                    // user is sent to the login.
                    if (fragment.viewPager.getCurrentItem() == 1) {
                        if (AppUtils.isLoggedIn(fragment.activity)) {
                            fragment.loaded = true;
                            Intent intent = new Intent(fragment.activity, PostAdsActivity.class);
                            intent.putExtra("PostNewAds", true);
                            fragment.startActivityForResult(intent, 1005);
                        } else {
                            ((MainActivity) fragment.activity).startGoogleLogin(null);
                        }
                    }
                    // Once the post screen has been opened, loaded is cleared and the pager is
                    // moved back to tab 0, even for a logged-in user.
                    if (fragment.loaded) {
                        fragment.loaded = false;
                        fragment.viewPager.setCurrentItem(0);
                    }
                    if (AppUtils.isLoggedIn(fragment.activity)) {
                        return;
                    }
                    fragment.viewPager.setCurrentItem(0);
                } else if (position == 2) {
                    // Tabs 2, 3 and 4 all run the same static check on the fragment.
                    LandAdsTabsFragment.redirectIfLoggedOut((LandAdsTabsFragment) target);
                } else if (position == 3) {
                    LandAdsTabsFragment.redirectIfLoggedOut((LandAdsTabsFragment) target);
                } else if (position == 4) {
                    LandAdsTabsFragment.redirectIfLoggedOut((LandAdsTabsFragment) target);
                }
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Kind 0 ignores scrolling. The other kinds hide search results on every onPageScrolled
        // call, and the pager makes that call many times during a single swipe.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                break;
            case 1:
                MainActivity activity = (MainActivity) ((SurveyTabsFragment) target).activity;
                activity.hideSearchResults();
                break;
            default:
                MainActivity activity2 = (MainActivity) ((LandAdsTabsFragment) target).activity;
                activity2.hideSearchResults();
                break;
        }
    }
}
