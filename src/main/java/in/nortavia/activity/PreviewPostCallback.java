/*
 * Handles the reply to posting an ad from the preview screen. Mode 0 ignores every callback, while
 * any other mode acts on it. A status of "1" shows the info dialog, and any other status or a null
 * reply shows an error message. A parse error or a failed request passes an error text to updateAd
 * instead, and progress is cleared on every path of a non-zero mode.
 */
package in.nortavia.activity;

import in.nortavia.R;

import java.util.ArrayList;

import in.nortavia.util.AppUtils;
import network.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PreviewPostCallback implements ApiCallback {

    /**
     * The value 0 makes all three callbacks do nothing, not even clear progress.
     */
    public final int mode;
    public final PreviewAdvertiseActivity activity;

    public PreviewPostCallback(PreviewAdvertiseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                break;
            default:
                PreviewAdvertiseActivity p = activity;
                ArrayList list = PreviewAdvertiseActivity.imageList;
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // Success needs the exact string "1". A missing status field throws and is
                        // handled by the catch block.
                        if (object.getString("status").equals("1")) {
                            // Each branch below ends in showInfoDialog, so new ads, drafts and
                            // existing ads all get the same dialog.
                            if (!p.ad.isNewAds()) {
                                String adId = object.has("id") ? object.getString("id") : "";
                                p.showInfoDialog();
                            } else {
                                if (p.ad.isDraft()) {
                                    p.showInfoDialog();
                                } else {
                                    p.showInfoDialog();
                                }
                            }
                        } else {
                            String message = p.getResources().getString(R.string.error_msg);
                            AppUtils.showMessage(p.context, message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ArrayList debugList = PreviewAdvertiseActivity.imageList;
                        String debugMessage = e.getMessage();
                        String updateMessage = p.getResources().getString(R.string.error_msg);
                        // A parse failure is reported through updateAd, whereas a non-success
                        // status only gets showMessage.
                        p.updateAd(updateMessage);
                    }
                } else {
                    String message = p.getResources().getString(R.string.error_msg);
                    AppUtils.showMessage(p.context, message);
                }
                // Runs after every outcome of the reply, including a null response.
                PreviewAdvertiseActivity.dismissProgress(p);
                break;
        }
    }

    @Override
    public final void onError() {
        switch (mode) {
            case 0:
                break;
            default:
                PreviewAdvertiseActivity p = activity;
                PreviewAdvertiseActivity.dismissProgress(p);
                String message = p.getResources().getString(R.string.error_msg);
                p.updateAd(message);
                break;
        }
    }

    @Override
    public final void onNetworkError() {
        switch (mode) {
            case 0:
                break;
            default:
                PreviewAdvertiseActivity p = activity;
                PreviewAdvertiseActivity.dismissProgress(p);
                String message = p.getResources().getString(R.string.no_internet_connection);
                p.updateAd(message);
                break;
        }
    }
}
