/*
 * Handles tab changes on several tabbed screens and branches on the kind given with the host
 * fragment. Kinds 3 and 4 store the new position in the fragment and then re-filter its list.
 * Every other kind tints the selected tab's icon one color and the unselected icon another.
 * Reselecting a tab does nothing.
 */
package tabs;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ads.ui.MyAdsFragment;
import app.ads.ui.MyResponsesFragment;
import in.nortavia.R;

/**
 * Tab selection of the tabbed screens, by kind: 1 SurveyTabsFragment, 2 LandAdsTabsFragment and
 * 5 AdsTabsFragment tint the selected tab's icon dark and the others grey; 3 MyAdsFragment and
 * 4 MyResponsesFragment show the list of the selected tab.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    /**
     * The host screen is cast to the fragment class that matches kind, so a mismatched pair fails
     * with a ClassCastException when a tab changes.
     */
    private final Fragment fragment;
    private final int kind;

    public TabSelectionListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (kind) {
            case 3: {
                MyAdsFragment myAds = (MyAdsFragment) fragment;
                // The position is stored before applyTabFilter runs, so the filter reads the new
                // tab.
                myAds.selectedTab = tab.getPosition();
                MyAdsFragment.applyTabFilter(myAds);
                break;
            }
            case 4: {
                MyResponsesFragment responses = (MyResponsesFragment) fragment;
                responses.selectedTab = tab.getPosition();
                MyResponsesFragment.applyTabFilter(responses, tab.getPosition());
                break;
            }
            case 5:
                tint(tab, R.color.new_black);
                break;
            default:
                tint(tab, R.color.new_black);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Kinds 3 and 4 leave icons untouched when a tab is unselected; every other kind greys the
        // icon.
        if (kind == 5) {
            tint(tab, R.color.new_gray);
        } else if (kind != 3 && kind != 4) {
            tint(tab, R.color.new_gray);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void tint(TabLayout.Tab tab, int color) {
        Drawable icon = tab.getIcon();
        if (icon != null) {
            // Tabs without an icon are skipped. SRC_IN paints the icon's shape in the given color
            // and keeps its alpha.
            icon.setColorFilter(fragment.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
        }
    }
}
