/*
 * Handles three API replies for the ad preview screen, chosen by mode. Mode 0 reads the ad price
 * and credit balance and labels the submit button. Mode 1 reads a broker's details and shows them,
 * and any other mode fills the list of responses to the ad. The three callbacks switch on the same
 * mode, so they must stay in step. Replies and failures write straight into the activity's public
 * fields and views, and every branch ends by clearing progress.
 */
package in.nortavia.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MultiTypeAdapter;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.model.AdsResponseModel;
import in.nortavia.model.NearbuyBrokersModel;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PreviewCallback implements ApiCallback {

    /**
     * 0 handles price and balance, 1 handles broker details, and any other value handles the
     * response list.
     */
    public final int mode;
    public final PreviewAdvertiseActivity activity;

    public PreviewCallback(PreviewAdvertiseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0: // price and credit balance response
                PreviewAdvertiseActivity p0 = activity;
                try {
                    JSONObject object = new JSONObject(response);
                    p0.requiredCredits = object.getInt("ads_price");
                    p0.availableCredits = object.getInt("credit_balance");
                    // Check mobile number verification
                    boolean isVerified = object.getBoolean("is_mobile_verified");
                    // mobileVerified is kept for later checks. The mobile number is stored in
                    // statusText only when the number is not verified, and
                    // PreviewDialogClickListener mode 1 later passes it to LoginActivity.
                    p0.mobileVerified = isVerified;
                    if (!isVerified) {
                        p0.statusText = object.getString("mobile_number");
                    }
                    // Drafts and new ads are charged, and any other ad just gets the update label.
                    // Example: ads_price 50 with credit_balance 80 gives the submit text followed
                    // by " - 50 " and the credits text. A balance of 30 gives the pay text
                    // followed by " - ₹ 50".
                    if (p0.ad.isDraft() || p0.ad.isNewAds()) {
                        // Equal values count as enough credits, so a balance of exactly 50 against
                        // a price of 50 takes the submit label.
                        if (p0.availableCredits >= p0.requiredCredits) {
                            p0.submitButton.setText(p0.getString(R.string.text_submit) + " - " + p0.requiredCredits + " " + p0.getResources().getString(R.string.text_cred));
                        } else {
                            p0.submitButton.setText(p0.getResources().getString(R.string.text_paynbuy) + " - ₹ " + p0.requiredCredits);
                        }
                    } else {
                        p0.submitButton.setText(p0.getResources().getString(R.string.text_update_ad));
                    }
                    // The button becomes visible only after a full parse. A parse error skips this
                    // line, so the button keeps its earlier visibility.
                    p0.submitButton.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Error parsing - show error
                    p0.onPaymentError(p0.getResources().getString(R.string.error_msg));
                }
                // Reached after success and after a parse failure alike.
                PreviewAdvertiseActivity.dismissProgress(p0);
                break;
            case 1: // broker details response
                PreviewAdvertiseActivity p1 = activity;
                try {
                    JSONObject object = new JSONObject(response);
                    // A fresh model replaces any earlier broker each time this reply arrives.
                    p1.broker = new NearbuyBrokersModel();
                    // An absent or empty image_url leaves the broker image unset instead of
                    // storing an empty string.
                    if (object.has("image_url") && !object.getString("image_url").equals("")) {
                        p1.broker.setUserImage(object.getString("image_url"));
                    }
                    p1.broker.setMobileNumber1(object.getString("mobile_number"));
                    p1.broker.setName(object.getString("full_name"));
                    // Called only after the mobile number and name have been set. A missing field
                    // throws before this call, so showBrokerInfo is skipped.
                    p1.showBrokerInfo();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Error parsing - show error
                    String errorMsg = p1.getResources().getString(R.string.error_msg);
                    // Retry uses PreviewAdvertiseClickListener code 7, the same code used by mode
                    // 1 in onError and onNetworkError.
                    DialogHelper.showRetry(errorMsg, p1.context, p1.scrollView, new PreviewAdvertiseClickListener(p1, 7));
                }
                PreviewAdvertiseActivity.dismissProgress(p1);
                break;
            default: // list of responses to the ad
                PreviewAdvertiseActivity p2 = activity;
                // Cleared before parsing, so a parse error leaves the list empty, and the check
                // below then hides the bottom layout.
                p2.tempList.clear();
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        AdsResponseModel model = new AdsResponseModel();
                        model.setName(jsonObject.getString("full_name"));
                        model.setMobileNumber(jsonObject.getString("mobile_number"));
                        // Every entry gets an empty alternative number; no field of the reply is
                        // read for it.
                        model.setAlternativeNumber("");
                        model.setDate(jsonObject.getString("created_datetime"));
                        p2.tempList.add(model);
                    }
                    // A new adapter is attached on each reply, built over tempList with a third
                    // argument of 0.
                    RecyclerView.Adapter adapter = new MultiTypeAdapter(p2.context, p2.tempList, 0);
                    p2.imageRecycler.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (p2.progressDialog != null) p2.progressDialog.dismiss();
                // An empty reply array, or a parse error, hides the bottom layout. A non-empty
                // list leaves that layout's visibility unchanged.
                if (p2.tempList.isEmpty()) {
                    p2.bottomLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onError() {
        switch (mode) {
            case 0:
                PreviewAdvertiseActivity p0 = activity;
                PreviewAdvertiseActivity.dismissProgress(p0);
                String msg0 = p0.getResources().getString(R.string.error_msg);
                p0.onPaymentError(msg0);
                break;
            case 1:
                PreviewAdvertiseActivity p1 = activity;
                PreviewAdvertiseActivity.dismissProgress(p1);
                String msg1 = p1.getResources().getString(R.string.error_msg);
                // Same retry code 7 as the parse-error path in mode 1, so every broker-details
                // failure offers the same retry action.
                DialogHelper.showRetry(msg1, p1.context, p1.scrollView, new PreviewAdvertiseClickListener(p1, 7));
                break;
            default:
                PreviewAdvertiseActivity p2 = activity;
                PreviewAdvertiseActivity.dismissProgress(p2);
                String msg2 = p2.getResources().getString(R.string.error_msg);
                // The response-list mode retries with click code 0, not the 7 used for broker
                // details.
                DialogHelper.showRetry(msg2, p2.context, p2.scrollView, new PreviewAdvertiseClickListener(p2, 0));
                if (p2.tempList.isEmpty()) {
                    p2.bottomLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public final void onNetworkError() {
        switch (mode) {
            case 0:
                PreviewAdvertiseActivity p0 = activity;
                PreviewAdvertiseActivity.dismissProgress(p0);
                String msg0 = p0.getResources().getString(R.string.no_internet_connection);
                p0.onPaymentError(msg0);
                break;
            case 1:
                PreviewAdvertiseActivity p1 = activity;
                PreviewAdvertiseActivity.dismissProgress(p1);
                String msg1 = p1.getResources().getString(R.string.no_internet_connection);
                DialogHelper.showRetry(msg1, p1.context, p1.scrollView, new PreviewAdvertiseClickListener(p1, 7));
                break;
            default:
                PreviewAdvertiseActivity p2 = activity;
                PreviewAdvertiseActivity.dismissProgress(p2);
                String msg2 = p2.getResources().getString(R.string.no_internet_connection);
                DialogHelper.showRetry(msg2, p2.context, p2.scrollView, new PreviewAdvertiseClickListener(p2, 0));
                if (p2.tempList.isEmpty()) {
                    p2.bottomLayout.setVisibility(View.GONE);
                }
                break;
        }
    }
}
