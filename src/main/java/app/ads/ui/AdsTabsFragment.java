/*
 * Builds, once per fragment instance, a three-page swipeable screen with a tab strip: a survey
 * form, a report list and an ad form, in that order. The pages and their titles go into a
 * TabFragmentAdapter, and the TabLayout takes its tabs from that adapter. Each tab's icon is
 * tinted so the first tab starts dark and the others gray, and a TabSelectionListener is attached
 * for later selection changes. If DialogHelper reports pending posts for the host activity, the
 * pager opens on the second page instead of the first.
 */
package app.ads.ui;

import in.nortavia.R;

import android.view.animation.Animation;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import in.nortavia.activity.TabFragmentAdapter;

import helpers.DialogHelper;
import ui.SurveyFormFragment;
import tabs.TabSelectionListener;

public final class AdsTabsFragment extends androidx.fragment.app.Fragment
{
    public TabLayout  tabLayout;
    public ViewPager  viewPager;
    public androidx.fragment.app.FragmentActivity  hostActivity;
    public View  rootView;
    public int[]  tabIconColors;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The root view is cached, so a view rebuilt later returns the same hierarchy without
        // creating the adapter and child fragments again.
        if (rootView == null)
        {
            TabFragmentAdapter tabFragmentAdapter;
            SurveyFormFragment sampleReportFragment;
            ReportListFragment reportListFragment;
            AdFormFragment adFormFragment;
            rootView = inflater.inflate(R.layout.fragment_ads_tabs_main, container, false);
            hostActivity = getActivity();
            viewPager = (ViewPager)rootView.findViewById(R.id.viewpager);
            // The child fragment manager ties the three pages to this fragment's lifecycle rather
            // than to the activity's.
            tabFragmentAdapter = new TabFragmentAdapter(getChildFragmentManager(), (Object) null);

            sampleReportFragment = new SurveyFormFragment();
            reportListFragment = new ReportListFragment();
            reportListFragment.loading = false;
            // The animation turns a full 0 to 360 degrees around the view's own center, since both
            // pivots are 0.5 of its own size.
            reportListFragment.rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            adFormFragment = new AdFormFragment(0);

            String sampleTabText = getResources().getString(R.string.tab_sample_report);
            // Fragments and titles are added in pairs, so index 0, 1 and 2 in both lists describe
            // the same tab; the add order fixes the tab positions.
            tabFragmentAdapter.fragments.add(sampleReportFragment);
            tabFragmentAdapter.titles.add(sampleTabText);

            String reportListTabText = getResources().getString(R.string.tab_reports);
            tabFragmentAdapter.fragments.add(reportListFragment);
            tabFragmentAdapter.titles.add(reportListTabText);

            String adsTabText = getResources().getString(R.string.tab_plans);
            tabFragmentAdapter.fragments.add(adFormFragment);
            tabFragmentAdapter.titles.add(adsTabText);

            viewPager.setAdapter(tabFragmentAdapter);
            tabLayout = (TabLayout)rootView.findViewById(R.id.tabs);
            // The tabs exist only after this call, one for each adapter page, so getTabAt(0..2)
            // below relies on exactly these three pages.
            tabLayout.setupWithViewPager(viewPager);

            // Each entry of tabIconColors is passed to setIcon as a drawable resource id, so the
            // array must hold at least three entries before the first onCreateView.
            tabLayout.getTabAt(0).setIcon(tabIconColors[0]);
            tabLayout.getTabAt(1).setIcon(tabIconColors[1]);
            tabLayout.getTabAt(2).setIcon(tabIconColors[2]);
            // SRC_IN replaces the icon's colors with the tint and keeps the icon's alpha shape;
            // the first tab is dark because it starts selected.
            tabLayout.getTabAt(0).getIcon().setColorFilter(getResources().getColor(R.color.new_black), PorterDuff.Mode.SRC_IN);
            tabLayout.getTabAt(1).getIcon().setColorFilter(getResources().getColor(R.color.new_gray), PorterDuff.Mode.SRC_IN);
            tabLayout.getTabAt(2).getIcon().setColorFilter(getResources().getColor(R.color.new_gray), PorterDuff.Mode.SRC_IN);
            tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, 5));

            // Open the second tab while there are pending posts
            if(!DialogHelper.getPendingPosts(hostActivity).isEmpty())
                viewPager.setCurrentItem(1);
        }
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
