/*
 * Parses a JSON array response into one of three lists of a SurveyFormFragment, chosen by mode:
 * survey numbers (0), districts (1) or villages (any other). Each list is cleared and given a
 * "select" placeholder at index 0, then filled from each entry's "i" and "v" keys. The list is
 * passed to a fill method with the index of the entry that matches the saved selection. JSON
 * failures, network errors and other errors go to showError with code 5, 2 or 4 for the three
 * modes.
 */
package app.ads.ui;

import android.content.Context;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import in.nortavia.util.AppUtils;
import network.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ui.SurveyFormFragment;

/**
 * API callbacks that fill the survey number, district and village lists.
 */
public final class LocationCallback implements ApiCallback {

    private final SurveyFormFragment parent;
    private final int mode;

    public LocationCallback(SurveyFormFragment parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        if (mode == 0) {
            parent.surveyNos.clear();
            parent.surveyNos.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_survey_no)));

            try {
                // A response that is not a JSON array throws before any entry is added, so the
                // list keeps only its placeholder and showError runs instead of the fill call.
                JSONArray dataArray = new JSONArray(response);

                int serveyIndex = 0;
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonobject = dataArray.getJSONObject(i);

                    ItemListModel itemListModel = new ItemListModel();

                    // The response carries no survey ids, so the id is built from the chosen
                    // state, district, taluka and village plus the number; ids 1, 2, 3 and 4 with
                    // number 12 give "1:2:3:4:12", the same form the saved serveyID holds.
                    itemListModel.setId(parent.surveyModel.stateId + ":" + parent.surveyModel.districtId + ":" + parent.surveyModel.talukaId + ":" + parent.surveyModel.villageId + ":" +
                            jsonobject.getString("v"));
                    itemListModel.setName(jsonobject.getString("v"));


                    parent.surveyNos.add(itemListModel);

                    if (parent.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("serveyID", "").equals(itemListModel.getId())) {
                        // The placeholder shifts entry i to position i + 1.
                        serveyIndex = i + 1;
                    }
                }

                SurveyFormFragment.fillTalukaSpinner(parent, parent.surveyNos, serveyIndex);

            } catch (JSONException e) {
                e.printStackTrace();
                SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 5);
            }

        } else if (mode == 1) {
            parent.districts.clear();
            parent.districts.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_district)));
            try {
                AppUtils.getDistrictId(parent.activity);

                JSONArray dataArray = new JSONArray(response);

                int districtIndex = 0;
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonobject = dataArray.getJSONObject(i);

                    ItemListModel itemListModel = new ItemListModel();

                    itemListModel.setId(jsonobject.getString("i"));
                    itemListModel.setName(jsonobject.getString("v"));


                    parent.districts.add(itemListModel);

                    // The saved district comes from AppUtils.getDistrictId, read again for each
                    // entry, rather than from a MySP key read here.
                    if (AppUtils.getDistrictId(parent.activity).equals(itemListModel.getId())) {

                        districtIndex = i + 1;
                    }
                }


                SurveyFormFragment.fillVillageSpinner(parent, parent.districts, districtIndex);

            } catch (JSONException e) {
                e.printStackTrace();
                SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 2);
            }
        } else {
            parent.villages.clear();
            parent.villages.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_village)));
            try {


                JSONArray dataArray = new JSONArray(response);

                int talukaIndex = 0;
                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject jsonobject = dataArray.getJSONObject(i);

                    // Entries without an "i" key are skipped, so a match's index is taken from
                    // its position in the list.
                    if (jsonobject.has("i")) {
                        ItemListModel itemListModel = new ItemListModel();
                        itemListModel.setName(jsonobject.getString("v"));
                        itemListModel.setId(jsonobject.getString("i"));

                        parent.villages.add(itemListModel);

                        if (parent.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("villageID", "").equals(itemListModel.getId())) {
                            // For example, with entries that have, lack and have "i", and a match
                            // on the third, the list holds the placeholder and two villages, so
                            // the index is 2 where i + 1 would give 3.
                            talukaIndex = parent.villages.size() - 1;
                        }

                    }
                }

                SurveyFormFragment.fillStateSpinner(parent, parent.villages, talukaIndex);

            } catch (JSONException e) {
                e.printStackTrace();
                SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 4);
            }

        }
    }

    @Override
    public void onNetworkError() {
        // Each mode passes its own code to showError so the right section shows the message.
        if (mode == 0) {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.no_data), 5);
        } else if (mode == 1) {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.no_data), 2);
        } else {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.no_data), 4);

        }
    }

    @Override
    public void onError() {
        if (mode == 0) {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 5);
        } else if (mode == 1) {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 2);
        } else {
            SurveyFormFragment.showError(parent, parent.activity.getResources().getString(R.string.please_try_after_some_time), 4);

        }
    }
}
