package app.ads.ui;

import android.view.View;
import android.widget.AdapterView;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;

import java.util.ArrayList;

// Action 0 handles the village spinner, 1 the state, 2 the district and any other the taluka.
public final class LocationSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 is the village spinner, 1 state, 2 district, any other taluka.
     */
    public final int action;
    public final ArrayList items;
    public final PostAdsLandFragment owner;

    public LocationSelectionListener(PostAdsLandFragment postAdsLandFragment, ArrayList arrayList, int i) {
        this.action = i;
        this.owner = postAdsLandFragment;
        this.items = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.action;
        ArrayList arrayList2 = this.items;
        PostAdsLandFragment postAdsLandFragment = this.owner;
        switch (i2) {
            case 0:
                // Position 0 is the placeholder row; its empty id is still written, clearing the
                // earlier choice.
                ItemListModel itemListModel = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.adsModel.setVillageID(itemListModel.getId());
                postAdsLandFragment.adsModel.setVillage(itemListModel.getName());
                postAdsLandFragment.adsModel.setVillageLat(itemListModel.getVillageLat());
                postAdsLandFragment.adsModel.setVillageLong(itemListModel.getVillageLong());
                // Village choice only toggles its own section; it loads nothing further.
                if (i > 0) {
                    postAdsLandFragment.villageSection.setVisibility(0);
                    postAdsLandFragment.villageTitle.setVisibility(0);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.villageTitle, 5);
                    return;
                } else {
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.villageTitle, 0);
                    postAdsLandFragment.villageTitle.setVisibility(4);
                    postAdsLandFragment.villageSection.setVisibility(8);
                    return;
                }
            case 1:
                ItemListModel itemListModel2 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.adsModel.setStateID(itemListModel2.getId());
                postAdsLandFragment.adsModel.setState(itemListModel2.getName());
                if (i > 0) {
                    postAdsLandFragment.districtSection.setVisibility(0);
                    postAdsLandFragment.stateTitle.setVisibility(0);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.stateTitle, 5);
                    // A real state loads its districts; choosing the placeholder instead resets
                    // the district list to a single placeholder, which re-runs the district
                    // listener and clears the levels below it.
                    PostAdsLandFragment.loadDistricts(postAdsLandFragment, itemListModel2.getId());
                    return;
                }
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.stateTitle, 0);
                postAdsLandFragment.districtSection.setVisibility(8);
                postAdsLandFragment.stateTitle.setVisibility(4);
                postAdsLandFragment.districtItems.clear();
                postAdsLandFragment.districtItems.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_district)));
                PostAdsLandFragment.fillDistrictSpinner(postAdsLandFragment, postAdsLandFragment.districtItems, 0);
                return;
            case 2:
                ItemListModel itemListModel3 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.adsModel.setDistrictID(itemListModel3.getId());
                postAdsLandFragment.adsModel.setDistrict(itemListModel3.getName());
                if (i > 0) {
                    postAdsLandFragment.typeSection.setVisibility(0);
                    postAdsLandFragment.typeTitle.setVisibility(0);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.typeTitle, 5);
                    // Taluka lookup needs both the state id already stored and the newly chosen
                    // district id.
                    PostAdsLandFragment.loadTalukas(postAdsLandFragment, postAdsLandFragment.adsModel.getStateID(), itemListModel3.getId());
                    return;
                }
                // Note that the district level toggles typeSection and typeTitle, and the taluka
                // level toggles talukaSection and districtTitle; the names do not match their
                // levels.
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.typeTitle, 0);
                postAdsLandFragment.typeSection.setVisibility(8);
                postAdsLandFragment.typeTitle.setVisibility(4);
                postAdsLandFragment.talukaItems.clear();
                postAdsLandFragment.talukaItems.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_taluka)));
                PostAdsLandFragment.fillTalukaSpinner(postAdsLandFragment, postAdsLandFragment.talukaItems, 0);
                return;
            default:
                ItemListModel itemListModel4 = (ItemListModel) arrayList2.get(i);
                postAdsLandFragment.adsModel.setTalukaID(itemListModel4.getId());
                postAdsLandFragment.adsModel.setTaluka(itemListModel4.getName());
                if (i > 0) {
                    postAdsLandFragment.talukaSection.setVisibility(0);
                    postAdsLandFragment.districtTitle.setVisibility(0);
                    PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.districtTitle, 5);
                    // Villages are looked up by state, district and taluka ids, all read from the
                    // model, so the upper levels must be chosen first.
                    PostAdsLandFragment.loadVillages(postAdsLandFragment, postAdsLandFragment.adsModel.getStateID(), postAdsLandFragment.adsModel.getDistrictID(), itemListModel4.getId());
                    return;
                }
                PostAdsLandFragment.setMarginDp(postAdsLandFragment, postAdsLandFragment.districtTitle, 0);
                postAdsLandFragment.talukaSection.setVisibility(8);
                postAdsLandFragment.districtTitle.setVisibility(4);
                postAdsLandFragment.villageItems.clear();
                postAdsLandFragment.villageItems.add(new ItemListModel("", postAdsLandFragment.getResources().getString(R.string.str_select_village)));
                PostAdsLandFragment.fillVillageSpinner(postAdsLandFragment, postAdsLandFragment.villageItems, 0);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
