/*
 * Robolectric tests of the land-ads page as reached from MainActivity's search panel. They cover
 * picking a place suggestion, running AdvancedSearchActivity and returning its result, sorting
 * through the sort dialog, and retrying after a failed load. Each test opens the page with
 * LandAdsTest.openAdsAt, acts on its views, then waits with LandAdsTest.waitFor for displayedAds
 * and the progress bar to settle. The sort test adds and approves its own ad on the server and
 * stops the server at the end. The retry test stops and restarts the server around a load that
 * fails.
 */
package app.ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.model.LandAdsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** The land-ads page reached from the home screen's search panel, advanced search, sort and retry. */
@RunWith(RobolectricTestRunner.class)
public class LandAdsSearchTest {

    /** Filters on Android's own worker thread, as on a device (Robolectric's shadow filters on the caller's). */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
        /**
         * The Filter instance this shadow is attached to.
         */
        @RealObject Filter real;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
            // The @Direct reflector calls Filter's own filter method and bypasses the shadow's
            // version.
            reflector(FilterReflector.class, real).filter(constraint, listener);
        }

        @ForType(Filter.class)
        interface FilterReflector {
            @Direct
            void filter(CharSequence constraint, Filter.FilterListener listener);
        }
    }

    @Test
    @Config(shadows = WorkerThreadFilter.class)
    public void placeSuggestionListsAdsThere() throws Exception {
        // Sets two places. Typing "bop" must leave exactly one suggestion, Bopal.
        Places.setPlacesForTest(Arrays.asList(
                Place.builder().setId("p1").setName("Bopal").setAddress("Ahmedabad, Gujarat").setLatLng(new LatLng(23.03, 72.46)).build(),
                Place.builder().setId("p2").setName("Pune").setAddress("Maharashtra").setLatLng(new LatLng(18.52, 73.85)).build()));
        // Opens at the Pune fix, where the ad list starts empty.
        LandAdsFragment ads = LandAdsTest.openAdsAt(18.52, 73.85);
        MainActivity main = (MainActivity) ads.activity;
        assertEquals(0, ads.displayedAds.size());
        // Clicking the location label opens the search view, whose text box drives the
        // suggestions.
        main.findViewById(in.nortavia.R.id.tv_current_location).performClick();
        ((EditText) main.searchView.findViewById(com.miguelcatalan.materialsearchview.R.id.searchTextView)).setText("bop");
        RecyclerView places = main.placesList;
        // Waits for both the adapter count and a laid-out row, because the filter publishes its
        // result later, not within setText.
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> places.getAdapter().getItemCount() == 1 && places.getChildCount() == 1);
        assertEquals("Bopal", ((TextView) places.getChildAt(0).findViewById(in.nortavia.R.id.listTitleView)).getText().toString());
        places.getChildAt(0).performClick();
        // Choosing Bopal loads its one ad and hides the suggestion list.
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> ads.displayedAds.size() == 1 && ads.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, places.getVisibility());
    }

    /** Picks the item at position on a spinner once its list has more than the prompt, and lays it out. */
    static void pick(AdvancedSearchActivity search, Spinner spinner, int position) throws InterruptedException {
        // Waits on getCount() > position, because the spinner fills only after its list has
        // loaded.
        LandAdsTest.waitFor(search.getWindow().getDecorView(), () -> spinner.getCount() > position);
        spinner.setSelection(position);
        LandAdsTest.waitFor(search.getWindow().getDecorView(), () -> true);
    }

    @Test
    public void advancedSearchListsThatPlacesAds() throws Exception {
        LandAdsFragment ads = LandAdsTest.openAdsAt(18.52, 73.85);
        MainActivity main = (MainActivity) ads.activity;
        main.findViewById(in.nortavia.R.id.tv_current_location).performClick();
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> main.historyList.getChildCount() > 1);
        // The click starts AdvancedSearchActivity. Its intent is kept so the result can be
        // delivered against it later.
        main.historyList.getChildAt(1).findViewById(in.nortavia.R.id.casesLayout).performClick(); // "Advanced Search"
        Intent open = shadowOf(main).getNextStartedActivity();
        AdvancedSearchActivity search = Robolectric.buildActivity(AdvancedSearchActivity.class, open).setup().get();
        // Each pick waits for its spinner to fill before selecting, since the spinners fill one
        // after another.
        pick(search, search.searchTypeSpinner, 1); // Gujarat
        pick(search, search.stateSpinner, 1);      // Ahmedabad
        pick(search, search.districtSpinner, 1);   // Daskroi
        pick(search, search.talukaSpinner, 1);     // Bopal
        search.submitButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Hands the search result back to MainActivity by hand, under the intent that opened the
        // search screen.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> ads.displayedAds.size() == 1 && ads.progressBar.getVisibility() == View.GONE);
        // The label shows the chosen place with the village first and the state last.
        assertEquals("Bopal,Daskroi,Ahmedabad,Gujarat", ((TextView) main.findViewById(in.nortavia.R.id.tv_current_location)).getText().toString());
    }

    @Test
    public void sortDialogOrdersTheList() throws Exception {
        String seller = LandAdsTest.signIn("seller@user.example");
        // Adds a second ad for the seller through the server's ads endpoint. At 9000000 it heads
        // the list before sorting.
        String reply = new String(new java.net.URL(backend.BackendServer.start().url("ads?action=ADD&user_id=" + seller + "&land_type=Agriculture"
                + "&state_id=24&district_id=7&taluka_id=71&village_id=7102&total_area=5&area_unit=Acre&amount=9000000"
                + "&isRoadTouch=false&isRiverTouch=false&isAgree=true&land_description=Ghuma+farm&status=PENDING")).openStream().readAllBytes());
        // Reviews the new ad with null so that it shows in the buyer's list next to the seeded ad.
        backend.BackendServer.start().reviewAd(new org.json.JSONObject(reply).getString("id"), null);
        LandAdsFragment ads = LandAdsTest.openAdsAt(23.0167, 72.45);
        assertEquals("9000000", ((LandAdsModel) ads.displayedAds.get(0)).getAmount());
        ads.rootView.findViewById(in.nortavia.R.id.sortBtn).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(in.nortavia.R.id.rd_price_dsc).performClick(); // lowest price first
        sort.findViewById(in.nortavia.R.id.okBtn).performClick();
        assertEquals(false, sort.isShowing());
        // After the sort, the 4500000 ad leads.
        assertEquals("4500000", ((LandAdsModel) ads.displayedAds.get(0)).getAmount());
        backend.BackendServer.start().stop(); // the next start serves the seed again, without this ad
    }

    @Test
    public void failedLoadShowsRetryThatReloads() throws Exception {
        LandAdsFragment ads = LandAdsTest.openAdsAt(23.03, 72.46);
        MainActivity main = (MainActivity) ads.activity;
        // Stopping the server makes the next load fail.
        backend.BackendServer.start().stop();
        main.findViewById(in.nortavia.R.id.tv_current_location).performClick();
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> main.historyList.getChildCount() > 0);
        main.historyList.getChildAt(0).findViewById(in.nortavia.R.id.casesLayout).performClick(); // "Nearby Land's"
        // The failed load attaches overlayView, so a non-null parent means the overlay is on
        // screen.
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> ads.overlayView != null && ads.overlayView.getParent() != null);
        // The server is back before the retry, so the reload succeeds.
        backend.BackendServer.start();
        ads.overlayView.findViewById(in.nortavia.R.id.helpers_error_retry).performClick();
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> ads.displayedAds.size() == 1 && ads.progressBar.getVisibility() == View.GONE);
        // A successful reload detaches the overlay again.
        assertEquals(null, ads.overlayView.getParent());
    }
}
