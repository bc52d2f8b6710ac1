/*
 * Receives the outcome of the land-ads list request for a LandAdsFragment and turns the JSON reply
 * into LandAdsModel objects. A successful parse fills allAds and displayedAds, forces the date
 * sort, rebuilds the filter chips and applies the filter. Parse failures and request errors show a
 * status message instead. The same object also serves as the refresh callback, running loadAds on
 * the fragment again.
 */
package app.ads.ui;

import android.view.View;

import in.nortavia.R;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.RefreshCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiCallback;

public final class LandAdsResponseListener implements RefreshCallback, ApiCallback {
    public final LandAdsFragment fragment;

    public LandAdsResponseListener(LandAdsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh just repeats the fragment's load, and the new reply flows back through
     * onResponse.
     */
    @Override
    public void onRefresh() {
        fragment.loadAds();
    }

    @Override
    public void onNetworkError() {
        // Only the slow-connection message is shown here; unlike onError, the progress bar is not
        // touched.
        LandAdsFragment.showStatusView(fragment,
                fragment.getResources().getString(R.string.alert_connection_slow));
    }

    @Override
    public void onResponse(String response) {
        int i = LandAdsFragment.DEFAULT_CODE;
        try {
            // The reply must be a JSON array of ad objects. getString, getBoolean and getDouble
            // throw JSONException for a missing or mistyped key. So one bad record jumps to the
            // catch block with the earlier ads already in allAds but none copied to displayedAds.
            JSONArray array = new JSONArray(response);
            for (i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                LandAdsModel ad = new LandAdsModel();
                ad.setId(obj.getString("id"));
                ad.setUserID(obj.getString("user_id"));
                ad.setFullName(obj.getString("full_name"));
                ad.setUserType(obj.getString("user_type"));
                ad.setLandType(obj.getString("land_type"));
                ad.setStateID(obj.getString("state_id"));
                ad.setDistrictID(obj.getString("district_id"));
                ad.setTalukaID(obj.getString("taluka_id"));
                ad.setVillageID(obj.getString("village_id"));
                ad.setArea(obj.getString("total_area"));
                ad.setAreaUnit(obj.getString("area_unit"));
                // The same area_unit value seeds both the stored unit and the display unit.
                ad.setAreaUnitToDisplay(obj.getString("area_unit"));
                ad.setLandDescription(obj.getString("land_description"));
                ad.setIsAgree(obj.getBoolean("isAgree"));
                ad.setInvoiceID(obj.getString("invoice_id"));
                ad.setCreatedDate(obj.getString("created_datetime"));
                ad.setUpdatedDate(obj.getString("update_date_time"));
                ad.setState(obj.getString("state_name"));
                ad.setDistrict(obj.getString("district_name"));
                ad.setTaluka(obj.getString("taluka_name"));
                ad.setVillage(obj.getString("village_name"));
                ad.setMobileNumber(obj.getString("mobile_number"));
                ad.setAmount(obj.getString("sell_price"));
                ad.setRoadTouch(obj.getBoolean("isRoadTouch"));
                ad.setRiverTouch(obj.getBoolean("isRiverTouch"));
                ad.setImage(obj.getString("image_url_1"));
                ad.setImage2(obj.getString("image_url_2"));
                ad.setImage3(obj.getString("image_url_3"));
                ad.setImage4(obj.getString("image_url_4"));
                ad.setImage5(obj.getString("image_url_5"));
                ad.setStatus(obj.getString("status"));
                ad.setShortList(obj.getBoolean("is_shortlist"));
                ad.setReason(obj.getString("reason"));
                ad.setSquerMeterValue(obj.getDouble("total_area_default"));
                // Ads are appended; allAds is not cleared anywhere in this method.
                fragment.allAds.add(ad);
            }

            fragment.displayedAds.addAll(fragment.allAds);
            // Code 5 is the value AdTypeRadioListener writes for the date button, so fresh results
            // come back date-sorted whatever sort was chosen before.
            fragment.sortOrder = "5";
            LandAdsFragment.sortAds(fragment);
            fragment.updateFilterChips();
            fragment.applyFilter();
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setEnabled(true);
        } catch (JSONException e) {
            e.printStackTrace();
            if (fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.GONE);
            }
            LandAdsFragment.showStatusView(fragment,
                    fragment.getResources().getString(R.string.msg_server_error));
        }
        // Runs after success and failure alike, so the list view and the progress bar are updated
        // either way.
        fragment.updateList();
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        LandAdsFragment.showStatusView(fragment,
                fragment.getResources().getString(R.string.msg_server_error));
    }
}
