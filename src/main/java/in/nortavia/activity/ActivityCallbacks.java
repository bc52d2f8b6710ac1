/*
 * Routes results from several asynchronous sources back into the screen object held in target:
 * Volley success and failure callbacks, a Places place-details fetch, and refresh or reload
 * requests. For API results, onNetworkError and onError hide the screen's progress view and report
 * the failure, while onResponse(String) parses the JSON body into the target's fields and views
 * and stores parts of it in preferences. The same object also acts as a Volley retry policy with a
 * fixed timeout and no second attempt. Each method casts target to the one type it expects, so an
 * instance must pair the kind and target its caller will use.
 */
package in.nortavia.activity;

import in.nortavia.R;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import network.ApiCallback;
import callbacks.AdsRequestCallback;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import in.nortavia.util.RefreshCallback;
import in.nortavia.util.AppLogger;

import app.ads.ui.AdFormFragment;
import app.ads.ui.LandAdsFragment;
import app.ads.ui.LocationSelectionListener;
import app.ads.ui.MyResponsesFragment;
import app.ads.ui.NearbySurveyFragment;
import app.ads.ui.PostAdsLandFragment;
import app.ads.ui.SearchRetryListener;
import app.ui.adapters.ItemListAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.PlaceViewHolder;

import in.nortavia.model.ItemListModel;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.model.PlanModel;
import in.nortavia.model.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; "kind" selects the screen that "target" belongs to.
public final class ActivityCallbacks implements ApiCallback, OnSuccessListener, AdsRequestCallback, RefreshCallback, Response.Listener, RetryPolicy {
    /**
     * Chooses the branch in onNetworkError, onError and onResponse(String): 0 LoginActivity, 1
     * PostAdsActivity, 2 ReportDetailActivity, 3 UserProfileActivity, 5 NearbySurveyFragment, 8
     * AdFormFragment; any other value, such as 4, 6 or 7, falls to the default branch, which casts
     * target to PostAdsLandFragment.
     */
    public final int kind;
    /**
     * Cast differently per entry point: ApiCallback in onResponse(Object), MyResponsesFragment in
     * onRefresh, PlaceViewHolder in onSuccess, LandAdsFragment in onReload, and the type picked by
     * kind elsewhere; a mismatched target throws ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind.
     */
    public ActivityCallbacks(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Volley listener entry: the raw body is cast to String and handed to target's own onResponse,
     * so for this path target must itself be an ApiCallback; kind plays no part here.
     */
    @Override
    public final void onResponse(Object obj) {
        final String response = (String) obj;
        ApiCallback target = (ApiCallback) this.target;
        target.onResponse(response);
    }

    /**
     * Reported to Volley as the attempt count; since retry rethrows every error, no second attempt
     * is ever made.
     */
    @Override
    public final int getCurrentRetryCount() {
        return -1;
    }

    /**
     * Called when the request could not reach the server: each branch hides its screen's progress
     * indicator and reports the failure, mostly with the no_internet_connection text through a
     * retry view or message carrying a click listener; kind 0 instead shows the general error_msg
     * toast.
     */
    @Override
    public final void onNetworkError() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoginActivity activity = (LoginActivity) target;
                activity.hideProgress();
                activity.showToast(activity.getResources().getString(R.string.error_msg));
                return;
            case 1:
                PostAdsActivity activity2 = (PostAdsActivity) target;
                Dialog dialog = activity2.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogHelper.showRetryMessage(activity2.getResources().getString(R.string.no_internet_connection), activity2.activity, activity2.rootLayout, new PostAdsClickListener(activity2, 0));
                return;
            case 2:
                ReportDetailActivity activity3 = (ReportDetailActivity) target;
                View view = activity3.detailProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                String message = activity3.getResources().getString(R.string.no_internet_connection);
                activity3.mapView = DialogHelper.showRetryView(activity3.activity, message, activity3.mapContainer, new CallbackDispatcher(activity3, 4));
                return;
            case 3:
                UserProfileActivity activity4 = (UserProfileActivity) target;
                View view2 = activity4.progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                // showError is a static helper taking the activity and the text, not an instance
                // call.
                UserProfileActivity.showError(activity4, activity4.getResources().getString(R.string.no_internet_connection));
                return;
            case 5:
                NearbySurveyFragment activity6 = (NearbySurveyFragment) target;
                int type = NearbySurveyFragment.DEFAULT_TYPE;
                View view4 = activity6.progressBar;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                activity6.stopRefresh();
                String message2 = activity6.getResources().getString(R.string.no_internet_connection);
                activity6.noDataView = DialogHelper.showRetryView(activity6.activity, message2, activity6.listContainer, new SearchRetryListener(activity6));
                return;
            case 8:
                AdFormFragment activity7 = (AdFormFragment) target;
                View view5 = (ProgressBar) activity7.actionView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                // fetchData receives the message text here, and the credit line is blanked and
                // hidden because no balance was loaded.
                AdFormFragment.fetchData(activity7, activity7.activity.getResources().getString(R.string.no_internet_connection));
                activity7.rateText.setText("");
                activity7.rateText.setVisibility(View.GONE);
                return;
            default:
                // Kinds with no case of their own end here, so their target must be a
                // PostAdsLandFragment.
                PostAdsLandFragment.showRetry((PostAdsLandFragment) target, ((PostAdsLandFragment) target).getResources().getString(R.string.no_internet_connection), 1, null, null, null);
                return;
        }
    }

    /**
     * Same branches as onNetworkError but with the general error_msg text throughout; kind 5 stops
     * the refresh before hiding the progress bar, the reverse of the network-error order.
     */
    @Override
    public final void onError() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                LoginActivity activity = (LoginActivity) target;
                activity.hideProgress();
                activity.showToast(activity.getResources().getString(R.string.error_msg));
                return;
            case 1:
                PostAdsActivity activity2 = (PostAdsActivity) target;
                Dialog dialog = activity2.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DialogHelper.showRetryMessage(activity2.getResources().getString(R.string.error_msg), activity2.activity, activity2.rootLayout, new PostAdsClickListener(activity2, 0));
                return;
            case 2:
                ReportDetailActivity activity3 = (ReportDetailActivity) target;
                View view = activity3.detailProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                String message = activity3.getResources().getString(R.string.error_msg);
                activity3.mapView = DialogHelper.showRetryView(activity3.activity, message, activity3.mapContainer, new CallbackDispatcher(activity3, 4));
                return;
            case 3:
                UserProfileActivity activity4 = (UserProfileActivity) target;
                View view2 = activity4.progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                UserProfileActivity.showError(activity4, activity4.getResources().getString(R.string.error_msg));
                return;
            case 5:
                NearbySurveyFragment activity6 = (NearbySurveyFragment) target;
                int type = NearbySurveyFragment.DEFAULT_TYPE;
                activity6.stopRefresh();
                View view4 = activity6.progressBar;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                String message2 = activity6.getResources().getString(R.string.error_msg);
                activity6.noDataView = DialogHelper.showRetryView(activity6.activity, message2, activity6.listContainer, new SearchRetryListener(activity6));
                return;
            case 8:
                AdFormFragment activity7 = (AdFormFragment) target;
                View view5 = (ProgressBar) activity7.actionView;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                AdFormFragment.fetchData(activity7, activity7.activity.getResources().getString(R.string.error_msg));
                activity7.rateText.setText("");
                activity7.rateText.setVisibility(View.GONE);
                return;
            default:
                PostAdsLandFragment.showRetry((PostAdsLandFragment) target, ((PostAdsLandFragment) target).getResources().getString(R.string.error_msg), 1, null, null, null);
                return;
        }
    }

    /**
     * No second try: the error goes straight on to the request's error listener.
     */
    @Override
    public final void retry(VolleyError volleyError) throws VolleyError {
        throw volleyError;
    }

    /**
     * Refresh hook for a MyResponsesFragment target; it reloads the responses and ignores kind.
     */
    @Override
    public final void onRefresh() {
        ((MyResponsesFragment) this.target).loadResponses();
    }

    /**
     * Parses a successful body according to kind; each branch catches its own parse failures and
     * takes an error path instead, and most branches hide the progress view after the try so it
     * goes away on success and on failure alike.
     */
    @Override
    public final void onResponse(String response) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                handleLoginResponse(response);
                return;
            case 1:
                handlePostAdsResponse(response);
                return;
            case 2:
                int noValue = ReportDetailActivity.NO_VALUE;
                try {
                    // Both "survey" and "compound" must be arrays; a missing key throws
                    // JSONException into the catch, which shows a retry view in mapContainer
                    // instead of revealing the download layout.
                    JSONObject object = new JSONObject(response);
                    ((ReportDetailActivity) target).report.setMapDetails(object.getJSONArray("survey").toString());
                    ((ReportDetailActivity) target).report.setCompound(object.getJSONArray("compound").toString());
                    AppLogger.log("12345", response);
                    // The whole body is cached under "survey_geometry" plus the report id, so id
                    // 17 gives the key "survey_geometry17".
                    AppUtils.saveString(((ReportDetailActivity) target).activity, "survey_geometry" + ((ReportDetailActivity) target).report.getId(), response);
                    ((ReportDetailActivity) target).downloadLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    String msg = ((ReportDetailActivity) target).getResources().getString(R.string.error_msg);
                    ((ReportDetailActivity) target).mapView = DialogHelper.showRetryView(((ReportDetailActivity) target).activity, msg, ((ReportDetailActivity) target).mapContainer, new CallbackDispatcher((ReportDetailActivity) target, 4));
                }
                // Reached after both success and the catch, so the progress view is hidden either
                // way.
                View view = ((ReportDetailActivity) target).detailProgress;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            case 3:
                try {
                    ((UserProfileActivity) target).user = (UserModel) new com.google.gson.Gson().fromJson(response, UserModel.class);
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.image_url)) {
                        AppUtils.loadImage((UserProfileActivity) target, ((UserProfileActivity) target).user.image_url, ((UserProfileActivity) target).avatar);
                    }
                    ((UserProfileActivity) target).nameView.setText(((UserProfileActivity) target).user.full_name);
                    ((UserProfileActivity) target).mobileView.setText(((UserProfileActivity) target).user.user_type);
                    ((UserProfileActivity) target).emailView.setText(((UserProfileActivity) target).user.mobile_number);
                    // Optional fields overwrite their views only when non-empty, so an empty value
                    // leaves whatever text the view already had.
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.alternate_number)) {
                        ((UserProfileActivity) target).districtView.setText(((UserProfileActivity) target).user.alternate_number);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.company_name)) {
                        ((UserProfileActivity) target).talukaView.setText(((UserProfileActivity) target).user.company_name);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.gst_number)) {
                        ((UserProfileActivity) target).villageView.setText(((UserProfileActivity) target).user.gst_number);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.billing_address)) {
                        ((UserProfileActivity) target).typeView.setText(((UserProfileActivity) target).user.billing_address);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.state_name)) {
                        ((UserProfileActivity) target).ageView.setText(((UserProfileActivity) target).user.state_name);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.district_name)) {
                        ((UserProfileActivity) target).sinceView.setText(((UserProfileActivity) target).user.district_name);
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.taluka_name)) {
                        ((UserProfileActivity) target).statusView.setText(((UserProfileActivity) target).user.taluka_name);
                    }
                    // Joins up to five village names with commas, skipping empty ones: "A", "",
                    // "C" gives "A,C"; with the first empty and the second "B" the text is ",B".
                    String str = !TextUtils.isEmpty(((UserProfileActivity) target).user.village_name_1) ? ((UserProfileActivity) target).user.village_name_1 : "";
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.village_name_2)) {
                        str = str + "," + ((UserProfileActivity) target).user.village_name_2;
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.village_name_3)) {
                        str = str + "," + ((UserProfileActivity) target).user.village_name_3;
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.village_name_4)) {
                        str = str + "," + ((UserProfileActivity) target).user.village_name_4;
                    }
                    if (!TextUtils.isEmpty(((UserProfileActivity) target).user.village_name_5)) {
                        str = str + "," + ((UserProfileActivity) target).user.village_name_5;
                    }
                    ((UserProfileActivity) target).ratingView.setText(str);
                    // Only the "Land Broker" type gets the broker action label and the visible
                    // details layout; every other type hides that layout.
                    if (((UserProfileActivity) target).user.user_type.equals("Land Broker")) {
                        if (((UserProfileActivity) target).user.user_type.equals("Land Broker")) {
                            ((UserProfileActivity) target).actionView.setText(((UserProfileActivity) target).getResources().getString(R.string.broker_profile_action));
                        }
                        ((UserProfileActivity) target).detailsLayout.setVisibility(View.VISIBLE);
                    } else {
                        ((UserProfileActivity) target).detailsLayout.setVisibility(View.GONE);
                    }
                    ((UserProfileActivity) target).scrollView.setVisibility(View.VISIBLE);
                    // The profile is saved through the activity's self reference after the views
                    // are filled; image_url is saved whether or not it is empty.
                    AppUtils.saveFullName(((UserProfileActivity) target).self, ((UserProfileActivity) target).user.full_name);
                    AppUtils.saveUserType(((UserProfileActivity) target).self, ((UserProfileActivity) target).user.user_type);
                    AppUtils.saveMobileNumber(((UserProfileActivity) target).self, ((UserProfileActivity) target).user.mobile_number);
                    AppUtils.saveImageUrl(((UserProfileActivity) target).self, ((UserProfileActivity) target).user.image_url);
                    AppUtils.saveUserId(((UserProfileActivity) target).self, ((UserProfileActivity) target).user.id);
                    View view2 = ((UserProfileActivity) target).progressBar;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    View view2 = ((UserProfileActivity) target).progressBar;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    UserProfileActivity.showError((UserProfileActivity) target, ((UserProfileActivity) target).getResources().getString(R.string.error_msg));
                }
                return;
            case 5:
                try {
                    // The body must be a JSON array of broker objects; each element goes through
                    // Gson and is appended to adList, which is not cleared here, so earlier
                    // entries stay.
                    JSONArray jsonArray = new JSONArray(response);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject object = jsonArray.getJSONObject(index);
                        NearbuyBrokersModel model = (NearbuyBrokersModel) new com.google.gson.Gson().fromJson(object.toString(), NearbuyBrokersModel.class);
                        ((NearbySurveyFragment) target).adList.add(model);
                    }
                    // emptyText follows the list size after appending, so it stays hidden if
                    // adList already held entries.
                    if (((NearbySurveyFragment) target).adList.isEmpty()) {
                        ((NearbySurveyFragment) target).emptyText.setVisibility(View.VISIBLE);
                    } else {
                        ((NearbySurveyFragment) target).emptyText.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only JSONException is caught; after the retry view is shown, the code below
                    // still makes the list visible and notifies the adapter.
                    String errorMessage = ((NearbySurveyFragment) target).getResources().getString(R.string.error_msg);
                    ((NearbySurveyFragment) target).noDataView = DialogHelper.showRetryView(((NearbySurveyFragment) target).activity, errorMessage, ((NearbySurveyFragment) target).listContainer, new SearchRetryListener((NearbySurveyFragment) target));
                }
                ((NearbySurveyFragment) target).listContainer.setVisibility(View.VISIBLE);
                ((NearbySurveyFragment) target).adapter.notifyDataSetChanged();
                ((NearbySurveyFragment) target).stopRefresh();
                View view2 = ((NearbySurveyFragment) target).progressBar;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            case 8:
                ((List) ((AdFormFragment) target).items).clear();
                // items was cleared just before this try, so a parse failure leaves an empty plan
                // list.
                try {
                    JSONObject object = new JSONObject(response);
                    // The balance is read only for a logged-in user; it shows as
                    // available_credits, " : " and the number (credit 5 gives "<available_credits>
                    // : 5") and is cached as the "credits" int in "MySP".
                    if (AppUtils.isLoggedIn(((AdFormFragment) target).activity)) {
                        int credit = object.getInt("credit_balance");
                        if (credit > 1) {
                            ((AdFormFragment) target).rateText.setText(((AdFormFragment) target).activity.getResources().getString(R.string.available_credits) + " : " + credit);
                        } else {
                            ((AdFormFragment) target).rateText.setText(((AdFormFragment) target).activity.getResources().getString(R.string.available_credits) + " : " + credit);
                        }
                        SharedPreferences sp = ((AdFormFragment) target).activity.getSharedPreferences("MySP", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("credits", credit);
                        editor.apply();
                        ((AdFormFragment) target).rateText.setVisibility(View.VISIBLE);
                    } else {
                        ((AdFormFragment) target).rateText.setVisibility(View.GONE);
                    }
                    // Every plan needs id, plan_name, plan_description, save_percentage, credit
                    // and a numeric plan_price; one missing key ends the loop via JSONException,
                    // keeping the plans already added.
                    JSONArray jsonArray = object.getJSONArray("list");
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject imgID = jsonArray.getJSONObject(index);
                        PlanModel plan = new PlanModel();
                        plan.setId(imgID.getString("id"));
                        plan.setPlan_name(imgID.getString("plan_name"));
                        plan.setPlan_description(imgID.getString("plan_description"));
                        plan.setSavePercent(imgID.getString("save_percentage"));
                        plan.setCredit(imgID.getString("credit"));
                        plan.setPlan_price(imgID.getLong("plan_price"));
                        ((List) ((AdFormFragment) target).items).add(plan);
                    }
                    if (((List) ((AdFormFragment) target).items).isEmpty()) {
                        ((AdFormFragment) target).amountInput.setVisibility(View.VISIBLE);
                    } else {
                        ((AdFormFragment) target).amountInput.setVisibility(View.GONE);
                    }
                    ((RelativeLayout) ((AdFormFragment) target).container).setVisibility(View.VISIBLE);
                    ((SwipeRefreshLayout) ((AdFormFragment) target).primaryView).setEnabled(true);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure fetchData gets the error text, amountInput is shown and
                    // the credit line is cleared and hidden.
                    AdFormFragment.fetchData((AdFormFragment) target, ((AdFormFragment) target).activity.getResources().getString(R.string.error_msg));
                    ((AdFormFragment) target).amountInput.setVisibility(View.VISIBLE);
                    ((AdFormFragment) target).rateText.setText("");
                    ((AdFormFragment) target).rateText.setVisibility(View.GONE);
                }
                ((MultiTypeAdapter) ((AdFormFragment) target).model).notifyDataSetChanged();
                // Runs after both outcomes; actionView is cast to ProgressBar here as in the error
                // handlers.
                ProgressBar progressBar = (ProgressBar) ((AdFormFragment) target).actionView;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                PostAdsLandFragment fragment = (PostAdsLandFragment) target;
                // The list is rebuilt from scratch with a select_state placeholder at position 0,
                // so the state at JSON index i sits at spinner position i+1.
                fragment.calState.clear();
                // placeholder entry shown first in the state spinner
                fragment.calState.add(new ItemListModel("", fragment.getResources().getString(R.string.select_state)));
                int position = 0;
                try {
                    JSONArray jSONArray = new JSONArray(response);
                    // The saved state id picks the first selection: if "7" matches the entry at
                    // JSON index 2, position becomes 3; with no match or a null id, position stays
                    // 0 and the placeholder is selected.
                    String stateID = fragment.calLandAdsModels.getStateID();
                    for (int index = 0; index < jSONArray.length(); index++) {
                        JSONObject stateJson = jSONArray.getJSONObject(index);
                        ItemListModel itemModel = new ItemListModel();
                        itemModel.setId(stateJson.getString("i"));
                        itemModel.setName(stateJson.getString("v"));
                        fragment.calState.add(itemModel);
                        if (stateID != null && stateID.equals(itemModel.getId())) {
                            position = index + 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The spinner is still built below, from the placeholder and whatever states
                    // were added before the failure.
                    PostAdsLandFragment.showRetry(fragment, fragment.getResources().getString(R.string.error_msg), 1, null, null, null);
                }
                ArrayList stateList = fragment.calState;
                ItemListAdapter stateAdapter = new ItemListAdapter(fragment.context, stateList);
                fragment.calStateSp.setAdapter(stateAdapter);
                fragment.calStateSp.setSelection(position);
                fragment.calStateSp.setOnItemSelectedListener(new LocationSelectionListener(fragment, stateList, 1));
                return;
        }
    }

    /**
     * A "status" of "0", compared ignoring case, is a rejection whose "msg" is shown; any other
     * status, or none at all, counts as success.
     */
    private void handleLoginResponse(String str) {
        try {
            Object target = this.target;
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("status") && jSONObject.getString("status").equalsIgnoreCase("0")) {
                AppUtils.showMessage(((LoginActivity) target).selfRef, jSONObject.getString("msg"));
                ((LoginActivity) target).hideProgress();
            } else {
                // isLogin is applied before id, full_name, user_type and mobile_number are read,
                // and each getString throws if its key is absent, so a partial body can leave
                // isLogin set while the catch shows error_msg.
                SharedPreferences.Editor editor = ((LoginActivity) target).selfRef.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                editor.putBoolean("isLogin", true);
                editor.apply();
                AppUtils.saveUserId(((LoginActivity) target).selfRef, jSONObject.getString("id"));
                AppUtils.saveFullName(((LoginActivity) target).selfRef, jSONObject.getString("full_name"));
                AppUtils.saveUserType(((LoginActivity) target).selfRef, jSONObject.getString("user_type"));
                AppUtils.saveMobileNumber(((LoginActivity) target).selfRef, jSONObject.getString("mobile_number"));
                // image_url is optional; the four keys above are required.
                if (jSONObject.has("image_url")) {
                    AppUtils.saveImageUrl(((LoginActivity) target).selfRef, jSONObject.getString("image_url"));
                }
                // return the launching extras to the caller and close the login screen
                Activity activity = (LoginActivity) target;
                Intent intent = new Intent();
                intent.putExtras(activity.getIntent().getExtras());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                ((LoginActivity) target).hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            ((LoginActivity) this.target).hideProgress();
            ((LoginActivity) this.target).showToast(((LoginActivity) this.target).getResources().getString(R.string.error_msg));
        }
    }

    /**
     * Status "1" broadcasts the local action "in.nortavia.surveymap.myads" within the app and
     * shows the submitted dialog; another status or a null body shows error_msg; a body that is
     * not JSON or lacks "status" shows a retry message. The progress dialog is dismissed at the
     * end on every path.
     */
    private void handlePostAdsResponse(String str) {
        int requestCode = PostAdsActivity.TAB_FIRST;
        Object target = this.target;
        if (str != null) {
            try {
                if (new JSONObject(str).getString("status").equals("1")) {
                    Activity context = ((PostAdsActivity) target).activity;
                    Intent intent = new Intent("in.nortavia.surveymap.myads");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    AppUtils.showAlertDialog(((PostAdsActivity) target).activity, true, null, ((PostAdsActivity) target).getResources().getString(R.string.ad_submitted_message), ((PostAdsActivity) target).getResources().getString(R.string.ok), null, new PostAdsDialogClickListener((PostAdsActivity) target, 0), null);
                } else {
                    Activity context2 = ((PostAdsActivity) target).activity;
                    String msg2 = ((PostAdsActivity) target).getResources().getString(R.string.error_msg);
                    AppUtils.showMessage(context2, msg2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                String errorMessage = ((PostAdsActivity) target).getResources().getString(R.string.error_msg);
                DialogHelper.showRetryMessage(errorMessage, ((PostAdsActivity) target).activity, ((PostAdsActivity) target).rootLayout, new PostAdsClickListener((PostAdsActivity) target, 0));
            }
        } else {
            Activity context3 = ((PostAdsActivity) target).activity;
            String msg3 = ((PostAdsActivity) target).getResources().getString(R.string.error_msg);
            AppUtils.showMessage(context3, msg3);
        }
        Dialog dialog2 = ((PostAdsActivity) target).progressDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
    }

    /**
     * Each attempt may wait 30000 ms, that is 30 seconds, before Volley treats it as timed out.
     */
    @Override
    public final int getCurrentTimeout() {
        return 30000;
    }

    /**
     * Places fetch callback with a PlaceViewHolder target: the MainActivity reached through its
     * adapter's apiClient hides its search results, then searchMode decides which fragment gets
     * the coordinates.
     */
    @Override
    public final void onSuccess(Object fetchPlaceResponse) {
        Place place = ((FetchPlaceResponse) fetchPlaceResponse).getPlace();
        ((MainActivity) ((PlaceViewHolder) this.target).adapter.apiClient.target).hideSearchResults();
        MainActivity parent = (MainActivity) ((PlaceViewHolder) this.target).adapter.apiClient.target;
        // Mode 2 sends them to the NearbySurveyFragment in currentFragment, any other mode to the
        // LandAdsFragment in fragmentPlaces; coordinates and the search flag are set before the
        // search or reload is started.
        if (parent.searchMode == 2) {
            LatLng latLng = place.getLatLng();
            NearbySurveyFragment fragment = (NearbySurveyFragment) parent.currentFragment;
            fragment.latitude = latLng.latitude;
            fragment.longitude = latLng.longitude;
            fragment.searchByLocation = true;
            fragment.searchSurveys();
        } else {
            LatLng latLng = place.getLatLng();
            LandAdsFragment page = (LandAdsFragment) parent.fragmentPlaces;
            page.latitude = latLng.latitude;
            page.longitude = latLng.longitude;
            page.isLatLongSearch = true;
            page.reload();
        }
    }

    /**
     * Stops a running swipe-refresh indicator first, then reloads the ads and updates the filter
     * chips.
     */
    @Override
    public final void onReload() {
        SwipeRefreshLayout refreshLayout = ((LandAdsFragment) this.target).swipeRefresh;
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        ((LandAdsFragment) this.target).loadAds();
        ((LandAdsFragment) this.target).updateFilterChips();
    }
}
