/*
 * Turns the server's JSON list of shortlisted ads into LandAdsModel objects and appends them to a
 * ShortlistedAdsFragment's list, then updates the adapter and the empty message. Error and
 * network-error callbacks hide progress, stop the spinner and show a retry snackbar. The retry
 * action is a new ShortlistedCallback whose onRefresh calls loadShortlisted, so one class both
 * handles responses and retries.
 */
package app.ads.ui;

import in.nortavia.R;

import android.view.View;

import helpers.DialogHelper;
import network.ApiCallback;

import in.nortavia.model.LandAdsModel;
import in.nortavia.util.RefreshCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortlistedCallback implements RefreshCallback, ApiCallback
{
    public final ShortlistedAdsFragment  fragment;

    public ShortlistedCallback(ShortlistedAdsFragment shortlistedadsfragment)
    {
        super();
        fragment = shortlistedadsfragment;
    }

    @Override
    public void onError()
    {
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.GONE);
        }
        ShortlistedAdsFragment.stopRefreshing(fragment);
        String s = fragment.getResources().getString(R.string.error_msg);
        // The returned view goes into retryView so loadShortlisted removes it on the next attempt.
        fragment.retryView = DialogHelper.showSnackbar(fragment.hostActivity, s, fragment.container, new ShortlistedCallback(fragment));
    }

    @Override
    public void onRefresh()
    {
        fragment.loadShortlisted();
    }

    @Override
    public void onResponse(String response)
    {
        try
        {
            // The body must be a JSON array; a missing key, or a road or river flag that
            // getBoolean cannot read as true or false, throws and jumps to the catch, keeping
            // items added before it.
            JSONArray jsonarray = new JSONArray(response);
            for(int i = 0; i < jsonarray.length(); i++)
            {
                JSONObject item = jsonarray.getJSONObject(i);
                LandAdsModel landadsmodel = new LandAdsModel();
                landadsmodel.setId(item.getString("ads_id"));
                landadsmodel.setUserID(item.getString("user_id"));
                landadsmodel.setUserType(item.getString("user_type"));
                landadsmodel.setLandDescription(item.getString("land_description"));
                landadsmodel.setLandType(item.getString("land_type"));
                landadsmodel.setArea(item.getString("total_area"));
                landadsmodel.setAreaUnit(item.getString("area_unit"));
                // The same area_unit value fills both the stored and the displayed unit.
                landadsmodel.setAreaUnitToDisplay(item.getString("area_unit"));
                landadsmodel.setCreatedDate(item.getString("created_datetime"));
                landadsmodel.setUpdatedDate(item.getString("updated_datetime"));
                landadsmodel.setDistrict(item.getString("district_name"));
                landadsmodel.setTaluka(item.getString("taluka_name"));
                landadsmodel.setVillage(item.getString("village_name"));
                landadsmodel.setAmount(item.getString("sell_price"));
                landadsmodel.setRoadTouch(item.getBoolean("is_road_touch"));
                landadsmodel.setRiverTouch(item.getBoolean("is_river_touch"));
                landadsmodel.setImage(item.getString("image_url_1"));
                // These three flags are fixed for every item, whatever the JSON holds.
                landadsmodel.setShortList(true);
                landadsmodel.setDraft(false);
                landadsmodel.setNewAds(false);
                fragment.shortlistedAds.add(landadsmodel);
            }

        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.GONE);
            }
            ShortlistedAdsFragment.stopRefreshing(fragment);
            String s = fragment.getResources().getString(R.string.error_msg);
            // After the snackbar, execution still falls through to the adapter update below, so a
            // partial list is shown.
            fragment.retryView = DialogHelper.showSnackbar(fragment.hostActivity, s, fragment.container, new ShortlistedCallback(fragment));
        }
        // Runs on success and after a parse error alike.
        fragment.adapter.notifyDataSetChanged();
        // The message depends on the whole shortlist, which is also what the adapter shows.
        if (fragment.shortlistedAds.isEmpty())
        {
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.emptyText.setVisibility(View.GONE);
        }
        ShortlistedAdsFragment.stopRefreshing(fragment);
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkError()
    {
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.GONE);
        }
        ShortlistedAdsFragment.stopRefreshing(fragment);
        String s = fragment.getResources().getString(R.string.no_internet_connection);
        // Same steps as onError, but with the no-connection message.
        fragment.retryView = DialogHelper.showSnackbar(fragment.hostActivity, s, fragment.container, new ShortlistedCallback(fragment));
    }
}
