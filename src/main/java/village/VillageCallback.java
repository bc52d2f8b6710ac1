package village;

import android.os.RemoteException;

import network.Triple;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.RemoveUpdatesCallback;
import app.ads.ui.PostAdsLandFragment;
import client.ClientBuilder;
import in.nortavia.R;
import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.model.ItemListModel;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Callback merged from several owners, picked by mode. Mode 10: the register call of
 * FusedLocationClient.requestLocationUpdates (a = client, b = updates holder, c = listener
 * holder, d = request); when the service ends the registration, the listener is unregistered.
 * Modes 24 (AdvancedSearchActivity) and 25 (PostAdsLandFragment): the village list reply of the
 * screen a (b, c, d = state, district, taluka id), {@code [{"i": id, "v": name, "p": [lon, lat]}]}.
 */
public final class VillageCallback implements RemoteCall, ApiCallback {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int mode;

    public VillageCallback(Object a, Object b, Object c, Object d, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.mode = mode;
    }

    /**
     * Screen-side constructor. The owner becomes a and the state, district and taluka ids become
     * b, c and d. showRetry passes those three ids back unchanged.
     */
    public VillageCallback(int mode, Object owner, String stateId, String districtId, String talukaId) {
        this(owner, stateId, districtId, talukaId, mode);
    }

    @Override
    public final void onResponse(String response) {
        ArrayList villages;
        String header;
        String selectedId;
        // Any mode other than 24 is treated as a PostAdsLandFragment owner, both here and in
        // showRetry.
        if (mode == 24) {
            AdvancedSearchActivity activity = (AdvancedSearchActivity) a;
            villages = activity.villages;
            header = activity.getResources().getString(R.string.select_village);
            selectedId = activity.surveyModel.villageId;
        } else {
            PostAdsLandFragment fragment = (PostAdsLandFragment) a;
            villages = fragment.calVillage;
            header = fragment.getResources().getString(R.string.str_select_village);
            selectedId = fragment.calLandAdsModels.getVillageID();
        }
        // The owner's shared list is rebuilt in place. The header item with an empty id always
        // comes first, even when the reply is an empty array.
        villages.clear();
        villages.add(new ItemListModel("", header));
        // The first entry is the header item, so a stored village id selects index + 1.
        int selected = 0;
        try {
            JSONArray array = new JSONArray(response);
            // An empty array leaves only the header and keeps selected at 0, which is the header.
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);
                // A missing "i", "v" or "p" throws JSONException, which abandons the whole reply
                // through onError. Entries added before that stay in the list.
                ItemListModel item = new ItemListModel(object.getString("i"), object.getString("v"));
                // "p" is [longitude, latitude].
                JSONArray position = object.getJSONArray("p");
                item.setVillageLat(position.getDouble(1));
                item.setVillageLong(position.getDouble(0));
                villages.add(item);
                // A null stored id never matches. If two entries share the id, the later one wins.
                // For example, a match at array index 2 gives selected 3.
                if (selectedId != null && selectedId.equals(item.getId())) {
                    selected = index + 1;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onError();
            return;
        }
        if (mode == 24) {
            ((AdvancedSearchActivity) a).setupTalukaSpinner(selected, villages);
        } else {
            PostAdsLandFragment.fillVillageSpinner((PostAdsLandFragment) a, villages, selected);
        }
    }

    @Override
    public final void onError() {
        showRetry(R.string.error_msg);
    }

    @Override
    public final void onNetworkError() {
        showRetry(R.string.no_internet_connection);
    }

    /** Message view whose retry repeats the village request (step 4) with the same ids. */
    private void showRetry(int message) {
        if (mode == 24) {
            AdvancedSearchActivity activity = (AdvancedSearchActivity) a;
            // Step 4 repeats the village request. b, c and d must still be the id strings given to
            // the screen-side constructor.
            AdvancedSearchActivity.showResultOverlay(activity, activity.getResources().getString(message), 4, (String) b, (String) c, (String) d);
        } else {
            PostAdsLandFragment fragment = (PostAdsLandFragment) a;
            PostAdsLandFragment.showRetry(fragment, fragment.getResources().getString(message), 4, (String) b, (String) c, (String) d);
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        // Every mode reaches the default branch, so this path assumes the mode 10 field layout: a
        // client, b and c holders, and d the request.
        switch (mode) {
            default:
                // The unregister triple is read back as a = client, b = updates holder, c = listener holder.
                Triple triple = new Triple(c, a, b);
                // d is cast to zzbf, and c is the listener holder that the service registers.
                ClientBuilder.requestUpdates(client, (zzbf) d, (ListenerHolder) c, new RemoveUpdatesCallback((TaskCompletionSource) completionSource, triple));
                break;
        }
    }
}
