/*
 * Reacts to a choice in one of the survey selection spinners; the mode says which level. Picking a
 * real entry saves its id in preferences and records the id and name in the fragment's
 * SurveyModel. It also shows the level's container and label with a 5 dp top margin and, except at
 * the survey level, moves on to the next level. Picking the prompt at position 0 saves an empty
 * id, nulls that level's fields and hides its container and label with a 0 margin. Above the
 * survey level, it also resets the next level's list to just its prompt, so no entry loaded for
 * the earlier choice remains.
 */
package app.ads.ui;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.R;
import in.nortavia.fragment.SurveySelectionFragment;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.SurveyModel;

import java.util.ArrayList;

import in.nortavia.util.AppUtils;

public final class SurveySpinnerListener implements AdapterView.OnItemSelectedListener {

    // 0 = survey, 1 = state, 2 = district, 3 = taluka, otherwise village
    public final int mode;
    public final SurveySelectionFragment fragment;
    public final ArrayList items;

    public SurveySpinnerListener(SurveySelectionFragment fragment, ArrayList items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                // survey
                ItemListModel surveyItem = (ItemListModel) items.get(position);
                // Position 0 holds the prompt entry that is added whenever these lists are built
                // here or in SurveyRequestCallback.
                if (position > 0) {
                    // The saved value is the composite colon-joined id built in
                    // SurveyRequestCallback.
                    AppUtils.saveSurveyId(fragment.activity, surveyItem.getId());
                    fragment.surveyContainer.setVisibility(View.VISIBLE);
                    // The survey is the last level: choosing one records it and shows its
                    // container but starts no further request.
                    fragment.selection.surveyId = surveyItem.getId();
                    fragment.selection.surveyNo = surveyItem.getName();
                    fragment.tvSurvey.setVisibility(View.VISIBLE);
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvSurvey, 5);
                } else {
                    AppUtils.saveSurveyId(fragment.activity, "");
                    SurveyModel selection = fragment.selection;
                    selection.surveyId = null;
                    selection.surveyNo = null;
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvSurvey, 0);
                    fragment.surveyContainer.setVisibility(View.GONE);
                    fragment.tvSurvey.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 1: {
                // state
                ItemListModel itemListModel = (ItemListModel) items.get(position);
                if (position > 0) {
                    AppUtils.saveStateId(fragment.activity, itemListModel.getId());
                    fragment.stateContainer.setVisibility(View.VISIBLE);
                    fragment.tvState.setVisibility(View.VISIBLE);
                    fragment.selection.stateId = itemListModel.getId();
                    fragment.selection.stateName = itemListModel.getName();
                    SurveySelectionFragment.loadDistricts(fragment);
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvState, 5);
                } else {
                    AppUtils.saveStateId(fragment.activity, "");
                    SurveyModel selection = fragment.selection;
                    selection.stateId = null;
                    selection.stateName = null;
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvState, 0);
                    fragment.stateContainer.setVisibility(View.GONE);
                    fragment.tvState.setVisibility(View.INVISIBLE);
                    // Rebuilds the district list as only its prompt and passes it to
                    // populateTalukaSpinner at position 0, so no district from the previous state
                    // stays in that list.
                    fragment.districtsList.clear();
                    fragment.districtsList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_district)));
                    SurveySelectionFragment.populateTalukaSpinner(fragment, fragment.districtsList, 0);
                }
                break;
            }
            case 2: {
                // district
                ItemListModel districtItem = (ItemListModel) items.get(position);
                int districtInitialIndex = SurveySelectionFragment.INITIAL_INDEX;
                AppUtils.getSavedDistrictId(fragment.activity);
                if (position > 0) {
                    AppUtils.saveDistrictId(fragment.activity, districtItem.getId());
                    fragment.districtContainer.setVisibility(View.VISIBLE);
                    fragment.selection.districtId = districtItem.getId();
                    fragment.selection.districtName = districtItem.getName();
                    fragment.tvDistrict.setVisibility(View.VISIBLE);
                    SurveySelectionFragment.loadTalukas(fragment);
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvDistrict, 5);
                } else {
                    AppUtils.saveDistrictId(fragment.activity, "");
                    SurveyModel selection = fragment.selection;
                    selection.districtId = null;
                    selection.districtName = null;
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvDistrict, 0);
                    fragment.districtContainer.setVisibility(View.GONE);
                    fragment.tvDistrict.setVisibility(View.INVISIBLE);
                    // Same reset one level down: the taluka list shrinks to its prompt and goes to
                    // populateVillageSpinner at position 0.
                    fragment.talukasList.clear();
                    fragment.talukasList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_taluka)));
                    SurveySelectionFragment.populateVillageSpinner(fragment, fragment.talukasList, 0);
                }
                break;
            }
            case 3: {
                // taluka
                ItemListModel talukaItem = (ItemListModel) items.get(position);
                if (position > 0) {
                    // Unlike the other levels, the saved taluka id is prefixed with the current
                    // district id, so district 7 with taluka 3 is saved as "7:3". Clearing the
                    // taluka saves a plain empty string.
                    AppUtils.saveTalukaId(fragment.activity, fragment.selection.districtId + ":" + talukaItem.getId());
                    fragment.talukaContainer.setVisibility(View.VISIBLE);
                    fragment.selection.talukaId = talukaItem.getId();
                    fragment.selection.talukaName = talukaItem.getName();
                    fragment.tvTaluka.setVisibility(View.VISIBLE);
                    SurveySelectionFragment.loadVillages(fragment);
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvTaluka, 5);
                } else {
                    AppUtils.saveTalukaId(fragment.activity, "");
                    SurveyModel selection = fragment.selection;
                    selection.talukaId = null;
                    selection.talukaName = null;
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvTaluka, 0);
                    fragment.talukaContainer.setVisibility(View.GONE);
                    fragment.tvTaluka.setVisibility(View.INVISIBLE);
                    // Resets the village list to its prompt and passes it to populateSurveySpinner
                    // at position 0, the same method SurveyRequestCallback uses for a loaded
                    // village list.
                    fragment.villagesList.clear();
                    fragment.villagesList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_village)));
                    SurveySelectionFragment.populateSurveySpinner(fragment, fragment.villagesList, 0);
                }
                break;
            }
            default: {
                // village
                ItemListModel villageItem = (ItemListModel) items.get(position);
                if (position > 0) {
                    AppUtils.saveVillageId(fragment.activity, villageItem.getId());
                    fragment.villageContainer.setVisibility(View.VISIBLE);
                    fragment.selection.villageId = villageItem.getId();
                    fragment.selection.villageName = villageItem.getName();
                    int villageInitialIndex = SurveySelectionFragment.INITIAL_INDEX;
                    villageItem.getVillageLat();
                    villageItem.getVillageLong();
                    // Copies the coordinates that SurveyRequestCallback parsed from the village's
                    // "p" array.
                    fragment.selection.villageLat = villageItem.getVillageLat();
                    fragment.selection.villageLon = villageItem.getVillageLong();
                    fragment.tvVillage.setVisibility(View.VISIBLE);

                    // When isFilterHidden is set, no survey list is requested. The loading view is
                    // hidden and the content shown directly, so the chain stops at the village.
                    boolean filterSurveys = fragment.isFilterHidden;
                    if (!filterSurveys) {
                        SurveySelectionFragment.loadSurveys(fragment);
                    } else {
                        View loadingView = fragment.loadingView;
                        if (loadingView != null) {
                            loadingView.setVisibility(View.GONE);
                        }
                        fragment.contentLayout.setVisibility(View.VISIBLE);
                    }
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvVillage, 5);
                } else {
                    AppUtils.saveVillageId(fragment.activity, "");
                    SurveyModel selection = fragment.selection;
                    selection.villageId = null;
                    selection.villageName = null;
                    // The coordinates are cleared together with the id, so a cleared village
                    // leaves no location behind in the selection.
                    selection.villageLat = null;
                    selection.villageLon = null;
                    SurveySelectionFragment.setTopMargin(fragment, fragment.tvVillage, 0);
                    fragment.tvVillage.setVisibility(View.INVISIBLE);
                    fragment.villageContainer.setVisibility(View.GONE);
                    // Resets the survey list to its prompt and passes it to populateStateSpinner
                    // at position 0, the same method SurveyRequestCallback uses for a loaded
                    // survey list.
                    fragment.surveysList.clear();
                    fragment.surveysList.add(new ItemListModel("", fragment.getResources().getString(R.string.select_survey)));
                    SurveySelectionFragment.populateStateSpinner(fragment, fragment.surveysList, 0);
                }
                break;
            }
        }
    }

    /**
     * Nothing changes when the spinner loses its selection; choosing the prompt at position 0 is
     * the only way this listener clears a level.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
