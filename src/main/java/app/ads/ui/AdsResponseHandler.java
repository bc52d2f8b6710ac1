/*
 * Turns the server's JSON reply for the user's own land ads into LandAdsModel objects and applies
 * the result to a MyAdsFragment. onResponse parses every array element, appends it to the
 * fragment's allAds list and then runs a shared tail: it clears the loading flag, hides the
 * progress and refresh indicators, and shows either the empty message or the tab-filtered list.
 * onError and onNetworkError reset the same indicators and report a failure. onReload stops the
 * refresh indicator and starts a new load.
 */
package app.ads.ui;

import android.view.View;

import callbacks.AdsRequestCallback;
import in.nortavia.R;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.AppLogger;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdsResponseHandler implements AdsRequestCallback, ApiCallback {

    /**
     * Every callback writes to this fragment's fields. progressBar is null-checked before use, but
     * swipeRefresh and emptyText are used directly, so the fragment's views must already exist
     * when a callback runs.
     */
    public final MyAdsFragment fragment;

    public AdsResponseHandler(MyAdsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        AppLogger.log("onReceiveActiveAds", response);
        try {
            // The reply must be a top-level JSON array. An object or unparsable text throws
            // JSONException here, so no ads are added and the catch branch runs.
            JSONArray mainArray = new JSONArray(response);
            for (int i = 0; i < mainArray.length(); i++) {
                JSONObject jsonObject = mainArray.getJSONObject(i);
                LandAdsModel land = new LandAdsModel();
                // Keys read with plain getString or getBoolean are required. A missing key throws
                // JSONException and abandons the rest of the array, but ads appended on earlier
                // iterations stay in allAds.
                land.setId(jsonObject.getString("id"));
                land.setUserID(jsonObject.getString("user_id"));
                land.setFullName(jsonObject.getString("full_name"));
                land.setUserType(jsonObject.getString("user_type"));
                land.setLandType(jsonObject.getString("land_type"));
                land.setStateID(jsonObject.getString("state_id"));
                land.setDistrictID(jsonObject.getString("district_id"));
                land.setTalukaID(jsonObject.getString("taluka_id"));
                land.setVillageID(jsonObject.getString("village_id"));
                // total_area, sell_price, isRoadTouch and isRiverTouch are optional and become
                // null when absent, so later readers of these fields must handle null.
                land.setArea(jsonObject.has("total_area") ? jsonObject.getString("total_area") : null);
                land.setAreaUnit(jsonObject.getString("area_unit"));
                // The same area_unit value fills both the stored unit and the unit to display.
                land.setAreaUnitToDisplay(jsonObject.getString("area_unit"));
                land.setLandDescription(jsonObject.getString("land_description"));
                land.setIsAgree(jsonObject.getBoolean("isAgree"));
                land.setCreatedDate(jsonObject.getString("created_datetime"));
                land.setUpdatedDate((jsonObject.getString("update_date_time")));
                land.setState(jsonObject.getString("state_name"));
                land.setDistrict(jsonObject.getString("district_name"));
                land.setTaluka(jsonObject.getString("taluka_name"));
                land.setVillage(jsonObject.getString("village_name"));
                land.setMobileNumber(jsonObject.getString("mobile_number"));
                land.setAmount(jsonObject.has("sell_price") ? jsonObject.getString("sell_price") : null);
                land.setRoadTouch(jsonObject.has("isRoadTouch") ? jsonObject.getBoolean("isRoadTouch") :
                        null);
                land.setRiverTouch(jsonObject.has("isRiverTouch") ? jsonObject.getBoolean("isRiverTouch") :
                        null);
                land.setImage(jsonObject.getString("image_url_1"));
                land.setImage2(jsonObject.getString("image_url_2"));
                land.setImage3(jsonObject.getString("image_url_3"));
                land.setImage4(jsonObject.getString("image_url_4"));
                land.setImage5(jsonObject.getString("image_url_5"));
                land.setStatus(jsonObject.getString("status"));
                // Status is compared ignoring case, so "draft" and "Draft" also mark the ad as a
                // draft. Any other status leaves the draft flag untouched.
                if (land.getStatus().equalsIgnoreCase("DRAFT")) {
                    land.setDraft(true);
                }
                land.setMyAds(true);
                // reason is set only when the key exists; otherwise the model keeps whatever value
                // it starts with.
                if (jsonObject.has("reason")) {
                    land.setReason(jsonObject.getString("reason"));
                }
                land.setIsActive(jsonObject.getBoolean("is_active"));

                // This handler never clears allAds, so parsed ads are appended to whatever the
                // list already holds.
                fragment.allAds.add(land);
            }
            // Pull-to-refresh is re-enabled only when the whole array parses; on a parse failure
            // it stays in its previous state.
            fragment.swipeRefresh.setEnabled(true);


        } catch (JSONException e) {
            // On a parse failure the error snackbar is shown, and control then falls through to
            // the shared tail below.
            e.printStackTrace();
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.GONE);
            }
            MyAdsFragment.stopRefreshing(fragment);
            MyAdsFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.error));
        }
        // This tail runs after both success and parse failure, so the loading flag and the
        // indicators are always reset.
        fragment.loading = false;
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        MyAdsFragment.stopRefreshing(fragment);

        // Example: a reply of "[]" adds nothing, so if allAds was empty beforehand the no-ads text
        // is shown and the tab filter is skipped.
        if (fragment.allAds.isEmpty()) {
            fragment.emptyText.setText(fragment.getResources().getString(R.string.no_my_ads_found));
            fragment.emptyText.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyText.setVisibility(View.GONE);
            MyAdsFragment.applyTabFilter(fragment);
        }
    }

    @Override
    public final void onReload() {
        // The refresh indicator is stopped before loadAds starts a fresh request, so a retry
        // begins with the indicator off.
        MyAdsFragment.stopRefreshing(fragment);
        fragment.loadAds();
    }

    @Override
    public final void onError() {
        // Whatever is already in allAds is still run through the tab filter, so earlier results
        // remain visible next to the error snackbar.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        MyAdsFragment.stopRefreshing(fragment);
        MyAdsFragment.applyTabFilter(fragment);
        MyAdsFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.error));
        fragment.loading = false;
    }

    @Override
    public final void onNetworkError() {
        // Same cleanup as onError; only the snackbar text differs, using the no-internet message.
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        MyAdsFragment.stopRefreshing(fragment);
        MyAdsFragment.applyTabFilter(fragment);
        MyAdsFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.no_internet));
        fragment.loading = false;
    }
}
