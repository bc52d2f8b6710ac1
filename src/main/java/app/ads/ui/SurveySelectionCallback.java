/*
 * Handles replies for SurveySelectionFragment's location pickers. Each reply is a JSON array of
 * objects with an id under "i" and a name under "v". The fragment's list is rebuilt with a
 * placeholder first, and the entry saved in the "MySP" preferences is found so it can be
 * preselected. The filled list and chosen index then go to populateDistrictSpinner or
 * populateVillageSpinner. Every failure shows an overlay with code 1 for mode 0 and code 3
 * otherwise.
 */
package app.ads.ui;

import android.content.Context;
import android.content.SharedPreferences;

import in.nortavia.R;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.model.ItemListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ApiCallback;

// Mode 0 loads the state list, any other mode loads the taluka list.
public final class SurveySelectionCallback implements ApiCallback {

    public final int mode;
    public final SurveySelectionFragment fragment;

    public SurveySelectionCallback(SurveySelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        if (mode == 0) {
            fragment.statesList.clear();
            // The placeholder has an empty id and sits at index 0, so parsed items start at index
            // 1.
            fragment.statesList.add(new ItemListModel("",
                    fragment.getResources().getString(R.string.hint_select_state)));

            int selectedIndex = 0;
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ItemListModel item = new ItemListModel();
                    item.setId(object.getString("i"));
                    item.setName(object.getString("v"));
                    fragment.statesList.add(item);

                    // The saved state id under key "sateID" is read on each pass. A match at array
                    // index i selects i + 1 to skip the placeholder, so the third item (i = 2)
                    // gives index 3. With no match the placeholder stays selected, and with
                    // several matches the last one wins.
                    String savedStateId = fragment.activity
                            .getSharedPreferences("MySP", Context.MODE_PRIVATE)
                            .getString("sateID", "");
                    if (savedStateId.equals(item.getId())) {
                        selectedIndex = i + 1;
                    }
                }
                SurveySelectionFragment.populateDistrictSpinner(fragment, fragment.statesList, selectedIndex);
            } catch (JSONException e) {
                // A parse error leaves the placeholder and any items read so far in statesList,
                // but the spinner is not populated.
                e.printStackTrace();
                SurveySelectionFragment.showOverlayView(fragment,
                        fragment.getResources().getString(R.string.msg_server_error), 1);
            }
        } else {
            fragment.talukasList.clear();
            fragment.talukasList.add(new ItemListModel("",
                    fragment.getResources().getString(R.string.hint_select_taluka)));

            int selectedIndex = 0;
            try {
                JSONArray array = new JSONArray(response);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    ItemListModel item = new ItemListModel();
                    item.setId(object.getString("i"));
                    item.setName(object.getString("v"));
                    fragment.talukasList.add(item);

                    SharedPreferences sp = fragment.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE);
                    // The saved taluka key combines the selected district id and the taluka id, so
                    // district 12 with taluka 7 must match "12:7". The same taluka id under
                    // another district is not preselected.
                    String compoundId = fragment.selection.districtId + ":" + item.getId();
                    if (sp.getString("talukaID", "").equals(compoundId)) {
                        selectedIndex = i + 1;
                    }
                }
                SurveySelectionFragment.populateVillageSpinner(fragment, fragment.talukasList, selectedIndex);
            } catch (JSONException e) {
                e.printStackTrace();
                SurveySelectionFragment.showOverlayView(fragment,
                        fragment.getResources().getString(R.string.msg_server_error), 3);
            }
        }
    }

    @Override
    public void onError() {
        // Server errors and slow connections use the same overlay codes as parse failures; only
        // the message differs.
        if (mode == 0) {
            SurveySelectionFragment.showOverlayView(fragment,
                    fragment.getResources().getString(R.string.msg_server_error), 1);
        } else {
            SurveySelectionFragment.showOverlayView(fragment,
                    fragment.getResources().getString(R.string.msg_server_error), 3);
        }
    }

    @Override
    public void onNetworkError() {
        if (mode == 0) {
            SurveySelectionFragment.showOverlayView(fragment,
                    fragment.getResources().getString(R.string.alert_connection_slow), 1);
        } else {
            SurveySelectionFragment.showOverlayView(fragment,
                    fragment.getResources().getString(R.string.alert_connection_slow), 3);
        }
    }
}
