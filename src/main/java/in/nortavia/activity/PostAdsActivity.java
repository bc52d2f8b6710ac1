/*
 * Hosts the three-page form for creating or editing a land ad, holding the model in the public
 * landAd field. A LandAdsModel extra means an existing ad, and its Gson snapshot is kept so that
 * Back can tell whether anything changed; without the extra, a fresh model is marked as new. Back
 * steps from page 2 to page 0 before leaving. Leaving a new ad or a draft with a full location and
 * unsaved changes offers saveDraft. The delete item, shown only for existing ads, confirms before
 * removeAd. Both requests are stored so onDestroy can cancel them.
 */
package in.nortavia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import in.nortavia.R;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;

import java.util.HashMap;

import app.ads.ui.AdFormFragment;
import app.ads.ui.PostAdsLandFragment;
import app.ads.ui.PostAdsPhotoFragment;
import touch.TabTouchListener;
import in.nortavia.util.AppUtils;
import api.ApiClient;
import network.ApiRequest;

public class PostAdsActivity extends BaseActivity {

    public final PostAdsActivity activity = this;

    // Interface
    public ProgressDialog progressDialog; // Loading, Deleting Dialog
    public ViewPager viewPager;
    public RelativeLayout rootLayout;

    /**
     * Kept so onDestroy can cancel a save or delete that is still in flight.
     */
    public ApiRequest saveCall, removeCall;

    /**
     * Never null after onCreate, because a missing extra is replaced with a new model.
     */
    public LandAdsModel landAd;

    // To Retrieve Current Ad When Back Pressed
    public String originalSnapshot;
    /**
     * Serializes landAd the same way for the snapshot and for the later comparison, so unchanged
     * fields produce identical JSON.
     */
    public final Gson gson = new Gson();

