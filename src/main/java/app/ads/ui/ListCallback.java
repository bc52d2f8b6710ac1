/*
 * Turns a JSON array response into the state list (mode 0) or the taluka list (any other mode) of
 * a SurveyFormFragment, then passes the list and the index to preselect to one of the fragment's
 * fill methods. Each list starts with a "select" placeholder, and the preselected entry is the one
 * whose id equals the id saved in the MySP preferences. Parse failures, network errors and other
 * errors go to showError with code 1 for states and 3 for talukas.
 */
package app.ads.ui;

import android.content.Context;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ui.SurveyFormFragment;

/**
 * API callbacks that fill the state and taluka lists.
 */
public final class ListCallback implements ApiCallback {

    private final SurveyFormFragment form;
    private final int mode;

    public ListCallback(SurveyFormFragment form, int mode) {
        this.form = form;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {

        if (mode == 0) {
            // state list
            form.states.clear();
            // The placeholder takes index 0, so the server's entry i ends up at position i + 1.
            form.states.add(new ItemListModel("", form.activity.getResources().getString(R.string.select_state)));
            try {
                JSONArray dataArray = new JSONArray(response);

                // Stays 0, the placeholder, when no saved id matches; if several match, the last
                // wins. For example, a saved sateID equal to the third entry's id (i = 2) gives
                // index 3.
                int sateIndex = 0;
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonobject = dataArray.getJSONObject(i);

                    ItemListModel itemListModel = new ItemListModel();
                    // getString throws JSONException when a key is missing, which ends the loop
                    // and shows the error, leaving only the entries added so far.
                    itemListModel.setId(jsonobject.getString("i"));
                    itemListModel.setName(jsonobject.getString("v"));

                    form.states.add(itemListModel);

                    if (form.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("sateID", "").equals(itemListModel.getId())) {
                        sateIndex = i + 1;
                    }

                }

                SurveyFormFragment.fillDistrictSpinner(form, form.states, sateIndex);

            } catch (JSONException e) {
                e.printStackTrace();
                SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.please_try_after_some_time), 1);
            }

        } else {
            // taluka list
            form.talukas.clear();
            form.talukas.add(new ItemListModel("", form.activity.getResources().getString(R.string.select_taluka)));
            try {
                JSONArray dataArray = new JSONArray(response);

                int talukaIndex = 0;
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonobject = dataArray.getJSONObject(i);

                    ItemListModel itemListModel = new ItemListModel();

                    itemListModel.setId(jsonobject.getString("i"));
                    itemListModel.setName(jsonobject.getString("v"));

                    form.talukas.add(itemListModel);

                    // Taluka ids are saved as districtId:id, so the chosen district is prefixed
                    // before comparing; the same taluka id saved under another district does not
                    // match.
                    if (form.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("talukaID", "").equals(form.surveyModel.districtId + ":" + itemListModel.getId())) {
                        talukaIndex = i + 1;
                    }

                }

                SurveyFormFragment.fillSurveyNoSpinner(form, form.talukas, talukaIndex);

            } catch (JSONException e) {
                e.printStackTrace();
                SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.please_try_after_some_time), 3);
            }
        }
    }

    @Override
    public void onNetworkError() {
        if (mode == 0) {
            SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.no_data), 1);
        } else {
            SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.no_data), 3);
        }
    }

    @Override
    public void onError() {
        if (mode == 0) {
            SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.please_try_after_some_time), 1);
        } else {
            SurveyFormFragment.showError(form, form.activity.getResources().getString(R.string.please_try_after_some_time), 3);
        }
    }
}
