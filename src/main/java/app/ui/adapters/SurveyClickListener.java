/*
 * Acts on a tap in the survey list according to the row position captured at bind time and the
 * adapter's mode. Position 0 hides the search results and starts a location search in the nearby
 * survey fragment for mode 2, or a lat-long reload in the land ads fragment for mode 1. Position 1
 * opens AdvancedSearchActivity for a result. Any other position applies the tapped survey as a
 * filter in one of the same two fragments and moves its pager to the first page. Every path except
 * position 1 casts the adapter's context to MainActivity.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads.ui.LandAdsFragment;
import app.ads.ui.NearbySurveyFragment;
import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.model.SurveyModel;

public final class SurveyClickListener implements View.OnClickListener {
    public final SurveyAdapter adapter;
    public final int position;
    public final SurveyModel survey;

    public SurveyClickListener(SurveyAdapter adapter, int position, SurveyModel survey) {
        this.adapter = adapter;
        this.position = position;
        this.survey = survey;
    }

    @Override
    public void onClick(View v) {
        if (position == 0) {
            // Search Near Me
            MainActivity context = (MainActivity) adapter.context;
            int mode = adapter.mode;
            context.hideSearchResults();

            // Show All Surveys in View
            if (mode == 2) {
                // This cast assumes currentFragment is a NearbySurveyFragment whenever mode is 2.
                // If it is null, control falls to the mode-1 test, which does nothing for mode 2,
                // so the tap only hides the search results.
                NearbySurveyFragment fragment = (NearbySurveyFragment) context.currentFragment;
                if (fragment != null) {
                    fragment.searchByLocation = true;
                    fragment.searchSurveys();
                    return;
                }
            }
            // Show LatLong Filter in View
            if (mode == 1) {
                // The flag is set before reload so it is already in place when the reload runs.
                LandAdsFragment fragment = (LandAdsFragment) context.fragmentPlaces;
                if (fragment != null) {
                    fragment.isLatLongSearch = true;
                    fragment.reload();
                }
            }
        } else if (position == 1) {
            // Search By Advanced Search Activity
            Intent intent = new Intent(adapter.context, AdvancedSearchActivity.class);
            int from = adapter.mode;

            // Modes other than 1 and 2 start the activity without a fromFlag extra.
            if (from == 1) {
                intent.putExtra("fromFlag", 1);
            } else if (from == 2) {
                intent.putExtra("fromFlag", 2);
            }
            Activity activity = (Activity) adapter.context;
            // The result comes back to the activity's onActivityResult with request code 3.
            activity.startActivityForResult(intent, 3);
        } else {
            int mode = adapter.mode;
            // Any mode other than 2, such as 0 or 3, takes the ads-fragment path below.
            boolean fromSurvey = mode == 2;

            MainActivity context = (MainActivity) adapter.context;
            context.hideSearchResults();

            // With mode 2 and a null survey fragment, neither block runs, so the tap only hides
            // the search results.
            if (fromSurvey) {
                NearbySurveyFragment fragment = (NearbySurveyFragment) context.currentFragment;
                if (fragment != null) {
                    // Both filter fields are set before searchSurveys so the search uses only this
                    // survey and ignores location.
                    fragment.surveyFilter = this.survey; // Set Survey as Filter
                    fragment.searchByLocation = false; // Search by Only Survey
                    fragment.searchSurveys();

                    // Set Nearby Fragment View
                    context.surveyFragment.viewPager.setCurrentItem(0);
                    // Returning here skips the ads-fragment block.
                    return;
                }
            }
            // Show Selected Survey in View
            if (!fromSurvey) {
                LandAdsFragment fragment = (LandAdsFragment) context.fragmentPlaces;
                if (fragment != null) {
                    // The lat-long search flag is cleared so the survey filter set next is the one
                    // loadAds applies.
                    fragment.isLatLongSearch = false;
                    fragment.survey = this.survey;
                    fragment.loadAds(); // show ads with selected survey
                    // Called after loadAds and after the survey field is set, so the chips reflect
                    // the survey just chosen.
                    fragment.updateFilterChips(); // Update Filter Chips

                    // Set Ads Fragment View
                    ViewPager viewPager = context.mapFragment.viewPager;
                    // The pager is checked for null before moving to page 0.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        }
    }
}
