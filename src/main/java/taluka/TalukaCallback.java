/*
 * Serves two jobs, chosen by mode. As a RemoteCall it forwards a current-location request and its
 * cancellation token to the client, and a CurrentLocationCallback completes the task. As an
 * ApiCallback it parses a JSON array of objects with "i" and "v" into the owning screen's taluka
 * list, puts a header item first, finds the stored taluka id, and passes the list and selected
 * index to that screen's spinner. On a failure it shows a message whose retry repeats the request
 * with the same state and district ids.
 */
package taluka;

import android.os.RemoteException;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.location.CurrentLocationCallback;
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
 * Callback merged from several owners, picked by mode. Mode 10: the getCurrentLocation call of
 * FusedLocationClient (a = client, b = request, c = cancellation token); the service's answer
 * completes the task. Modes 20 (AdvancedSearchActivity) and 21 (PostAdsLandFragment): the taluka
 * list reply of the screen a (b = state id, c = district id), {@code [{"i": id, "v": name}]}.
 */
public final class TalukaCallback implements RemoteCall, ApiCallback {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int mode;

    public TalukaCallback(Object a, Object b, Object c, int mode) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.mode = mode;
    }

    /**
     * The arguments arrive in a different order and are rearranged so that a is the owner, b the
     * state id and c the district id.
     */
    public TalukaCallback(int mode, Object owner, String stateId, String districtId) {
        this(owner, stateId, districtId, mode);
    }

    @Override
    public final void onResponse(String response) {
        ArrayList talukas;
        String header;
        String selectedId;
        // Mode 20 reads the activity's list and stored id; any other mode treats a as the
        // fragment.
        if (mode == 20) {
            AdvancedSearchActivity activity = (AdvancedSearchActivity) a;
            talukas = activity.talukas;
            header = activity.getResources().getString(R.string.select_taluka);
            selectedId = activity.surveyModel.talukaId;
        } else {
            PostAdsLandFragment fragment = (PostAdsLandFragment) a;
            talukas = fragment.calTaluka;
            header = fragment.getResources().getString(R.string.str_select_taluka);
            selectedId = fragment.calLandAdsModels.getTalukaID();
        }
        // The owner's list is reused in place, so the screen that holds it sees the new entries.
        talukas.clear();
        talukas.add(new ItemListModel("", header));
        // The first entry is the header item, so a stored taluka id selects index + 1.
        int selected = 0;
        try {
            JSONArray array = new JSONArray(response);
            // For example, with the response [{"i":"7","v":"A"},{"i":"9","v":"B"}] and stored id
            // "9", the list becomes [header, A, B] and selected is 2. With no match, or a null
            // stored id, selected stays 0, which is the header.
            for (int index = 0; index < array.length(); index++) {
                JSONObject object = array.getJSONObject(index);
                ItemListModel item = new ItemListModel(object.getString("i"), object.getString("v"));
                talukas.add(item);
                if (selectedId != null && selectedId.equals(item.getId())) {
                    selected = index + 1;
                }
            }
        } catch (JSONException e) {
            // On malformed JSON or a missing key the list keeps the header and any items added
            // before the failure, and the error message is shown instead of filling the spinner.
            e.printStackTrace();
            onError();
            return;
        }
        if (mode == 20) {
            ((AdvancedSearchActivity) a).setupDistrictSpinner(selected, talukas);
        } else {
            PostAdsLandFragment.fillTalukaSpinner((PostAdsLandFragment) a, talukas, selected);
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

    /** Message view whose retry repeats the taluka request (step 3) with the same ids. */
    private void showRetry(int message) {
        if (mode == 20) {
            AdvancedSearchActivity activity = (AdvancedSearchActivity) a;
            // Step 3 names the request to repeat; the last id is null because a taluka request
            // needs only the state and district.
            AdvancedSearchActivity.showResultOverlay(activity, activity.getResources().getString(message), 3, (String) b, (String) c, null);
        } else {
            PostAdsLandFragment fragment = (PostAdsLandFragment) a;
            PostAdsLandFragment.showRetry(fragment, fragment.getResources().getString(message), 3, (String) b, (String) c, null);
        }
    }

    @Override
    public final void accept(Object client, Object completionSource) throws RemoteException {
        // Only the default branch exists, so every mode takes this path.
        switch (mode) {
            default:
                // b and c hold a request and a token only when the object was built for the
                // location call.
                ClientBuilder.getCurrentLocation(client, (CurrentLocationRequest) b, (CancellationToken) c, new CurrentLocationCallback((TaskCompletionSource) completionSource));
                break;
        }
    }
}
