/*
 * Reacts to a selection in one of four cascading location spinners on the advanced search screen.
 * The action value picks the level: 0 is village, 1 is state, 2 is district and any other value is
 * taluka. Each branch first copies the chosen item's id and name into the activity's surveyModel.
 * A real entry then shows that level's row and label and asks the activity to load the next
 * level's list. Position 0 instead hides them and resets the next level's list to a single prompt
 * entry. Districts, talukas and villages are loaded with the ids that earlier levels stored in
 * surveyModel, so selections must go state, district, taluka, village.
 */
package in.nortavia.activity;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

public final class AdvancedSearchSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

    /**
     * Every entry must be an ItemListModel, because each branch casts items.get(position) to that
     * type.
     */
    public final ArrayList items;
    /**
     * Picks the branch in onItemSelected and never changes after construction.
     */
    public final int action;
    public final AdvancedSearchActivity activity;

    public AdvancedSearchSpinnerListener(AdvancedSearchActivity activity, ArrayList items, int action) {
        this.action = action;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView parent, View view, int position, long id) {
        switch (action) {
            case 0:
                ItemListModel villageModel = (ItemListModel) items.get(position); // because position 0 is only for select village

                AdvancedSearchActivity activity3 = activity;
                // Even position 0 writes its id and name here, so choosing the prompt entry
                // overwrites an earlier real choice in surveyModel.
                activity3.surveyModel.villageId = villageModel.getId();
                activity3.surveyModel.villageName = villageModel.getName();

                // Any position above 0 is a real village. The shown label gets a top margin of 5
                // and the hidden one gets 0.
                if (position > 0) {
                    activity.villageRow.setVisibility(View.VISIBLE);
                    activity.villageLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.villageLabel, 5);
                } else {
                    activity.setTopMargin(activity.villageLabel, 0);
                    activity.villageLabel.setVisibility(View.INVISIBLE);
                    activity.villageRow.setVisibility(View.GONE);
                }
                break;
            case 1:
                ItemListModel stateModel = (ItemListModel) items.get(position); // because position 0 is only for select state

                AdvancedSearchActivity activity1 = activity;
                activity1.surveyModel.stateId = stateModel.getId();
                activity1.surveyModel.stateName = stateModel.getName();

                if (position > 0) {
                    activity.stateRow.setVisibility(View.VISIBLE);
                    activity.stateLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.stateLabel, 5);
                    // Refills the district list for the chosen state's id.
                    activity.loadDistricts(stateModel.getId());
                } else {
                    activity.setTopMargin(activity.stateLabel, 0);
                    activity.stateRow.setVisibility(View.GONE);
                    activity.stateLabel.setVisibility(View.INVISIBLE);
                    // Leaves the district list with only its prompt entry, so no districts from an
                    // earlier state remain selectable.
                    activity.districts.clear();
                    activity.districts.add(new ItemListModel("", activity.getResources().getString(R.string.select_districts)));
                    activity.setupStateSpinner(0, activity.districts);
                }
                break;
            case 2:
                ItemListModel districtModel = (ItemListModel) items.get(position); // because position 0 is only for select district

                AdvancedSearchActivity activity2 = activity;
                activity2.surveyModel.districtId = districtModel.getId();
                activity2.surveyModel.districtName = districtModel.getName();

                if (position > 0) {
                    activity.districtRow.setVisibility(View.VISIBLE);
                    activity.districtLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.districtLabel, 5);
                    // Relies on the stateId already stored by the state branch, together with this
                    // district's id.
                    activity.loadTalukas(activity.surveyModel.stateId, districtModel.getId());
                } else {
                    activity.setTopMargin(activity.districtLabel, 0);
                    activity.districtRow.setVisibility(View.GONE);
                    activity.districtLabel.setVisibility(View.INVISIBLE);
                    // Same reset as in the state branch, here for the taluka list.
                    activity.talukas.clear();
                    activity.talukas.add(new ItemListModel("", activity.getResources().getString(R.string.select_taluka)));
                    activity.setupDistrictSpinner(0, activity.talukas);
                }
                break;
            // Covers action 3 and any other value not matched above.
            default:
                ItemListModel talukaModel = (ItemListModel) items.get(position); // because position 0 is only for select taluka

                AdvancedSearchActivity activity4 = activity;
                activity4.surveyModel.talukaId = talukaModel.getId();
                activity4.surveyModel.talukaName = talukaModel.getName();

                if (position > 0) {
                    activity.talukaRow.setVisibility(View.VISIBLE);
                    activity.talukaLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.talukaLabel, 5);
                    // Needs both stateId and districtId set in surveyModel beforehand. If the
                    // state is still the prompt entry, whatever that entry wrote is sent instead.
                    activity.loadVillages(activity.surveyModel.stateId, activity.surveyModel.districtId, talukaModel.getId());
                } else {
                    activity.setTopMargin(activity.talukaLabel, 0);
                    activity.talukaRow.setVisibility(View.GONE);
                    activity.talukaLabel.setVisibility(View.INVISIBLE);
                    activity.villages.clear();
                    activity.villages.add(new ItemListModel("", activity.getResources().getString(R.string.select_village)));
                    activity.setupTalukaSpinner(0, activity.villages);
                }
                break;
        }
    }

    /**
     * Does nothing, so surveyModel keeps its last values.
     */
    @Override
    public final void onNothingSelected(android.widget.AdapterView parent0) {}
}
