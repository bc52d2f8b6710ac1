/*
 * Routes callbacks from network requests, refresh and reload triggers, Google task failures and a
 * map measurement to one screen object, chosen by an integer type fixed at construction. Each
 * handler casts target to the class its type expects, then drives that screen's views: it hides
 * progress indicators, fills lists from JSON, shows error views or finishes the activity with a
 * result. For types 1, 2, 5, 7 and the default, onResponse, onError and showErrorToast all expect
 * the same screen class, so the success and failure paths of one request act on one screen. A
 * target whose class does not match the type makes the cast throw ClassCastException.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.PlaceViewHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import network.ApiCallback;
import callbacks.AdsRequestCallback;
import events.ScreenEventListener;
import app.ads.ui.MyAdsFragment;
import app.ads.ui.MySurveyFragment;
import app.ads.ui.ReportListFragment;
import app.ads.ui.ShortlistedAdsFragment;
import app.ads.ui.SurveyListRefreshListener;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import in.nortavia.R;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.model.TemplatesModel;
import in.nortavia.util.RefreshCallback;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one screen, and each interface method picks the branch for the stored type.
 * Codes map to classes as follows: 1 PaymentGatewayActivity, 2 PostAdsActivity, 4
 * ReportDetailActivity, 5 TemplatesListActivity, 6 UserProfileActivity, 7 ViewProfileActivity and
 * 10 MyAdsFragment; any other code falls to a default branch.
 */
