/*
 * Drives a cascade of location spinners on the edit-profile screen, with one listener per spinner
 * and mode choosing the level (0 through 6, then default). Each selection reads the item at that
 * position from items, and position 0 is treated as the placeholder entry. Choosing a real entry
 * copies its id and name into the activity's user and reveals the next step view and its label;
 * for modes 0 to 2 it also asks the activity to load the next level's list. Choosing the
 * placeholder stores id "0" with an empty name, hides the next step, and for modes 0 to 2 resets
 * the next level's list to a single placeholder.
 */
package in.nortavia.activity;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

public final class LocationSpinnerListener implements AdapterView.OnItemSelectedListener {

    /**
     * Selects which spinner level this listener serves; any value above 6 falls into the default
     * branch.
     */
    public final int mode;
    public final EditProfileActivity activity;
    /**
     * Raw list backing the spinner; entries are cast to ItemListModel, so any other type fails on
     * selection, and position must be a valid index into it.
     */
    public final ArrayList items;

    public LocationSpinnerListener(EditProfileActivity activity, ArrayList items, int mode) {
        this.mode     = mode;
        this.activity = activity;
        this.items    = items;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // The item is fetched before the position check, so index 0 must exist in items
                // even though the placeholder branch never uses it.
                ItemListModel id0 = (ItemListModel) items.get(position);
                // A real entry: for example, position 3 stores the id and name of items[3] as
                // state_id and state_name, then loadDistricts fills the following spinner.
                if (position > 0) {
                    activity.stepOneView.setVisibility(View.VISIBLE);
                    activity.nameLabel.setVisibility(View.VISIBLE);
                    activity.user.state_id = id0.getId();
                    activity.user.state_name = id0.getName();
                    // The label's top margin is 5 while it shows and 0 while it is hidden, so the
                    // two states differ in spacing as well as visibility.
                    activity.setTopMargin(activity.nameLabel, 5);
                    activity.loadDistricts();
                } else {
                    // Placeholder: "0" and an empty name mark no choice, and districtList is
                    // rebuilt with only its select label before being handed to fillStateSpinner
                    // at index 0.
                    activity.user.state_id = "0";
                    activity.user.state_name = "";
                    activity.setTopMargin(activity.nameLabel, 0);
                    // GONE removes the step from the layout while INVISIBLE keeps the label's
                    // space, so the two views leave different gaps.
                    activity.stepOneView.setVisibility(View.GONE);
                    activity.nameLabel.setVisibility(View.INVISIBLE);
                    activity.districtList.clear();
                    activity.districtList.add(new ItemListModel("0", activity.getResources().getString(R.string.select_land_district_lbl)));
                    activity.fillStateSpinner(0, activity.districtList);
                }
                break;
            case 1:
                ItemListModel id1 = (ItemListModel) items.get(position);
                // Only this level hides the soft keyboard, and it does so on every selection,
                // including the placeholder.
                AppUtils.hideKeyboard(activity.self);
                if (position > 0) {
                    activity.stepTwoView.setVisibility(View.VISIBLE);
                    activity.user.district_id = id1.getId();
                    activity.user.district_name = id1.getName();
                    activity.mobileLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.mobileLabel, 5);
                    activity.loadTalukas();
                } else {
                    activity.user.district_id = "0";
                    activity.user.district_name = "";
                    activity.setTopMargin(activity.mobileLabel, 0);
                    activity.stepTwoView.setVisibility(View.GONE);
                    activity.mobileLabel.setVisibility(View.INVISIBLE);
                    // Clearing drops the entries loaded for the previously chosen district before
                    // the placeholder is added back.
                    activity.talukaList.clear();
                    activity.talukaList.add(new ItemListModel("0", activity.getResources().getString(R.string.select_land_taluka_lbl)));
                    activity.fillDistrictSpinner(0, activity.talukaList);
                }
                break;
            case 2:
                ItemListModel id2 = (ItemListModel) items.get(position);
                if (position > 0) {
                    activity.stepThreeView.setVisibility(View.VISIBLE);
                    activity.user.taluka_id = id2.getId();
                    activity.user.taluka_name = id2.getName();
                    activity.emailLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.emailLabel, 5);
                    activity.loadVillages();
                } else {
                    // Clearing the taluka resets all five village lists, each to its own
                    // placeholder label, and refills each village spinner at index 0, because all
                    // five are filled from the same village response.
                    activity.user.taluka_id = "0";
                    activity.user.taluka_name = "";
                    activity.setTopMargin(activity.emailLabel, 0);
                    activity.stepThreeView.setVisibility(View.GONE);
                    activity.emailLabel.setVisibility(View.INVISIBLE);
                    activity.village1List.clear();
                    activity.village1List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village_lbl)));
                    activity.fillTalukaSpinner(0, activity.village1List);
                    activity.village2List.clear();
                    activity.village2List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village2_lbl)));
                    activity.fillVillage1Spinner(0, activity.village2List);
                    activity.village3List.clear();
                    activity.village3List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village3_lbl)));
                    activity.fillVillage2Spinner(0, activity.village3List);
                    activity.village4List.clear();
                    activity.village4List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village4_lbl)));
                    activity.fillVillage3Spinner(0, activity.village4List);
                    activity.village5List.clear();
                    activity.village5List.add(new ItemListModel("0", activity.getResources().getString(R.string.select_village5_lbl)));
                    activity.fillVillage4Spinner(0, activity.village5List);
                }
                break;
            case 3:
                // Modes 3 to 6 and the default cover the five village slots; they store only the
                // user's village id and name and show the next step, and load no further list.
                ItemListModel id31 = (ItemListModel) items.get(position);
                if (position > 0) {
                    activity.stepFourView.setVisibility(View.VISIBLE);
                    activity.user.village_id_1 = id31.getId();
                    activity.user.village_name_1 = id31.getName();
                    activity.addressLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.addressLabel, 5);
                } else {
                    activity.user.village_id_1 = "0";
                    activity.user.village_name_1 = "";
                    activity.setTopMargin(activity.addressLabel, 0);
                    activity.addressLabel.setVisibility(View.INVISIBLE);
                    activity.stepFourView.setVisibility(View.GONE);
                }
                break;
            case 4:
                ItemListModel id32 = (ItemListModel) items.get(position);
                if (position > 0) {
                    // Each real village choice reveals the step after it, and the placeholder
                    // hides that step again.
                    activity.stepFiveView.setVisibility(View.VISIBLE);
                    activity.user.village_id_2 = id32.getId();
                    activity.user.village_name_2 = id32.getName();
                    activity.companyLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.companyLabel, 5);
                } else {
                    activity.user.village_id_2 = "0";
                    activity.user.village_name_2 = "";
                    activity.setTopMargin(activity.companyLabel, 0);
                    activity.companyLabel.setVisibility(View.INVISIBLE);
                    activity.stepFiveView.setVisibility(View.GONE);
                }
                break;
            case 5:
                ItemListModel id33 = (ItemListModel) items.get(position);
                if (position > 0) {
                    activity.stepSixView.setVisibility(View.VISIBLE);
                    activity.user.village_id_3 = id33.getId();
                    activity.user.village_name_3 = id33.getName();
                    activity.gstLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.gstLabel, 5);
                } else {
                    activity.user.village_id_3 = "0";
                    activity.user.village_name_3 = "";
                    activity.setTopMargin(activity.gstLabel, 0);
                    activity.gstLabel.setVisibility(View.INVISIBLE);
                    activity.stepSixView.setVisibility(View.GONE);
                }
                break;
            case 6:
                ItemListModel id34 = (ItemListModel) items.get(position);
                if (position > 0) {
                    activity.stepSevenView.setVisibility(View.VISIBLE);
                    activity.user.village_id_4 = id34.getId();
                    activity.user.village_name_4 = id34.getName();
                    activity.billingLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.billingLabel, 5);
                } else {
                    activity.user.village_id_4 = "0";
                    activity.user.village_name_4 = "";
                    activity.setTopMargin(activity.billingLabel, 0);
                    activity.billingLabel.setVisibility(View.INVISIBLE);
                    activity.stepSevenView.setVisibility(View.GONE);
                }
                break;
            default:
                // Any mode other than 0 to 6 lands here and writes village slot 5, so an unlisted
                // mode value edits that slot instead of failing.
                ItemListModel id35 = (ItemListModel) items.get(position);
                if (position > 0) {
                    activity.stepEightView.setVisibility(View.VISIBLE);
                    activity.user.village_id_5 = id35.getId();
                    activity.user.village_name_5 = id35.getName();
                    activity.alternateLabel.setVisibility(View.VISIBLE);
                    activity.setTopMargin(activity.alternateLabel, 5);
                } else {
                    activity.user.village_id_5 = "0";
                    activity.user.village_name_5 = "";
                    activity.setTopMargin(activity.alternateLabel, 0);
                    activity.alternateLabel.setVisibility(View.INVISIBLE);
                    activity.stepEightView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
