package callbacks;

import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import app.ui.adapters.AdHolder;
import app.ui.adapters.LandAdsAdapter;
import in.nortavia.R;
import in.nortavia.model.LandAdsModel;
import network.ApiCallback;

/**
 * Reply to UPDATE_ACTIVE_STATUS of one of the user's ads ({@code {"status": "1"}}): the ad takes
 * the new state and its row the icon of that state (type, a drawable id).
 */
public final class ActiveStatusCallback implements ApiCallback {
    public LandAdsAdapter adapter;
    public boolean isActive;
    public LandAdsModel adsModel;
    public AdHolder holder;
    public int type;

    @Override
    public void onResponse(String response) {
        // Every outcome dismisses the progress dialog first.
        adapter.progressDialog.dismiss();
        try {
            // Only the string "1" counts. optString gives "" when status is missing, which falls
            // through to the error toast.
            if ("1".equals(new JSONObject(response).optString("status"))) {
                adsModel.setIsActive(isActive);
                // type holds a drawable resource id for the new state's icon.
                holder.activeIcon.setImageResource(type);
                return;
            }
        } catch (JSONException e) {
            // A malformed body also ends at the error toast below.
            e.printStackTrace();
        }
        Toast.makeText(adapter.context, R.string.error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.context, R.string.error_msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError() {
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
}
