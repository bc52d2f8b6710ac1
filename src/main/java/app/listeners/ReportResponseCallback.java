/*
 * Handles the replies to two requests, chosen by kind: 5 updates an ad preview's shortlist state
 * and menu, and any other kind fills the report list fragment. Success parses the reply text;
 * onError and onNetworkError both go to fail and differ only in the message resource shown. For
 * kind 5 a failure offers a retry snackbar that repeats the toggle with the same requested state;
 * for the report list, extra decides between a short message and the fragment's own progress
 * display.
 */
package app.listeners;

import in.nortavia.R;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;

import app.ads.ui.ReportListFragment;
import helpers.DialogHelper;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.model.ReportListModel;
import in.nortavia.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Answers of two requests: kind 5 the shortlist update of an ad preview (extra = the requested
 * state), kind 6 the report list (extra = whether stored rows are already shown). Success gets the
 * response text, then the error and network-failure paths.
 */
public final class ReportResponseCallback implements network.ApiCallback {

    public final int kind;
    public final Object target;
    public final boolean extra;

    public ReportResponseCallback(int kind, Object target, boolean extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    public void onResponse(String response) {
        if (kind == 5) {
            PreviewAdvertiseActivity activity = (PreviewAdvertiseActivity) target;
            // Progress is dismissed before parsing, so it closes on every reply, including one
            // that fails to parse.
            PreviewAdvertiseActivity.dismissProgress(activity);
            try {
                JSONObject json = new JSONObject(response);
                // Only a status of exactly "1" stores the requested state, and the menu then shows
                // the opposite action: with extra true, shortlist is hidden and unshortlist shown.
                if ("1".equals(json.optString("status"))) {
                    activity.shortListed = extra;
                    // While the shortlist item is null the menu update is skipped, but the state
                    // is still stored.
                    if (activity.shortlistMenuItem != null) {
                        activity.shortlistMenuItem.setVisible(!extra);
                        activity.unshortlistMenuItem.setVisible(extra);
                    }
                } else {
                    AppUtils.showMessage(activity.activityRef, json.optString("msg"));
                }
            } catch (JSONException e) {
                AppUtils.showMessage(activity.activityRef, activity.getString(R.string.error_msg));
            }
            return;
        }
        ReportListFragment fragment = (ReportListFragment) target;
        fragment.loading = false;
        fragment.rotateButton.clearAnimation();
        ReportListModel[] reports;
        try {
            // A reply that is not a JSON array of reports makes Gson throw, and that is handled as
            // a plain error.
            reports = new Gson().fromJson(response, ReportListModel[].class);
        } catch (RuntimeException e) {
            onError();
            return;
        }
        // Gson returns null for an empty reply; it is treated as an empty list, so the empty text
        // shows.
        if (reports == null) {
            reports = new ReportListModel[0];
        }
        // Kept as the stored list the screen shows first next time.
        AppUtils.savePreference(fragment.activity, DialogHelper.REPORT_LIST_KEY, response);
        fragment.reports.clear();
        fragment.reports.addAll(Arrays.asList(reports));
        fragment.adapter.notifyDataSetChanged();
        fragment.emptyText.setVisibility(reports.length == 0 ? View.VISIBLE : View.GONE);
    }

    public void onError() {
        fail(R.string.error_msg);
    }

    public void onNetworkError() {
        fail(R.string.no_internet_connection);
    }

    private void fail(int messageId) {
        if (kind == 5) {
            PreviewAdvertiseActivity activity = (PreviewAdvertiseActivity) target;
            PreviewAdvertiseActivity.dismissProgress(activity);
            DialogHelper.showRetrySnackbar(activity.getString(messageId), activity.activityRef, activity.scrollView,
                    v -> activity.toggleShortlist(extra));
            return;
        }
        ReportListFragment fragment = (ReportListFragment) target;
        fragment.loading = false;
        fragment.rotateButton.clearAnimation();
        Context context = fragment.activity;
        String message = context.getString(messageId);
        // When stored rows are already shown (extra true), only a message is shown, so the list
        // stays; otherwise the message goes to the fragment's showProgress.
        if (extra) {
            AppUtils.showMessage(context, message);
        } else {
            ReportListFragment.showProgress(fragment, message);
        }
    }
}
