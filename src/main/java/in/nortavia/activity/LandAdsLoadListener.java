/*
 * Handles server replies for the profile viewing screen. Action 0 loads that profile's land ads
 * into the activity's shortlist list and shows them in a horizontal RecyclerView, or shows a
 * message view when there are none. Any other action handles the reply to a shortlist toggle,
 * where status "1" shows addMenuItem, hides removeMenuItem and sets shortlistChanged. Load
 * failures hide the progress bar and call showLoadFailure; toggle failures go to showToggleError.
 */
package in.nortavia.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.LandAdsAdapter;

import network.ApiCallback;

import in.nortavia.R;
import in.nortavia.model.LandAdsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandAdsLoadListener implements ApiCallback {
    // 0: loading the profile's land ads, otherwise: shortlist toggle request
    public final int action;
    public final ViewProfileActivity activity;

    public LandAdsLoadListener(ViewProfileActivity viewProfileActivity, int i) {
        this.action = i;
        this.activity = viewProfileActivity;
    }

    @Override
    public void onError() {
        int action = this.action;
        ViewProfileActivity viewProfileActivity = this.activity;
        switch (action) {
            case 0:
                // The progress bar may be null, so it is checked before it is hidden.
                if (viewProfileActivity.progressBar != null) {
                    viewProfileActivity.progressBar.setVisibility(View.GONE);
                }
                viewProfileActivity.showLoadFailure(viewProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                return;

            default:
                viewProfileActivity.showToggleError(viewProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                return;
        }
    }

    @Override
    public void onResponse(String str) {
        int action = this.action;
        ViewProfileActivity viewProfileActivity = this.activity;
        switch (action) {
            case 0:
                // Cleared first so a repeated load does not append duplicates.
                viewProfileActivity.shortlist.clear();
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // Each getString or getBoolean throws if its key is missing, so one
                        // incomplete ad jumps to the catch. Ads parsed before it stay in
                        // shortlist, but the list, message view and content layout below are left
                        // unchanged.
                        JSONObject jSONObject = jSONArray.getJSONObject(i);
                        LandAdsModel landAdsModel = new LandAdsModel();
                        landAdsModel.setId(jSONObject.getString("id"));
                        landAdsModel.setUserID(jSONObject.getString("user_id"));
                        landAdsModel.setFullName(jSONObject.getString("full_name"));
                        landAdsModel.setUserType(jSONObject.getString("user_type"));
                        landAdsModel.setLandType(jSONObject.getString("land_type"));
                        landAdsModel.setStateID(jSONObject.getString("state_id"));
                        landAdsModel.setDistrictID(jSONObject.getString("district_id"));
                        landAdsModel.setTalukaID(jSONObject.getString("taluka_id"));
                        landAdsModel.setVillageID(jSONObject.getString("village_id"));
                        landAdsModel.setAreaUnit(jSONObject.getString("area_unit"));
                        // The raw area_unit value fills both the stored unit and the display unit.
                        landAdsModel.setAreaUnitToDisplay(jSONObject.getString("area_unit"));
                        landAdsModel.setArea(jSONObject.getString("total_area"));
                        landAdsModel.setLandDescription(jSONObject.getString("land_description"));
                        landAdsModel.setCreatedDate(jSONObject.getString("created_datetime"));
                        landAdsModel.setState(jSONObject.getString("state_name"));
                        landAdsModel.setDistrict(jSONObject.getString("district_name"));
                        landAdsModel.setTaluka(jSONObject.getString("taluka_name"));
                        landAdsModel.setVillage(jSONObject.getString("village_name"));
                        landAdsModel.setMobileNumber(jSONObject.getString("mobile_number"));
                        landAdsModel.setAmount(jSONObject.getString("sell_price"));
                        // org.json's getBoolean accepts a JSON boolean or the strings "true" and
                        // "false"; any other value throws.
                        landAdsModel.setRoadTouch(jSONObject.getBoolean("isRoadTouch"));
                        landAdsModel.setRiverTouch(jSONObject.getBoolean("isRiverTouch"));
                        landAdsModel.setImage(jSONObject.getString("image_url_1"));
                        landAdsModel.setImage2(jSONObject.getString("image_url_2"));
                        landAdsModel.setImage3(jSONObject.getString("image_url_3"));
                        landAdsModel.setImage4(jSONObject.getString("image_url_4"));
                        landAdsModel.setImage5(jSONObject.getString("image_url_5"));
                        landAdsModel.setStatus(jSONObject.getString("status"));
                        landAdsModel.setShortList(jSONObject.getBoolean("is_shortlist"));
                        landAdsModel.setReason(jSONObject.getString("reason"));
                        // Every ad loaded here is flagged with setMyAds(false).
                        landAdsModel.setMyAds(false);
                        viewProfileActivity.shortlist.add(landAdsModel);
                    }
                    // An empty array leaves the RecyclerView alone and shows only the message
                    // view.
                    if (viewProfileActivity.shortlist.isEmpty()) {
                        viewProfileActivity.messageView.setVisibility(View.VISIBLE);
                    } else {
                        RecyclerView recyclerView = (RecyclerView) viewProfileActivity.findViewById(R.id.listLandAds);
                        // A new horizontal layout manager and adapter are set on every load. The
                        // adapter also gets the activity as its third argument.
                        recyclerView.setLayoutManager(new LinearLayoutManager(viewProfileActivity, LinearLayoutManager.HORIZONTAL, false));
                        LandAdsAdapter landAdsAdapter = new LandAdsAdapter(viewProfileActivity.self, viewProfileActivity.shortlist, viewProfileActivity);
                        recyclerView.setAdapter(landAdsAdapter);
                        landAdsAdapter.notifyDataSetChanged();
                        viewProfileActivity.messageView.setVisibility(View.GONE);
                    }
                    // The content layout is shown only after a full parse; the catch path leaves
                    // it as it was.
                    viewProfileActivity.contentLayout.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    viewProfileActivity.showLoadFailure(viewProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                }
                // The progress bar is hidden after both success and parse failure, if it exists.
                if (viewProfileActivity.progressBar != null) {
                    viewProfileActivity.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                try {
                    // Only an exact status of "1" counts as success; the menu items and the change
                    // flag stay untouched otherwise.
                    if (new JSONObject(str).getString("status").equals("1")) {
                        viewProfileActivity.addMenuItem.setVisible(true);
                        viewProfileActivity.removeMenuItem.setVisible(false);
                        viewProfileActivity.shortlistChanged = true;
                        return;
                    }
                    // Any other status, or a reply that is not valid JSON, goes to showToggleError
                    // with the generic text.
                    viewProfileActivity.showToggleError(viewProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    viewProfileActivity.showToggleError(viewProfileActivity.getResources().getString(R.string.sorry_something_wrong));
                    return;
                }
        }
    }

    @Override
    public void onNetworkError() {
        // Same split as onError, but with the network error text.
        int action = this.action;
        ViewProfileActivity viewProfileActivity = this.activity;
        switch (action) {
            case 0:
                if (viewProfileActivity.progressBar != null) {
                    viewProfileActivity.progressBar.setVisibility(View.GONE);
                }
                viewProfileActivity.showLoadFailure(viewProfileActivity.getResources().getString(R.string.networkerror));
                return;
            default:
                viewProfileActivity.showToggleError(viewProfileActivity.getResources().getString(R.string.networkerror));
                return;
        }
    }
}
