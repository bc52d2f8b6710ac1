/*
 * Drives a four-level location cascade in the land ad form: the state, district, taluka and
 * village spinners each get an instance, and the action picks the level. Every selection copies
 * the chosen item's id and name into the owner's calLandAdsModels. A real choice then reveals and
 * loads the next level, while position 0 hides the next level and refills its spinner with a
 * single placeholder item. The district, taluka and village loads read ids already stored in the
 * model, so they depend on the higher levels having been chosen first.
 */
package app.ads.ui;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

// Action 0 handles the village spinner, 1 the state, 2 the district and any other the taluka.
public final class LocationSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the branch in onItemSelected and is fixed at construction, so one listener serves
     * exactly one spinner.
     */
    public final int action;
    /**
     * Backing list of the spinner, indexed by the selected position; each element is cast to
     * ItemListModel.
     */
    public final ArrayList items;
    /**
     * Fragment whose model, views and loader helpers every branch reads and writes.
     */
    public final PostAdsLandFragment owner;

    public LocationSelectionListener(PostAdsLandFragment postAdsLandFragment, ArrayList arrayList, int i) {
        this.action = i;
        this.owner = postAdsLandFragment;
        this.items = arrayList;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        // The model fields are written before the position test, so choosing position 0 also
        // stores the placeholder row's id and name; the reset branches below build that
        // placeholder with an empty id.
        int i2 = this.action;
        ArrayList arrayList2 = this.items;
        PostAdsLandFragment postAdsLandFragment = this.owner;
        switch (i2) {
            case 0:
                ItemListModel itemListModel = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.calLandAdsModels.setVillageID(itemListModel.getId());
                postAdsLandFragment.calLandAdsModels.setVillage(itemListModel.getName());
                postAdsLandFragment.calLandAdsModels.setVillageLat(itemListModel.getVillageLat());
                postAdsLandFragment.calLandAdsModels.setVillageLong(itemListModel.getVillageLong());
                // Position 0 is the placeholder row. Any real village, e.g. position 2, stores
                // that village's id, name and coordinates and then reveals the continue button and
                // the label.
                if (i > 0) {
                    postAdsLandFragment.calRootView.findViewById(R.id.continuebtn).setVisibility(View.VISIBLE);
                    postAdsLandFragment.calVillage_txt.setVisibility(View.VISIBLE);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calVillage_txt, 5);
                    return;
                } else {
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calVillage_txt, 0);
                    postAdsLandFragment.calVillage_txt.setVisibility(View.INVISIBLE);
                    postAdsLandFragment.calRootView.findViewById(R.id.continuebtn).setVisibility(View.GONE);
                    return;
                }
            case 1:
                ItemListModel itemListModel2 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.calLandAdsModels.setStateID(itemListModel2.getId());
                postAdsLandFragment.calLandAdsModels.setState(itemListModel2.getName());
                // Picking a real state, say index 3, reveals the district block and calls
                // loadDistricts with that state's id; position 0 collapses the block instead.
                if (i > 0) {
                    postAdsLandFragment.calDistrict_layout.setVisibility(View.VISIBLE);
                    postAdsLandFragment.calState_txt.setVisibility(View.VISIBLE);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calState_txt, 5);
                    PostAdsLandFragment.loadDistricts(postAdsLandFragment, itemListModel2.getId());
                    return;
                }
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calState_txt, 0);
                postAdsLandFragment.calDistrict_layout.setVisibility(View.GONE);
                postAdsLandFragment.calState_txt.setVisibility(View.INVISIBLE);
                // The district list is cleared and given only the "select district" placeholder,
                // then handed to fillDistrictSpinner at position 0, so districts of the previously
                // chosen state can no longer be picked.
                postAdsLandFragment.calDistrict.clear();
                postAdsLandFragment.calDistrict.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_district)));
                PostAdsLandFragment.fillDistrictSpinner(postAdsLandFragment, postAdsLandFragment.calDistrict, 0);
                return;
            case 2:
                ItemListModel itemListModel3 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.calLandAdsModels.setDistrictID(itemListModel3.getId());
                postAdsLandFragment.calLandAdsModels.setDistrict(itemListModel3.getName());
                if (i > 0) {
                    postAdsLandFragment.calTaluka_layout.setVisibility(View.VISIBLE);
                    postAdsLandFragment.calDistrict_txt.setVisibility(View.VISIBLE);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calDistrict_txt, 5);
                    // Taluka loading combines the state id stored earlier by the state branch with
                    // this district's id.
                    PostAdsLandFragment.loadTalukas(postAdsLandFragment, postAdsLandFragment.calLandAdsModels.getStateID(), itemListModel3.getId());
                    return;
                }
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calDistrict_txt, 0);
                postAdsLandFragment.calTaluka_layout.setVisibility(View.GONE);
                postAdsLandFragment.calDistrict_txt.setVisibility(View.INVISIBLE);
                // Same reset pattern as the state branch, one level down: only the "select taluka"
                // placeholder remains.
                postAdsLandFragment.calTaluka.clear();
                postAdsLandFragment.calTaluka.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_taluka)));
                PostAdsLandFragment.fillTalukaSpinner(postAdsLandFragment, postAdsLandFragment.calTaluka, 0);
                return;
            default:
                ItemListModel itemListModel4 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.calLandAdsModels.setTalukaID(itemListModel4.getId());
                postAdsLandFragment.calLandAdsModels.setTaluka(itemListModel4.getName());
                if (i > 0) {
                    postAdsLandFragment.calVillage_layout.setVisibility(View.VISIBLE);
                    postAdsLandFragment.calTaluka_txt.setVisibility(View.VISIBLE);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calTaluka_txt, 5);
                    // Village loading needs all three ids, two of them taken from the model rather
                    // than from this selection.
                    PostAdsLandFragment.loadVillages(postAdsLandFragment, postAdsLandFragment.calLandAdsModels.getStateID(), postAdsLandFragment.calLandAdsModels.getDistrictID(), itemListModel4.getId());
                    return;
                }
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.calTaluka_txt, 0);
                postAdsLandFragment.calVillage_layout.setVisibility(View.GONE);
                postAdsLandFragment.calTaluka_txt.setVisibility(View.INVISIBLE);
                // Resetting the villages also leaves the continue button hidden, since only the
                // village branch ever shows it.
                postAdsLandFragment.calVillage.clear();
                postAdsLandFragment.calVillage.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_village)));
                PostAdsLandFragment.fillVillageSpinner(postAdsLandFragment, postAdsLandFragment.calVillage, 0);
                return;
        }
    }

    /**
     * With nothing selected, the model and views are left untouched.
     */
    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
