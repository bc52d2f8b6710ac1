/*
 * Click handler for the ad preview screen that maps an action number to one
 * PreviewAdvertiseActivity operation. The operations are fetching the ad, opening the gallery,
 * calling the broker, checking posting eligibility, editing the ad and fetching the price. Any
 * other value fetches broker details, and actions 4 and 5 both open the ad editor.
 */
package in.nortavia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.nortavia.util.ApiUrls;

import api.ApiClient;

import java.util.HashMap;

public final class PreviewAdvertiseClickListener implements View.OnClickListener {

    public final int action;
    public final PreviewAdvertiseActivity activity;

    public PreviewAdvertiseClickListener(PreviewAdvertiseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.fetchAdsById();
                break;
            case 1:
                activity.startActivity(new Intent(activity.context, GalleryActivity.class));
                break;
            case 2: {
                PreviewAdvertiseActivity activity = this.activity;
                activity.broker.getMobileNumber1();
                // The number gets a +91 prefix under the tel scheme. ACTION_DIAL opens the dialer
                // without placing the call.
                Intent i = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+91" + activity.broker.getMobileNo(), null));
                String responseId = activity.responseId;
                HashMap<String, String> params = new HashMap<>();
                params.put("action", "UPDATE_MODE");
                params.put("response_id", responseId);
                // The UPDATE_MODE request with this response_id is sent before the dialer opens,
                // and its handle is kept in pendingRequest. The dialer starts without waiting for
                // the reply, which goes to PreviewPostCallback action 0.
                activity.pendingRequest = ApiClient.sendRequest(ApiUrls.ADS_RESPONSE_URL, params, activity.context, new PreviewPostCallback(activity, 0));
                activity.startActivity(i);
                break;
            }
            case 3:
                PreviewAdvertiseActivity.checkPostEligibility(activity);
                break;
            case 4:
                activity.openEditAd();
                break;
            case 5:
                activity.openEditAd();
                break;
            case 6:
                activity.fetchAdsPrice();
                break;
            default:
                activity.fetchBrokerDetails();
                break;
        }
    }
}