    /**
     * Used both as the index of the tab strip inside TabLayout and as the first tab index in the
     * touch loop.
     */
    public static final int TAB_FIRST = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_ads);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        landAd = (LandAdsModel) getIntent().getSerializableExtra("LandAdsModel");
        if (landAd == null) {
            landAd = new LandAdsModel();
            landAd.setNewAds(true);
        } else {
            // Only existing ads get a snapshot, so a new ad always counts as changed when Back is
            // pressed.
            originalSnapshot = gson.toJson(landAd);
        }

        // Initialize progress dialog
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);

        // Initialize Interface
        rootLayout = findViewById(R.id.post_ads_root_layout);
        if (!landAd.isNewAds()) {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_advertises));
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.new_advertises));
        }

        viewPager = findViewById(R.id.viewpager);

        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), 0);

        // Page order matters: onBackPressed assumes page 0 holds land details, page 1 contact info
        // and page 2 photos.
        pagerAdapter.addFragment(new PostAdsLandFragment(), getResources().getString(R.string.tell_us_more));
        pagerAdapter.addFragment(new AdFormFragment(1), getResources().getString(R.string.contact_info));
        PostAdsPhotoFragment photoFragment = new PostAdsPhotoFragment();
        photoFragment.selectedSlot = 0;
        pagerAdapter.addFragment(photoFragment, getResources().getString(R.string.uplaod_photos));
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_layout);

        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager adds a listener that switches pages on tab selection. Clearing it
        // leaves tab touches to the TabTouchListener instances set below.
        tabLayout.clearOnTabSelectedListeners();

        // Relies on TabLayout's first child being the LinearLayout that holds one view per tab.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(TAB_FIRST);
        for (int i = TAB_FIRST; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener(new TabTouchListener(this, 1));
        }

        View view = tabLayout.getChildAt(0);
        // The divider styling runs only if that first child is a LinearLayout.
        if (!(view instanceof LinearLayout)) return;
        LinearLayout layout = (LinearLayout) view;
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        // A 1 by 1 pixel shape in colorTabLayout, drawn between tabs with 10 pixels of padding.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.colorTabLayout));
        drawable.setSize(1, 1);

        layout.setDividerPadding(10);
        layout.setDividerDrawable(drawable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.comman_edit_menu, menu);
        MenuItem del = menu.findItem(R.id.action_delete);
        // Deletion needs a stored ad id, so it is offered only for existing ads.
        if (landAd.isNewAds()) {
            del.setVisible(false);
        } else {
            del.setVisible(true);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request 1003 with is_ad_post_success true. It then passes is_post_success
        // on to this screen's caller and closes the form.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            if (data != null && data.getBooleanExtra("is_ad_post_success", false)) {
                Intent fireIntent = new Intent();
                fireIntent.putExtra("is_post_success", true);
                setResult(RESULT_OK, fireIntent);
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.action_delete) {
            // PostAdsDialogClickListener receives code 1 and code 2 for the two dialog buttons.
            AppUtils.showConfirmDialog(activity, true, null,
                    getResources().getString(R.string.do_you_want_to_delete_this_ad),
                    getResources().getString(R.string.delete),
                    getResources().getString(R.string.cancel),
                    new PostAdsDialogClickListener(this, 1),
                    new PostAdsDialogClickListener(this, 2)
            );
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Steps back one page at a time, 2 to 1 to 0, before any exit logic runs.
        if (viewPager.getCurrentItem() == 2) {
            viewPager.setCurrentItem(1);
        } else if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        } else {
            // An existing ad that is neither new nor a draft closes without a prompt.
            if (!landAd.isNewAds() && !landAd.isDraft()) {
                finish();
            } else {
                // Check if atleast location is selected
                if (!landAd.getStateID().equals("")
                        && !landAd.getDistrictID().equals("")
                        && !landAd.getTalukaID().equals("")
                        && !landAd.getVillageID().equals("")
                ) {
                    // equals on each id requires the getters to return non-null strings. An ad
                    // without all four location ids closes without saving.
                    String currentAdSnapShot = gson.toJson(landAd);
                    // The screen closes silently only when a snapshot exists and matches, for
                    // example when an opened draft was left untouched. A new ad has no snapshot
                    // and always gets the prompt.
                    if (originalSnapshot != null && originalSnapshot.equalsIgnoreCase(currentAdSnapShot)) {
                        finish();
                    } else {
                        // Confirm Save As Draft
                        AppUtils.showConfirmDialog(activity, true,
                                null,
                                getResources().getString(R.string.do_you_want_to_save_ad_as_draft),
                                getResources().getString(R.string.save_as_draft),
                                getResources().getString(R.string.cancel),
                                new PostAdsDialogClickListener(this, 3),
                                new PostAdsDialogClickListener(this, 4)
                        );
                    }
                } else {
                    // Without a complete location there is nothing worth saving as a draft, so the
                    // screen closes.
                    finish();
                }
            }
        }
    }

    /**
     * Sends every field, with blanks as "". UPDATE is used for an existing draft and ADD
     * otherwise. ActivityCallbacks kind 1 takes the reply.
     */
    public final void saveDraft() {
        HashMap<String, String> params = new HashMap<>();

        // Draft Save State
        if (landAd.isDraft()) {
            // A draft already has a server id, so it is updated in place instead of being added
            // again.
            params.put("action", "UPDATE");
            params.put("ads_id", landAd.getId());
        } else {
            params.put("action", "ADD");
        }

        // Default Values
        params.put("mobile_number", AppUtils.getMobileNumber(activity));
        params.put("user_id", AppUtils.getUserId(activity));
        params.put("full_name", AppUtils.getFullName(activity));
        params.put("user_type", AppUtils.getUserType(activity));
        // Location Information
        params.put("state_id", landAd.getStateID());
        params.put("state_name", landAd.getState());
        params.put("district_id", landAd.getDistrictID());
        params.put("district_name", landAd.getDistrict());
        params.put("taluka_id", landAd.getTalukaID());
        params.put("taluka_name", landAd.getTaluka());
        params.put("village_id", landAd.getVillageID());
        params.put("village_name", landAd.getVillage());
        // Concatenation with "" turns the coordinates into text, so an object value that is null
        // is sent as "null".
        params.put("village_lat", landAd.getVillageLat() + "");
        params.put("village_long", landAd.getVillageLong() + "");

        // Land Information
        if (TextUtils.isEmpty(landAd.getLandType())) {
            params.put("land_type", "");
        } else {
            params.put("land_type", landAd.getLandType());
        }

        if (TextUtils.isEmpty(landAd.getArea())) {
            params.put("total_area", "");
        } else {
            params.put("total_area", landAd.getArea());
        }

        if (TextUtils.isEmpty(landAd.getAreaUnit())) {
            params.put("area_unit", "");
        } else {
            params.put("area_unit", landAd.getAreaUnit());
        }

        if (TextUtils.isEmpty(landAd.getAmount())) {
            params.put("amount", "");
        } else {
            params.put("amount", landAd.getAmount());
        }
        params.put("isRoadTouch", "" + landAd.getRoadTouch());
        params.put("isRiverTouch", "" + landAd.getRiverTouch());
        params.put("isAgree", "" + landAd.getIsAgree());
        if (TextUtils.isEmpty(landAd.getLandDescription())) {
            params.put("land_description", "");
        } else {
            params.put("land_description", landAd.getLandDescription());
        }

        // Images
        if (!TextUtils.isEmpty(landAd.getImage())) {
            params.put("image_1", landAd.getImage());
        } else {
            params.put("image_1", "");
        }

        if (!TextUtils.isEmpty(landAd.getImage2())) {
            params.put("image_2", landAd.getImage2());
        } else {
            params.put("image_2", "");
        }

        if (!TextUtils.isEmpty(landAd.getImage3())) {
            params.put("image_3", landAd.getImage3());
        } else {
            params.put("image_3", "");
        }

        if (!TextUtils.isEmpty(landAd.getImage4())) {
            params.put("image_4", landAd.getImage4());
        } else {
            params.put("image_4", "");
        }

        if (!TextUtils.isEmpty(landAd.getImage5())) {
            params.put("image_5", landAd.getImage5());
        } else {
            params.put("image_5", "");
        }

        // Unlike the paid save, which sends PENDING, this stores the ad as DRAFT.
        params.put("status", "DRAFT");

        // No progress dialog is shown. ActivityCallbacks handles both the reply and any feedback.
        activity.saveCall = ApiClient.request(ApiUrls.LAND_ADS_URL, params, activity, new ActivityCallbacks(activity, 1));
    }

    /**
     * Deletes the ad by id; CallbackDispatcher type 2 takes the reply.
     */
    public final void removeAd() {
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "REMOVE_BY_ID");
        params.put("ads_id", landAd.getId());

        // Stored in removeCall so onDestroy can cancel it.
        activity.removeCall = ApiClient.request(ApiUrls.LAND_ADS_URL, params, activity, new CallbackDispatcher(activity, 2));
    }

    /**
     * Cancels both stored calls, if started, so no reply is handled after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (removeCall != null) {
            removeCall.cancel();
        }
        if (saveCall != null) {
            saveCall.cancel();
        }
    }
}
