/*
 * Turns the server's JSON list of responses into LandResponseModel objects for a
 * MyResponsesFragment and appends them to its allResponses. After parsing it hides the progress
 * bar, filters by the fragment's selectedTab and shows or hides the empty message. Error and
 * network-error callbacks hide progress, refilter what is left and show a retry snackbar with a
 * fitting message. As a swipe listener it stops the spinner and calls loadResponses.
 */
package app.ads.ui;

import in.nortavia.R;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import network.ApiCallback;

import in.nortavia.model.LandResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MyResponsesCallback implements SwipeRefreshLayout.OnRefreshListener, ApiCallback
{
    public final MyResponsesFragment fragment;

    public MyResponsesCallback(MyResponsesFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response)
    {
        String result = response;
        JSONObject responseObject;
        JSONArray array = null;
        LandResponseModel model;
        try
        {
            // The body must be a JSON array, and getString throws on any missing key, jumping to
            // the catch. Models added before that stay in the list: if the third of three items
            // lacks sell_price, two are kept and shown alongside the error snackbar.
            array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++)
            {
                responseObject = array.getJSONObject(i);
                model = new LandResponseModel();
                model.setId(responseObject.getString("id"));
                model.setName(responseObject.getString("full_name"));
                // total_area goes into Area and area_unit into AreaUnit. TotalAres also gets
                // total_area.
                model.setAreaUnit(responseObject.getString("area_unit"));
                model.setArea(responseObject.getString("total_area"));
                model.setUserID(responseObject.getString("user_id"));
                model.setMode(responseObject.getString("response_mode"));
                model.setAdsID(responseObject.getString("ads_id"));
                model.setNumber(responseObject.getString("mobile_number"));
                model.setDate(responseObject.getString("created_datetime"));
                model.setIsShortList(responseObject.getString("is_shortlist"));
                model.setUpdatedDate(responseObject.getString("updated_datetime"));
                model.setLandType(responseObject.getString("land_type"));
                model.setTotalAres(responseObject.getString("total_area"));
                model.setImageURL(responseObject.getString("image_url_1"));
                model.setState(responseObject.getString("state_name"));
                model.setDistrict(responseObject.getString("district_name"));
                model.setTaluka(responseObject.getString("taluka_name"));
                model.setVillage(responseObject.getString("village_name"));
                model.setAmount(responseObject.getString("sell_price"));
                fragment.allResponses.add(model);
            }

            // Swipe refresh, turned off by loadResponses, is turned back on only after a full
            // parse; after a parse error it stays off.
            fragment.swipeRefresh.setEnabled(true);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            if (fragment.progressBar != null)
            {
                fragment.progressBar.setVisibility(View.GONE);
            }
            MyResponsesFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.error_msg));
        }
        // The progress bar is hidden on both the success and the parse-error path.
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.GONE);
        }
        // The filter runs on whatever was parsed, so a partial parse still fills the list.
        MyResponsesFragment.applyTabFilter(fragment, fragment.selectedTab);
        // The empty message depends on allResponses, not on the filtered list, so a tab that
        // filters to nothing shows no message while other responses exist.
        if (fragment.allResponses.isEmpty())
        {
            fragment.emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            fragment.emptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError()
    {
        if (fragment.progressBar != null)
        {
            fragment.progressBar.setVisibility(View.GONE);
        }
        // loadResponses cleared allResponses before the request, so this filter leaves the list
        // empty.
        MyResponsesFragment.applyTabFilter(fragment, fragment.selectedTab);
        MyResponsesFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.error_msg));
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once; the reload shows its own progress bar instead.
        if (fragment.swipeRefresh != null && fragment.swipeRefresh.isRefreshing()) {
            fragment.swipeRefresh.setRefreshing(false);
        }
        fragment.loadResponses();
    }

    @Override
    public void onNetworkError() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        MyResponsesFragment.applyTabFilter(fragment, fragment.selectedTab);
        // Same steps as onError, but with the no-connection message.
        MyResponsesFragment.showErrorSnackbar(fragment, fragment.getResources().getString(R.string.no_internet_connection));
    }
}
