/*
 * Reacts to a selection in a SurveyFormFragment spinner chosen by mode: 0 village, 1 survey
 * number, 2 state, 3 district, any other taluka. A real entry saves its id through AppUtils,
 * copies its id and name into surveyModel, and shows that level's layout and label with a 5 dp top
 * margin. Except for survey numbers, it then fetches the next level's list. The placeholder at
 * position 0 undoes all of that with a 0 dp margin and, except for survey numbers, resets the next
 * list to just its placeholder. Choices thus cascade from state to district, taluka, village and
 * survey number.
 */
package app.ads.ui;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import in.nortavia.util.AppUtils;

import java.util.ArrayList;
import ui.SurveyFormFragment;

/**
 * Selection handler for the village, survey number, state, district and taluka spinners.
 */
public final class LocationSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final SurveyFormFragment parent;
    private final ArrayList items;
    private final int mode;

    public LocationSpinnerListener(SurveyFormFragment parent, ArrayList items, int mode) {
        this.parent = parent;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
        switch (mode) {
            case 0: {
                ItemListModel itemListModel_0 = (ItemListModel) items.get(position);

                // Position 0 is the "select" placeholder that the callbacks put first, so only
                // later positions are real villages.
                if (position > 0) {
                    AppUtils.saveVillageId(parent.activity, itemListModel_0.getId());

                    parent.villageLayout.setVisibility(View.VISIBLE);
                    parent.surveyModel.villageId = itemListModel_0.getId();
                    parent.surveyModel.villageName = itemListModel_0.getName();
                    parent.villageText.setVisibility(View.VISIBLE);
                    // villageId is already stored here, which matters because the survey number
                    // response builds its ids from surveyModel's current location ids.
                    SurveyFormFragment.fetchSurveyNos(parent);
                    SurveyFormFragment.applyTopMarginDp(parent, parent.villageText, 5);
                } else {

                    AppUtils.saveVillageId(parent.activity, "");
                    parent.surveyModel.villageId = null;
                    parent.surveyModel.villageName = null;

                    SurveyFormFragment.applyTopMarginDp(parent, parent.villageText, 0);
                    parent.villageText.setVisibility(View.INVISIBLE);

                    parent.villageLayout.setVisibility(View.GONE);
                    // Cuts the survey number list down to its placeholder and refills that spinner
                    // at 0, so numbers from the old village can no longer be chosen.
                    parent.surveyNos.clear();
                    parent.surveyNos.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_survey_no)));
                    SurveyFormFragment.fillTalukaSpinner(parent, parent.surveyNos, 0);
                }
                break;
            }
            case 1: {
                ItemListModel itemListModel_0 = (ItemListModel) items.get(position);

                if (position > 0) {
                    // The id saved is the composite built in LocationCallback, which that callback
                    // compares with serveyID to preselect the entry next time.
                    AppUtils.saveSurveyId(parent.activity, itemListModel_0.getId());

                    parent.surveyNoLayout.setVisibility(View.VISIBLE);
                    parent.surveyModel.surveyId = itemListModel_0.getId();
                    parent.surveyModel.surveyNo = itemListModel_0.getName();
                    parent.surveyNoText.setVisibility(View.VISIBLE);
                    SurveyFormFragment.applyTopMarginDp(parent, parent.surveyNoText, 5);
                    // The check dialog appears only when the whole survey number parses as an int:
                    // "42" shows it, while "42/1" or a value past Integer.MAX_VALUE throws and
                    // skips it. Its OK button uses DialogClickListener mode 1, which only
                    // dismisses.
                    try {
                        Integer.parseInt(parent.surveyModel.surveyNo);
                        AppUtils.showDialog(parent.activity, false, null, parent.getString(R.string.msg_survey_no_check),
                                parent.getString(R.string.ok), null, new DialogClickListener(parent, 1), null);
                    } catch (Exception e) {
                        // the dialog is only shown for purely numeric survey numbers
                    }
                } else {

                    AppUtils.saveSurveyId(parent.activity, "");
                    parent.surveyModel.surveyId = null;
                    parent.surveyModel.surveyNo = null;

                    SurveyFormFragment.applyTopMarginDp(parent, parent.surveyNoText, 0);
                    parent.surveyNoLayout.setVisibility(View.GONE);
                    parent.surveyNoText.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 2: {
                ItemListModel itemListModel_0 = (ItemListModel) items.get(position);

                if (position > 0) {
                    AppUtils.saveStateId(parent.activity, itemListModel_0.getId());

                    parent.stateLayout.setVisibility(View.VISIBLE);
                    parent.stateText.setVisibility(View.VISIBLE);
                    parent.surveyModel.stateId = itemListModel_0.getId();
                    parent.surveyModel.stateName = itemListModel_0.getName();
                    SurveyFormFragment.fetchDistricts(parent);
                    SurveyFormFragment.applyTopMarginDp(parent, parent.stateText, 5);
                } else {

                    AppUtils.saveStateId(parent.activity, "");
                    parent.surveyModel.stateId = null;
                    parent.surveyModel.stateName = null;

                    SurveyFormFragment.applyTopMarginDp(parent, parent.stateText, 0);
                    parent.stateLayout.setVisibility(View.GONE);
                    parent.stateText.setVisibility(View.INVISIBLE);
                    // This branch resets only the district list; the deeper lists are not touched
                    // here.
                    parent.districts.clear();
                    parent.districts.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_district)));
                    SurveyFormFragment.fillVillageSpinner(parent, parent.districts, 0);
                }
                break;
            }
            case 3: {
                ItemListModel itemListModel_0 = (ItemListModel) items.get(position);
                AppUtils.getDistrictId(parent.activity);

                if (position > 0) {
                    AppUtils.saveDistrictId(parent.activity, itemListModel_0.getId());

                    parent.districtLayout.setVisibility(View.VISIBLE);
                    parent.surveyModel.districtId = itemListModel_0.getId();
                    parent.surveyModel.districtName = itemListModel_0.getName();
                    parent.districtText.setVisibility(View.VISIBLE);
                    SurveyFormFragment.fetchTalukas(parent);
                    SurveyFormFragment.applyTopMarginDp(parent, parent.districtText, 5);
                } else {

                    AppUtils.saveDistrictId(parent.activity, "");
                    parent.surveyModel.districtId = null;
                    parent.surveyModel.districtName = null;

                    SurveyFormFragment.applyTopMarginDp(parent, parent.districtText, 0);
                    parent.districtLayout.setVisibility(View.GONE);
                    parent.districtText.setVisibility(View.INVISIBLE);
                    parent.talukas.clear();
                    parent.talukas.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_taluka)));
                    // Refills the taluka spinner with only its placeholder through
                    // fillSurveyNoSpinner, the same method ListCallback uses for talukas.
                    SurveyFormFragment.fillSurveyNoSpinner(parent, parent.talukas, 0);
                }
                break;
            }
            default: {
                ItemListModel itemListModel_0 = (ItemListModel) items.get(position);

                if (position > 0) {
                    // Saved as districtId:talukaId, the form ListCallback compares with talukaID,
                    // so the same taluka id under another district is not preselected. For
                    // example, district 7 and taluka 3 save "7:3".
                    AppUtils.saveTalukaId(parent.activity, parent.surveyModel.districtId + ":" + itemListModel_0.getId());

                    parent.talukaLayout.setVisibility(View.VISIBLE);
                    parent.surveyModel.talukaId = itemListModel_0.getId();
                    parent.surveyModel.talukaName = itemListModel_0.getName();
                    parent.talukaText.setVisibility(View.VISIBLE);
                    SurveyFormFragment.fetchVillages(parent);
                    SurveyFormFragment.applyTopMarginDp(parent, parent.talukaText, 5);
                } else {

                    AppUtils.saveTalukaId(parent.activity, "");
                    parent.surveyModel.talukaId = null;
                    parent.surveyModel.talukaName = null;

                    SurveyFormFragment.applyTopMarginDp(parent, parent.talukaText, 0);
                    parent.talukaLayout.setVisibility(View.GONE);
                    parent.talukaText.setVisibility(View.INVISIBLE);
                    parent.villages.clear();
                    parent.villages.add(new ItemListModel("", parent.activity.getResources().getString(R.string.select_village)));
                    // Resets the village list to its placeholder through fillStateSpinner, the
                    // same method LocationCallback uses for villages.
                    SurveyFormFragment.fillStateSpinner(parent, parent.villages, 0);
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