public final class CallbackDispatcher implements Response.ErrorListener, ApiCallback, ReloadListener,
        RefreshCallback, OnFailureListener, AdsRequestCallback, ScreenEventListener, SkipLocationCallback {

    /**
     * Unmatched values such as 0 or 3 reach the default branch. That branch expects a
     * MySurveyFragment in onResponse, onError and showErrorToast, but a ReportListFragment in
     * onRefresh.
     */
    public final int type;
    /**
     * Cast to a concrete class in each branch; onErrorResponse instead needs the object to
     * implement ApiCallback.
     */
    public final Object target; // one variable for all types

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Reports a failed request with the generic error_msg text; showErrorToast runs the same steps
     * branch by branch with response_error instead.
     */
    @Override
    public final void onError() {
        switch (type) {
            // Runs for any type other than 1, 2, 5 and 7; Java picks default only when no case
            // matches, so its place at the top of the switch changes nothing.
            default: {
                MySurveyFragment fragment = (MySurveyFragment) target;
                View view = fragment.progressBar;
                // The progress bar and the refresh layout may be absent, so both are null-checked
                // before use.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swiperefreshLayout = fragment.refreshLayout;
                if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
                    swiperefreshLayout.setRefreshing(false);
                }
                String errorMsg = fragment.getResources().getString(R.string.error_msg);
                // The returned error view is kept in noDataView, with a SurveyListRefreshListener
                // for the same fragment attached to it.
                fragment.noDataView = DialogHelper.showErrorView(fragment.activity, errorMsg,
                        fragment.filterContainer, new SurveyListRefreshListener(fragment));
                break;
            }
            case 1: {
                PaymentGatewayActivity activity = (PaymentGatewayActivity) target;
                PaymentGatewayActivity.dismissProgress(activity);
                activity.onPaymentError(activity.getResources().getString(R.string.error_msg));
                break;
            }
            case 2: {
                PostAdsActivity post = (PostAdsActivity) target;
                DialogHelper.showErrorWithRetry(post.getResources().getString(R.string.error_msg),
                        post.activity, post.rootLayout, new PostAdsClickListener(post, 1));
                break;
            }
            case 5: {
                TemplatesListActivity activity = (TemplatesListActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                // Hiding the empty view leaves only the error message visible instead of the
                // no-items state.
                activity.emptyView.setVisibility(View.GONE);
                activity.showError(activity.getResources().getString(R.string.error_msg));
                break;
            }
            case 7: {
                ViewProfileActivity profileActivity = (ViewProfileActivity) target;
                profileActivity.showLoadError(profileActivity.getResources().getString(R.string.error_msg));
                break;
            }
        }
    }

    /**
     * Reloads the screen for the type. Codes 4, 6 and 10 are handled only here, and this switch's
     * default branch expects a ReportListFragment.
     */
    @Override
    public final void onRefresh() {
        switch (type) {
            case 4: {
                ReportDetailActivity detailActivity = (ReportDetailActivity) target;
                detailActivity.loadReportDetails();
                break;
            }
            case 6: {
                UserProfileActivity profileActivity = (UserProfileActivity) target;
                profileActivity.loadProfile();
                break;
            }
            default: {
                ReportListFragment reportListFragment = (ReportListFragment) target;
                int code = ReportListFragment.defaultCode;
                reportListFragment.loadReports();
                break;
            }
            case 10: {
                MyAdsFragment myAdsFragment = (MyAdsFragment) target;
                int tab = MyAdsFragment.DEFAULT_TAB;
                myAdsFragment.loadAds();
                break;
            }
        }
    }

    /**
     * Parses the response body for the type's screen. Text that is not valid JSON, or an object
     * that lacks a required key, raises JSONException, and each branch turns that into its own
     * error display.
     */
    @Override
    public final void onResponse(String response) {
        switch (type) {
            // The body must be a JSON array of objects, each with broker_id, full_name,
            // village_name, mobile_number, image_url and village_id; getString throws if any key
            // is missing.
            default: {
                try {
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject train_obj = array.getJSONObject(i);
                        Objects.toString(train_obj);
                        NearbuyBrokersModel news = new NearbuyBrokersModel();
                        news.setId(train_obj.getString("broker_id"));
                        news.setName(train_obj.getString("full_name"));
                        news.setLocation(train_obj.getString("village_name"));
                        news.setMobileNo(train_obj.getString("mobile_number"));
                        news.setUserImage(train_obj.getString("image_url"));
                        news.setVillageID(train_obj.getString("village_id"));
                        // Every parsed entry is marked as shortlisted.
                        news.setShortListed(true);
                        ((MySurveyFragment) target).adList.add(news);
                    }
                    // Entries are appended to the existing adList, so this check covers earlier
                    // contents too: an empty array "[]" shows emptyText only if the list already
                    // held nothing. Entries parsed before a malformed element stay in the list.
                    if (((MySurveyFragment) target).adList.isEmpty()) {
                        ((MySurveyFragment) target).emptyText.setVisibility(View.VISIBLE);
                    } else {
                        ((MySurveyFragment) target).emptyText.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    MySurveyFragment fragment = (MySurveyFragment) target;
                    String errorMsg = fragment.getResources().getString(R.string.error_msg);
                    fragment.noDataView = DialogHelper.showErrorView(fragment.activity, errorMsg,
                            fragment.filterContainer, new SurveyListRefreshListener(fragment));
                }
                ((MySurveyFragment) target).contentLayout.setVisibility(View.VISIBLE);
                ((MySurveyFragment) target).adapter.notifyDataSetChanged();

                // These steps follow the try/catch, so they run after a successful parse and after
                // a parse failure alike: the content is shown, the adapter is notified and both
                // loading indicators are cleared.
                SwipeRefreshLayout swiperefreshLayout = ((MySurveyFragment) target).refreshLayout;
                if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
                    swiperefreshLayout.setRefreshing(false);
                }
                View view = ((MySurveyFragment) target).progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                break;
            }
            // The expected JSON depends on the payment screen's flags: the bulk plan reads
            // credit_added, the post-land-ads case reads nothing, and every other case reads three
            // report fields.
            case 1: {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    PaymentGatewayActivity activity = (PaymentGatewayActivity) target;
                    if (activity.fromBulkPlan) {
                        // The integer count becomes a string; for example, credit_added 25 gives
                        // "25", which is passed as the first result argument.
                        String creditsAdded = "" + jsonObject.getInt("credit_added");
                        activity.finishWithResult(creditsAdded, true, null, null, null, null);
                    } else if (activity.fromPostLandAds) {
                        Intent intent = new Intent("in.nortavia.surveymap.myads");
                        LocalBroadcastManager.getInstance(activity.activity).sendBroadcast(intent);
                        // The first argument here is the four-character string "null", not a null
                        // reference.
                        activity.finishWithResult("null", true, null, null, null, null);
                    } else {
                        // All three keys are required; if one is missing, the call throws before
                        // finishWithResult runs and the catch reports a payment error instead.
                        String transactionId = jsonObject.getString("transaction_id");
                        String reportStatus = jsonObject.getString("report_status");
                        String responseMessage = jsonObject.getString("report_status_message");
                        activity.finishWithResult(null, true, transactionId,
                                reportStatus, responseMessage, activity.razorpayPaymentId);
                    }
                    // Runs after finishWithResult on every successful parse, including the
                    // post-land-ads branch when postWithCredit is also set.
                    if (activity.fromBulkPlan || activity.postWithCredit) {
                        AppUtils.sendRefreshCreditsBroadcast(activity.activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PaymentGatewayActivity activity = (PaymentGatewayActivity) target;
                    activity.onPaymentError(activity.getResources().getString(R.string.error_msg));
                }
                // Placed outside the try so the progress dialog is dismissed on success and on
                // parse failure.
                PaymentGatewayActivity activity = (PaymentGatewayActivity) target;
                PaymentGatewayActivity.dismissProgress(activity);
                break;
            }
            // Only a status of exactly "1" counts as success. Any other value, such as "0", leaves
            // the screen unchanged and shows no message.
            case 2: {
                int firstTab = PostAdsActivity.TAB_FIRST;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ads_status = jsonObject.getString("status");
                    Boolean result = ads_status.equals("1");
                    if (result) {
                        PostAdsActivity postads = (PostAdsActivity) target;
                        AppUtils.showToast(postads.activity,
                                postads.getResources().getString(R.string.ads_deleted));
                        Intent intent1 = new Intent();
                        intent1.putExtra("intent_is_delete", true);
                        // Returns RESULT_OK with intent_is_delete set to true to the activity that
                        // started this one.
                        postads.setResult(Activity.RESULT_OK, intent1);
                        postads.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PostAdsActivity post = (PostAdsActivity) target;
                    DialogHelper.showErrorWithRetry(post.getResources().getString(R.string.error_msg),
                            post.activity, post.rootLayout, new PostAdsClickListener(post, 1));
                }
                break;
            }
            // Parses an array of templates, each needing content and name, and appends them to
            // items. A new MultiTypeAdapter over items is installed on every response.
            case 5: {
                TemplatesListActivity activity = (TemplatesListActivity) target;
                try {
                    JSONArray trainsArray = new JSONArray(response);
                    for (int i = 0; i < trainsArray.length(); i++) {
                        JSONObject trainsObj = trainsArray.getJSONObject(i);

                        TemplatesModel noticeObj = new TemplatesModel();
                        noticeObj.setTemplateData(trainsObj.getString("content"));
                        noticeObj.setTitle(trainsObj.getString("name"));
                        activity.items.add(noticeObj);
                    }
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = new MultiTypeAdapter(activity,
                            activity.items, 3);

                    activity.recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // Visibility follows the whole items list, including entries added by earlier
                    // responses.
                    if (activity.items.isEmpty()) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        activity.emptyView.setVisibility(View.GONE);
                    }
                    activity.container.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.emptyView.setVisibility(View.GONE);
                    activity.showError(activity.getResources().getString(R.string.error_msg));
                }
                // The dialog is dismissed after both success and a parse failure.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                break;
            }
            // When status is "1", the add menu item is hidden, the remove item is shown and
            // shortlistChanged is set; any other status shows the load error.
            case 7: {
                ViewProfileActivity activity = (ViewProfileActivity) target;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String ads_status = jsonObject.getString("status");
                    Boolean result = ads_status.equals("1");
                    if (result) {
                        activity.addMenuItem.setVisible(false);
                        activity.removeMenuItem.setVisible(true);
                        activity.shortlistChanged = true;
                    } else {
                        activity.showLoadError(activity.getResources().getString(R.string.error_msg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.showLoadError(activity.getResources().getString(R.string.error_msg));
                }
                break;
            }
        }
    }

    /**
     * Ignores type: any instance that receives onReload must wrap a ShortlistedAdsFragment, which
     * loads its shortlist again.
     */
    @Override
    public final void onReload() {
        ShortlistedAdsFragment fragment = (ShortlistedAdsFragment) target;
        int tab = ShortlistedAdsFragment.DEFAULT_TAB;
        fragment.loadShortlisted();
    }

    @Override
    public final void showErrorToast() {
        switch (type) {
            default: {
                MySurveyFragment fragment = (MySurveyFragment) target;
                View view = fragment.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                SwipeRefreshLayout swiperefreshLayout = fragment.refreshLayout;
                if (swiperefreshLayout != null && swiperefreshLayout.isRefreshing()) {
                    swiperefreshLayout.setRefreshing(false);
                }
                String errorMsg = fragment.getResources().getString(R.string.response_error);
                fragment.noDataView = DialogHelper.showErrorView(fragment.activity, errorMsg,
                        fragment.filterContainer, new SurveyListRefreshListener(fragment));
                break;
            }
            case 1: {
                PaymentGatewayActivity activity = (PaymentGatewayActivity) target;
                PaymentGatewayActivity.dismissProgress(activity);
                activity.onPaymentError(activity.getResources().getString(R.string.response_error));
                break;
            }
            case 2: {
                PostAdsActivity post = (PostAdsActivity) target;
                DialogHelper.showErrorWithRetry(post.getResources().getString(R.string.response_error),
                        post.activity, post.rootLayout, new PostAdsClickListener(post, 1));
                break;
            }
            case 5: {
                TemplatesListActivity activity = (TemplatesListActivity) target;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }
                activity.emptyView.setVisibility(View.GONE);
                activity.showError(activity.getResources().getString(R.string.response_error));
                break;
            }
            case 7: {
                ViewProfileActivity profileActivity = (ViewProfileActivity) target;
                profileActivity.showLoadError(profileActivity.getResources().getString(R.string.response_error));
                break;
            }
        }
    }

    /**
     * Forwards to the target's own onError rather than to this dispatcher's, so the target must
     * implement ApiCallback itself; none of the VolleyError details are passed on.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.getMessage();
        ApiCallback call = (ApiCallback) target;
        call.onError();
    }

    /**
     * Ignores type and expects a FieldAreaMeasure target, whose ratingDialog is asked to start
     * location updates for that screen.
     */
    @Override
    public final void onMapMeasured() {
        in.nortavia.measure.activities.FieldAreaMeasure measureOnMap = (in.nortavia.measure.activities.FieldAreaMeasure) target;
        measureOnMap.ratingDialog.startLocationUpdates(measureOnMap);
    }

    /**
     * Only an ApiException produces feedback; other exception types are ignored.
     */
    @Override
    public final void onFailure(Exception e) {
        if (e instanceof ApiException) {
            PlaceViewHolder holder = (PlaceViewHolder) target;
            // The toast uses the context of the holder's adapter; prefixing "" turns a null
            // message into the text "null".
            Toast.makeText(holder.adapter.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
