/*
 * Replays a failed place-list request when the user taps retry. The constructor captures the
 * screen, the failed step and the ids in force, and onRefresh casts the owner by kind and reissues
 * that step. Step 1 refetches the states directly through ApiClient with an empty parameter map.
 * Steps 2 to 4 go to the screen's own loaders with the saved ids.
 */
package callbacks;

import java.util.HashMap;

import api.ApiClient;
import app.ads.ui.PostAdsLandFragment;
import in.nortavia.activity.ScreenCallbacks;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.RefreshCallback;

/**
 * Retry of a failed place-list request, from the message view. Kind 1: AdvancedSearchActivity,
 * kind 2: PostAdsLandFragment. The step repeats that list (1 states, 2 districts, 3 talukas,
 * 4 villages) with the ids kept from the failed request.
 */
public final class ResultCallback implements RefreshCallback {
    /**
     * Typed as Object because it holds either screen; if kind does not match the real type, the
     * cast throws ClassCastException.
     */
    private final Object owner;
    private final int step;
    private final String stateId;
    private final String districtId;
    private final String talukaId;
    private final int kind;

    public ResultCallback(Object owner, int step, String stateId, String districtId, String talukaId, int kind) {
        this.owner = owner;
        this.step = step;
        this.stateId = stateId;
        this.districtId = districtId;
        this.talukaId = talukaId;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Any kind other than 1 is handled as the fragment.
        if (kind == 1) {
            AdvancedSearchActivity activity = (AdvancedSearchActivity) owner;
            switch (step) {
                case 1:
                    // Clears the message view first, then shows the dialog only if the screen has
                    // one.
                    activity.removeLoadingOverlay();
                    if (activity.progressDialog != null) {
                        activity.progressDialog.show();
                    }
                    // The new handle replaces the failed request in stateRequest.
                    activity.stateRequest = ApiClient.request(ApiUrls.STATE_URL, new HashMap(), activity.selfRef, new ScreenCallbacks(activity, 23));
                    break;
                case 2:
                    activity.loadDistricts(stateId);
                    break;
                case 3:
                    activity.loadTalukas(stateId, districtId);
                    break;
                // The default also catches any step outside 1 to 3, so an unknown step reloads
                // villages.
                default:
                    activity.loadVillages(stateId, districtId, talukaId);
                    break;
            }
            return;
        }
        PostAdsLandFragment fragment = (PostAdsLandFragment) owner;
        switch (step) {
            case 1:
                fragment.removeLoadingView();
                if (fragment.progressDialog != null) {
                    fragment.progressDialog.show();
                }
                // Unlike the activity branch, this one passes the fragment's context and stores
                // the handle in apiRequest_category.
                fragment.apiRequest_category = ApiClient.request(ApiUrls.STATE_URL, new HashMap(), fragment.context, new ActivityCallbacks(fragment, 9));
                break;
            case 2:
                // The fragment loaders are static and take the fragment as their first argument.
                PostAdsLandFragment.loadDistricts(fragment, stateId);
                break;
            case 3:
                PostAdsLandFragment.loadTalukas(fragment, stateId, districtId);
                break;
            default:
                PostAdsLandFragment.loadVillages(fragment, stateId, districtId, talukaId);
                break;
        }
    }
}
