/*
 * Handles the reply to a billing statement request for a BillingStatment screen. A successful
 * reply is parsed as a JSON array, and each element is mapped to a Billing through Gson and added
 * to the activity's items. The empty-state text and the adapter are then updated. A parse failure
 * and both error callbacks show a message, and the progress bar is hidden on every path.
 */
package in.nortavia.activity;

import android.view.View;

import network.ApiCallback;

import com.google.gson.Gson;

import in.nortavia.R;
import in.nortavia.model.Billing;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingStatementCallback implements ApiCallback {

    public final BillingStatment activity;

    public BillingStatementCallback(BillingStatment activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        BillingStatment activity = this.activity;
        // Cleared first so the list holds only this reply's entries instead of adding to earlier
        // results.
        activity.items.clear();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                Gson gson = new Gson();
                // Each element is turned back into a string and deserialized on its own. A fresh
                // Gson is created per element.
                Billing billing = (Billing) gson.fromJson(obj.toString(), Billing.class);
                activity.items.add(billing);
            }
            // A reply of "[]" leaves items empty and shows titleText. Any entry hides it.
            if (activity.items.isEmpty()) {
                activity.titleText.setVisibility(View.VISIBLE);
            } else {
                activity.titleText.setVisibility(View.GONE);
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            BillingStatment.showError(activity, activity.getResources().getString(R.string.no_transaction));
        }
        // Reached after both a successful parse and a caught failure.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onError() {
        BillingStatment activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        BillingStatment.showError(activity, activity.getResources().getString(R.string.no_transaction));
    }

    @Override
    public final void onNetworkError() {
        // Network failures show the check-connection text, while onError shows the no-transaction
        // text.
        BillingStatment activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        BillingStatment.showError(activity, activity.getResources().getString(R.string.check_connection));
    }
}
