/*
 * Turns the location API's JSON array responses into spinner lists for SurveySelectionFragment.
 * The mode picks which list is rebuilt. Each response clears that list, adds a select prompt at
 * index 0, appends one entry per JSON element, and hands the list to a fragment populate method.
 * It also passes the position of the entry whose id matches the saved one, or 0 if none matches.
 * Network errors, server errors and malformed JSON all end in the fragment's overlay view, with a
 * code that depends on the mode.
 */
package app.ads.ui;

import android.content.Context;
import in.nortavia.R;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.model.ItemListModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import in.nortavia.util.AppUtils;
import network.ApiCallback;

public final class SurveyRequestCallback implements ApiCallback {

    // 0 = survey list, 1 = district list, otherwise village list
    public final int mode;
    public final SurveySelectionFragment fragment;

    public SurveyRequestCallback(SurveySelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * Only the message differs between the two failure paths. The codes 5, 2 and 4 for mode 0,
     * mode 1 and any other mode are the same in both.
     */
    @Override
    public void onNetworkError() {
        switch (mode) {
            case 0:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 5);
                break;
            case 1:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 2);
                break;
            default:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 4);
                break;
        }
    }

    @Override
    public void onError() {
        switch (mode) {
            case 0:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.msg_error_downloading), 5);
                break;
            case 1:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.msg_error_downloading), 2);
                break;
            default:
                SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.msg_error_downloading), 4);
                break;
        }
    }

    @Override
    public void onResponse(String responseString) {
        switch (mode) {
            case 0: {
                // survey list
                fragment.surveysList.clear();
                // Because of this prompt, JSON element i sits at list position i + 1, which is why
                // each match below stores i + 1.
                fragment.surveysList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_survey)));
                JSONArray surveyJsonArray;
                try {
                    surveyJsonArray = new JSONArray(responseString);
                    int callbackIndex = 0;
                    for (int i = 0; i < surveyJsonArray.length(); i++) {
                        JSONObject surveyJsonObj = surveyJsonArray.getJSONObject(i);
                        ItemListModel surveyItem = new ItemListModel();
                        // Survey ids are composite: the selected state, district, taluka and
                        // village ids and the survey value "v", joined with colons. Since this id
                        // always contains colons, the empty default of the "serveyID" preference
                        // never matches it, which leaves position 0.
                        surveyItem.setId(fragment.selection.stateId + ":" + fragment.selection.districtId + ":" + fragment.selection.talukaId + ":" + fragment.selection.villageId + ":" + surveyJsonObj.getString("v"));
                        surveyItem.setName(surveyJsonObj.getString("v"));
                        fragment.surveysList.add(surveyItem);
                        // If several entries match the saved id, the last one wins because the
                        // index is overwritten.
                        if (fragment.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("serveyID", "").equals(surveyItem.getId())) {
                            callbackIndex = i + 1;
                        }
                    }
                    SurveySelectionFragment.populateStateSpinner(fragment, fragment.surveysList, callbackIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 5);
                }
                return;
            }
            case 1: {
                // district list
                int initialIndex = SurveySelectionFragment.INITIAL_INDEX;
                fragment.districtsList.clear();
                fragment.districtsList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_district)));
                JSONArray districtJsonArray;
                try {
                    AppUtils.getSavedDistrictId(fragment.activity);
                    districtJsonArray = new JSONArray(responseString);
                    int selectIndex = 0;
                    for (int i = 0; i < districtJsonArray.length(); i++) {
                        JSONObject districtJsonObj = districtJsonArray.getJSONObject(i);
                        ItemListModel districtItem = new ItemListModel();
                        districtItem.setId(districtJsonObj.getString("i"));
                        districtItem.setName(districtJsonObj.getString("v"));
                        fragment.districtsList.add(districtItem);
                        // Compares each district's "i" id with the saved district id. A match at
                        // element 2, for example, preselects position 3.
                        if (AppUtils.getSavedDistrictId(fragment.activity).equals(districtItem.getId())) {
                            selectIndex = i + 1;
                        }
                    }
                    SurveySelectionFragment.populateTalukaSpinner(fragment, fragment.districtsList, selectIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 2);
                }
                return;
            }
            default: {
                // village list
                int initialIndex = SurveySelectionFragment.INITIAL_INDEX;
                fragment.villagesList.clear();
                fragment.villagesList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_village)));
                try {
                    JSONArray villageJsonArray = new JSONArray(responseString);
                    int villageIndex = 0;
                    for (int i = 0; i < villageJsonArray.length(); i++) {
                        JSONObject villageJsonObj = villageJsonArray.getJSONObject(i);
                        // "p" holds the position as [longitude, latitude]
                        JSONArray posArray = villageJsonObj.getJSONArray("p");
                        // Index 1 is read as latitude and index 0 as longitude, so [73.8, 18.5]
                        // gives lat 18.5 and lon 73.8. A missing or non-numeric element throws
                        // JSONException and ends in the overlay.
                        double lat = posArray.getDouble(1);
                        double lon = posArray.getDouble(0);
                        ItemListModel villageItem = new ItemListModel();
                        villageItem.setName(villageJsonObj.getString("v"));
                        villageItem.setId(villageJsonObj.getString("i"));
                        villageItem.setVillageLat(lat);
                        villageItem.setVillageLong(lon);
                        fragment.villagesList.add(villageItem);
                        // Village ids are the plain "i" values compared with the "villageID"
                        // preference, unlike the composite survey ids.
                        if (fragment.activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("villageID", "").equals(villageItem.getId())) {
                            villageIndex = i + 1;
                        }
                    }
                    SurveySelectionFragment.populateSurveySpinner(fragment, fragment.villagesList, villageIndex);
                } catch (JSONException e) {
                    e.printStackTrace();
                    SurveySelectionFragment.showOverlayView(fragment, fragment.getResources().getString(R.string.no_data_available), 4);
                }
                return;
            }
        }
    }
}
