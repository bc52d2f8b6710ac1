/*
 * Handles a tap on a land ad row, choosing its path by the type code that LandAdsAdapter passes
 * in. Type 0 is used for ads that do not belong to the user. For a signed-out user it starts
 * Google sign-in with a bundle naming the ads tab fragment. For a signed-in user viewing someone
 * else's ad, it posts a "seen" response to the server. For the user's own ad, it calls the
 * adapter's callback directly. Every other type hands the ad to onAdSelected.
 */
package app.ui.adapters;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;

import in.nortavia.activity.MainActivity;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.ApiUrls;

import java.util.HashMap;

import in.nortavia.util.AppUtils;
import app.ads.ui.LandAdsTabsFragment;
import callbacks.MergedCallback;
import api.ApiClient;

public final class AdActionListener implements View.OnClickListener {
    /**
     * Selects the click path: 0 runs the login and seen-response flow, and any other value calls
     * onAdSelected. LandAdsAdapter passes values 0 to 3.
     */
    public final int type;
    public final LandAdsAdapter adapter;
    public final LandAdsModel ad;

    // Click Listener for each ad
    public AdActionListener(LandAdsAdapter adapter, LandAdsModel landAdsModel, int type) {
        this.type = type;
        this.adapter = adapter;
        this.ad = landAdsModel;
    }

    @Override
    public void onClick(View view) {
        int i = type;
        LandAdsModel ad = this.ad;
        LandAdsAdapter adapter = this.adapter;
        switch (i) {
            case 0:
                if (AppUtils.isLoggedIn(adapter.context)) {
                    Gson gson = new Gson();
                    gson.toJson(ad);
                    // The seen response is only posted when the ad's owner differs from the
                    // signed-in Firebase user, so owners viewing their own ads post nothing.
                    if (!FirebaseAuth.getInstance().getCurrentUser().getUid().equals(ad.getUserID())) {
                        // Shown before the request and not dismissed anywhere in this method.
                        adapter.progressDialog.show();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("action", "ADD");
                        map.put("response_mode", "seen");
                        map.put("ads_id", ad.getId());

                        // MergedCallback is built with code 18 plus the adapter and ad, so the
                        // response handler can reach both.
                        ApiClient.post(ApiUrls.ADS_RESPONSE_ALT_URL, map, adapter.context, new MergedCallback(18, adapter, ad));
                        return;
                    } else {
                        // Own ad: hand it over directly
                        String userId = adapter.userId;
                        // The adapter's userId field is passed as the mobileNumber argument.
                        adapter.listener.onAdContact(ad, userId);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // The login flow receives the ads tab fragment's canonical class name under
                    // "open_fragment". The cast on the next line requires the adapter's context to
                    // be a MainActivity.
                    bundle.putString("open_fragment", LandAdsTabsFragment.class.getCanonicalName());
                    ((MainActivity) adapter.context).startGoogleLogin(bundle);
                    return;
                }
                return;
            default:
                adapter.listener.onAdSelected(ad);
                return;
        }
    }
}
