/*
 * Hosts a two-page ViewPager with tabs: a NearbySurveyFragment that starts in location search
 * mode, then a MySurveyFragment under the shortlisted label. The view is built once and cached in
 * rootView. Tab and page changes are handled by TabSelectionListener and ModeSwitchListener, both
 * built with this fragment and the value 1.
 */
package app.ads.ui;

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
import in.nortavia.activity.ModeSwitchListener;
import in.nortavia.activity.PagerSourceHolder;
import in.nortavia.activity.TabFragmentAdapter;

import tabs.TabSelectionListener;

public final class SurveyTabsFragment extends Fragment {

    public FragmentActivity activity;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View rootView;
    /**
     * Not assigned in this class; it must hold at least two drawable ids before onCreateView runs,
     * or the icon setup throws.
     */
    public int[] tabIcons;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_survey_tabs, container, false);
            activity = getActivity();
            viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

            TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), (PagerSourceHolder) null);
            NearbySurveyFragment publicSearchFragment = new NearbySurveyFragment();
            // Set before the page is attached, so the first loadSurveys call takes the location
            // path.
            publicSearchFragment.searchByLocation = true;
            MySurveyFragment myAdsFragment = new MySurveyFragment();
            adapter.addFragment(publicSearchFragment,
                    getResources().getString(R.string.hint_available_survey));
            adapter.addFragment(myAdsFragment,
                    getResources().getString(R.string.hint_shortlisted));
            viewPager.setAdapter(adapter);

            tabLayout = rootView.findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ModeSwitchListener(this, 1));
            tabLayout = rootView.findViewById(R.id.tabs);
            // Unlike in LandAdsTabsFragment, the icon setup is not wrapped in a try block, so a
            // missing tab or icon makes view creation fail.
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);

            // The first tab starts black as the selected one, and the second starts gray.
            tabLayout.getTabAt(0).getIcon().setColorFilter(
                    getResources().getColor(R.color.new_black),
                    PorterDuff.Mode.SRC_IN);
            tabLayout.getTabAt(1).getIcon().setColorFilter(
                    getResources().getColor(R.color.new_gray),
                    PorterDuff.Mode.SRC_IN);

            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 1));
        }
        return rootView;
    }

}
