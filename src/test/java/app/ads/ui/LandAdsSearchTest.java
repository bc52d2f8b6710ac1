package app.ads.ui;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import in.nortavia.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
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
        @RealObject Filter real;

        @Implementation
        protected void filter(CharSequence constraint, Filter.FilterListener listener) {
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
        Places.setPlacesForTest(Arrays.asList(
                Place.builder().setId("p1").setName("Bopal").setAddress("Ahmedabad, Gujarat").setLatLng(new LatLng(23.03, 72.46)).build(),
                Place.builder().setId("p2").setName("Pune").setAddress("Maharashtra").setLatLng(new LatLng(18.52, 73.85)).build()));
        LandAdsFragment ads = LandAdsTest.openAdsAt(18.52, 73.85);
        MainActivity main = (MainActivity) ads.activity;
        assertEquals(0, ads.displayedAds.size());
        main.findViewById(in.nortavia.R.id.tv_current_location).performClick();
        ((EditText) main.searchView.findViewById(com.miguelcatalan.materialsearchview.R.id.searchTextView)).setText("bop");
        RecyclerView places = main.placesList;
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> places.getAdapter().getItemCount() == 1 && places.getChildCount() == 1);
        places.getChildAt(0).performClick();
        LandAdsTest.waitFor(main.getWindow().getDecorView(), () -> ads.displayedAds.size() == 1 && ads.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, places.getVisibility());
    }
}
