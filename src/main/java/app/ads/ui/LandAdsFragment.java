/*
 * Shows land ads found either around the device's coordinates or for a chosen survey location,
 * then filters and sorts them on the client. onCreateView builds the views once and calls reload,
 * which leads to loadAds. loadAds either asks for location access and coordinates first, or sends
 * a search request whose reply goes to a LandAdsResponseListener. The full reply is held in
 * allAds, and displayedAds is the subset the adapter shows. applyFilter rebuilds that subset from
 * allAds and the FilterModel returned by the filter screen under request code 9. The adapter also
 * reports contact clicks, which open a preview screen under request code 1003 so the ad's
 * shortlist flag can be updated when the user returns.
 */
package app.ads.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapters.AdActionCallback;
import app.ui.adapters.LandAdsAdapter;
import api.ApiClient;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.activity.ActivityMarkerD;
import in.nortavia.activity.LandMapFilterActivity;
import in.nortavia.activity.LocationUpdateListener;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.model.FilterModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.GpsSettingsHelper;
import network.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class LandAdsFragment extends Fragment implements ActivityMarkerD, View.OnClickListener, AdActionCallback {

    public static final int DEFAULT_CODE = 0;

    public FragmentActivity activity;
    public RelativeLayout container;
    public LandAdsAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * allAds holds every ad from the last search; displayedAds is what the list shows.
     * displayedAds is cleared and refilled in place rather than replaced, because the adapter was
     * built around this list object.
     */
    public ArrayList allAds, displayedAds;
    public LandAdsModel selectedAd;
    public ProgressBar progressBar;
    /**
     * Chooses the search mode in loadAds: true searches by latitude and longitude, false by the
     * ids in survey.
     */
    public boolean isLatLongSearch;
    public SurveyModel survey;
    /**
     * A null value means no coordinates are known yet, which sends a lat/long search into the
     * location permission flow instead of a request.
     */
    public Double latitude, longitude;
    public SwipeRefreshLayout swipeRefresh;
    public LocationUpdateListener locationFetcher;
    public LinearLayout landTypeChip, areaUnitChip, postedByChip, areaChip, amountChip, permissionDeniedLayout, emptyLayout, filterLayout;
    public TextView landTypeText, postedByText, areaText, amountText, emptyText;
    public ImageView landTypeRemove, areaUnitRemove, postedByRemove, areaRemove, amountRemove;
    /**
     * overlayView is the retry view added by showStatusView. loadAds removes it from container
     * before starting a new load.
     */
    public View rootView, overlayView;
    /**
     * Holds a code from "1" to "5" that selects the comparator in sortAds and the radio button
     * that starts checked in the sort dialog.
     */
    public String sortOrder;
    /**
     * A null filter means no criteria: applyFilter copies all ads and updateFilterChips hides
     * every chip.
     */
    public FilterModel filter;
    /**
     * Kept so that onDestroy can cancel a request that is still pending.
     */
    public ApiRequest currentRequest;

    /**
     * Creates the adapter on the first call and only notifies it on later calls. The empty text
     * follows displayedAds, so this must run after displayedAds has been rebuilt.
     */
    public final void updateList() {
        if (adapter == null) {
            adapter = new LandAdsAdapter(activity, displayedAds, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (displayedAds.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    public final void checkLocationPermission(boolean loaderEnable) {
        getResources().getString(R.string.msg_turn_on_location);
        // Location permissions are checked with request code 1002. The loaderEnable flag is passed
        // on unchanged; it is true from the location button and false from loadAds.
        if (AppUtils.hasPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                1002, loaderEnable)) {
            locationFetcher = new LocationUpdateListener(this, 3);
            locationFetcher.priority = 100;
            LocationManager locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            // When the GPS provider is turned off, the user is asked to enable it and no location
            // request is made on this pass.
            boolean permissionAllowed = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!permissionAllowed) {
                GpsSettingsHelper.showEnableGpsDialog(activity);
            } else {
                locationFetcher.requestLocation(activity);
            }
        } else {
            // Without permission the loader is hidden and the permission-denied layout takes the
            // place of the list.
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            permissionDeniedLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void loadAds() {
        // Pull-to-refresh stays disabled for the whole load so that a second refresh cannot start
        // a parallel request.
        swipeRefresh.setEnabled(false);
        permissionDeniedLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        if (overlayView != null) {
            container.removeView(overlayView);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // In lat/long mode without coordinates, control returns right after starting the location
        // flow, so allAds and displayedAds keep their previous contents and no request is sent.
        if (isLatLongSearch) {
            if (latitude == null || longitude == null) {
                checkLocationPermission(false);
                return;
            }
        }
        // Both lists are emptied and the adapter is notified, so old rows disappear while the new
        // request is pending.
        allAds.clear();
        displayedAds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        HashMap params = new HashMap();
        if (isLatLongSearch) {
            params.put("action", "SEARCH_BY_LAT_LONG");
            // Each coordinate is turned into text by string concatenation, for example 18.52
            // becomes "18.52".
            params.put("lat", "" + latitude);
            params.put("lon", "" + longitude);
        } else {
            params.put("action", "SEARCH_BY_LOCATION");
            params.put("state_id", survey.stateId);
            params.put("district_id", survey.districtId);
            params.put("taluka_id", survey.talukaId);
            params.put("village_id", survey.villageId);
            ((MainActivity) activity).setLocationText(survey.villageName + "," + survey.talukaName + "," + survey.districtName + "," + survey.stateName);
        }
        currentRequest = ApiClient.request(ApiUrls.ADS_URL, params, activity, new LandAdsResponseListener(this));
    }

    public final void applyFilter() {
        displayedAds.clear();
        if (filter != null) {
            // An ad is kept only if it passes every active criterion. Each later check ANDs with
            // the running result, so a failed price check cannot be undone by a later match.
            for (LandAdsModel landAdsModel : (ArrayList<LandAdsModel>) allAds) {
                boolean adFilter = true;
                if (filter.getAmount() != null && filter.getAmount() != -1) {
                    // The filter amount is given in lakh
                    Double amount = Double.parseDouble(landAdsModel.getAmount());
                    // Example: a filter amount of 5 gives a limit of 500000; an ad priced "450000"
                    // passes and one priced "600000" fails. A null amount or -1 skips the price
                    // check.
                    adFilter = filter.getAmount() * 100000 >= amount;
                }

                Double selectedArea = filter.getSelectedAreaInSqm();
                Double adSqrMetValue = landAdsModel.getSquerMeterValue();
                // Only ads strictly larger than the selected area pass. With 1000 sqm selected, an
                // ad of exactly 1000 sqm is dropped and one of 1200 sqm is kept.
                if (filter.getSelectedAreaInSqm() != null && selectedArea >= adSqrMetValue) {
                    adFilter = false;
                }

                if (!TextUtils.isEmpty(filter.getLandType())) {
                    // Land type and poster type are compared ignoring case, and an empty or null
                    // filter value skips that check.
                    adFilter = landAdsModel.getLandType().equalsIgnoreCase(filter.getLandType()) && adFilter;
                }
                if (!TextUtils.isEmpty(filter.getPostedBy())) {
                    adFilter = landAdsModel.getUserType().equalsIgnoreCase(filter.getPostedBy()) && adFilter;
                }
                if (adFilter) {
                    displayedAds.add(landAdsModel);
                }
            }
            // Only the filtered path calls updateList here. When filter is null, every loaded ad
            // is copied into displayedAds as it is.
            updateList();
        } else {
            displayedAds.addAll(allAds);
        }
    }

    /**
     * Both search modes reload the ads and then redraw the filter chips from the current filter.
     */
    public final void reload() {
        if (isLatLongSearch) {
            loadAds();
            updateFilterChips();
        } else {
            loadAds();
            updateFilterChips();
        }
    }

    public final void updateFilterChips() {
        // Becomes true when any chip is shown, and decides whether the whole filter bar is
        // visible.
        boolean applyFilter = false;
        if (filter != null) {
            if (filter.getAmount() != null && filter.getAmount() != -1) {
                amountText.setText(getResources().getString(R.string.price) + " " + filter.getAmount() + " " + getResources().getString(R.string.lakh));
                amountChip.setVisibility(View.VISIBLE);
                applyFilter = true;
            } else {
                amountChip.setVisibility(View.GONE);
            }

            // The area chip appears when getArea is set and shows the area with its unit, while
            // applyFilter compares against getSelectedAreaInSqm.
            if (filter.getArea() != null) {
                areaText.setText(getResources().getString(R.string.area) + " " + filter.getArea() + " " + filter.getAreaUnit());
                areaChip.setVisibility(View.VISIBLE);
                applyFilter = true;
            } else {
                areaChip.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(filter.getLandType())) {
                landTypeText.setText(getResources().getString(R.string.land_type) + " " + filter.getLandType());
                landTypeChip.setVisibility(View.VISIBLE);
                applyFilter = true;
            } else {
                landTypeChip.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(filter.getPostedBy())) {
                postedByText.setText(getResources().getString(R.string.posted_by) + " " + filter.getPostedBy());
                postedByChip.setVisibility(View.VISIBLE);
                applyFilter = true;
            } else {
                postedByChip.setVisibility(View.GONE);
            }

            if (applyFilter) {
                filterLayout.setVisibility(View.VISIBLE);
            } else {
                filterLayout.setVisibility(View.GONE);
            }

        } else {
            amountChip.setVisibility(View.GONE);
            // areaUnitChip is hidden here, and updateFilterChips never sets it visible.
            areaUnitChip.setVisibility(View.GONE);
            areaChip.setVisibility(View.GONE);
            landTypeChip.setVisibility(View.GONE);
            postedByChip.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 matches the filter screen started from the filter button. The returned
        // FilterModel replaces the current one, and the chips and list are rebuilt from it.
        if (requestCode == 9 && data != null) {
            filter = (FilterModel) data.getSerializableExtra("intent_filter_model");
            updateFilterChips();
            applyFilter();

        } else if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && selectedAd != null) {
                    // Request code 1003 comes from onAdContact. If the shortlist extra is absent,
                    // the ad keeps its current shortlist value.
                    Boolean isShortlist = data.getBooleanExtra("intent_short_list_status", selectedAd.isShortListed());
                    selectedAd.setShortList(isShortlist);
                }
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // The view id is checked in three separate switches: the location button, the chip remove
        // icons, and the filter and sort buttons.
        switch (view.getId()) {
            case R.id.getLocationButton:
                checkLocationPermission(true);
                break;
            default:
        }
        switch (view.getId()) {
            case R.id.amountRemove:
                amountChip.setVisibility(View.GONE);
                // Removing a chip clears the matching filter fields and reruns applyFilter. The
                // filter bar's own visibility is not updated here.
                filter.setAmount(null);
                applyFilter();
                break;
            case R.id.areaRemove:
                areaChip.setVisibility(View.GONE);
                // Area removal clears the unit, the area and the square-metre value, and
                // applyFilter reads the square-metre value. Removing the area unit chip clears
                // only the unit.
                filter.setAreaUnit(null);
                filter.setArea(null);
                filter.setSelectedAreaInSqm(null);
                applyFilter();
                break;
            case R.id.areaUnitRemove:
                areaUnitChip.setVisibility(View.GONE);
                filter.setAreaUnit(null);
                applyFilter();
                break;
            case R.id.landTypeRemove:
                landTypeChip.setVisibility(View.GONE);
                filter.setLandType(null);
                applyFilter();
                break;
            case R.id.postedByRemove:
                postedByChip.setVisibility(View.GONE);
                filter.setPostedBy(null);
                applyFilter();
                break;
            default:
        }
        switch (view.getId()) {
            case R.id.filterBtn:
                Intent i = new Intent(activity, LandMapFilterActivity.class);
                // The current filter is sent under the same key that onActivityResult reads back,
                // so the filter screen can start from the active settings.
                i.putExtra("intent_filter_model", filter);
                startActivityForResult(i, 9);
                break;
            case R.id.sortBtn:
                Dialog sortDialog = new Dialog(activity);
                sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                sortDialog.setTitle("");
                sortDialog.setContentView(R.layout.ads_sort_dialog_layout);
                TextView okBtn = (TextView) sortDialog.findViewById(R.id.okBtn);
                TextView cancel = (TextView) sortDialog.findViewById(R.id.cancel);
                RadioButton newsFirst = (RadioButton) sortDialog.findViewById(R.id.rd_price_asc);
                RadioButton oldFirst = (RadioButton) sortDialog.findViewById(R.id.rd_price_dsc);
                RadioButton priceHighest = (RadioButton) sortDialog.findViewById(R.id.rd_per_unit_asc);
                RadioButton priceLowest = (RadioButton) sortDialog.findViewById(R.id.rd_per_unit_dsc);
                RadioButton areaSort = (RadioButton) sortDialog.findViewById(R.id.rd_date);
                // The radio button that starts checked mirrors sortOrder codes "1" to "4". Any
                // other value checks the last button (date, code "5").
                if (sortOrder.equals("1")) {
                    newsFirst.setChecked(true);
                } else if (sortOrder.equals("2")) {
                    oldFirst.setChecked(true);
                } else if (sortOrder.equals("3")) {
                    priceHighest.setChecked(true);
                } else if (sortOrder.equals("4")) {
                    priceLowest.setChecked(true);
                } else {
                    areaSort.setChecked(true);
                }

                RadioGroup pairiRadio = (RadioGroup) sortDialog.findViewById(R.id.pairiRadioGroup);
                // Changes to the checked radio button, and the cancel and OK buttons, are handled
                // by separate listener objects that receive this fragment.
                pairiRadio.setOnCheckedChangeListener(new AdTypeRadioListener(this));

                cancel.setOnClickListener(new DialogButtonListener(this, sortDialog, 0));
                okBtn.setOnClickListener(new DialogButtonListener(this, sortDialog, 1));
                sortDialog.setCancelable(true);
                sortDialog.show();
                // The width is set after show(), so the dialog spans the full width of the screen
                // with a height that wraps its content.
                sortDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
    }

    @Override
    public final void onAdSelected(LandAdsModel landAdsModel) {

    }

    @Override
    public final void onAdContact(LandAdsModel landAdsModel, String responseID) {
        // The ad is remembered so that the shortlist result returned with code 1003 can be written
        // back to this same object.
        selectedAd = landAdsModel;
        Intent i = new Intent(activity, PreviewAdvertiseActivity.class);
        i.putExtra("LandAdsModel", landAdsModel);
        i.putExtra("responseID", responseID);
        i.putExtra("broker_model", (Serializable) null);
        i.putExtra("adaperIntent", "another_users_ads");
        startActivityForResult(i, 1003);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is cached, so views, listeners and lists are built and the first load is
        // started only once. Later calls return the same view without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.ads_fragment, container, false);
            activity = getActivity();
            ((MainActivity) activity).fragmentPlaces = this;
            this.container = (RelativeLayout) rootView.findViewById(R.id.container);
            progressBar = (ProgressBar) rootView.findViewById(R.id.loadingBar);
            LinearLayout sortBtn = (LinearLayout) rootView.findViewById(R.id.sortBtn);
            LinearLayout filterBtn = (LinearLayout) rootView.findViewById(R.id.filterBtn);
            emptyText = (TextView) rootView.findViewById(R.id.emptyText);
            TextView actionBarTitle = (TextView) rootView.findViewById(R.id.actionBarTitle);
            TextView actionBarSubtitle = (TextView) rootView.findViewById(R.id.actionBarSubtitle);
            ImageView actionBarBackBtn = (ImageView) rootView.findViewById(R.id.actionBarBackBtn);
            ImageView backBtn = (ImageView) rootView.findViewById(R.id.backBtn);
            permissionDeniedLayout = (LinearLayout) rootView.findViewById(R.id.permissionDeniedLayout);
            emptyLayout = (LinearLayout) rootView.findViewById(R.id.emptyLayout);
            amountChip = (LinearLayout) rootView.findViewById(R.id.amountChip);
            amountText = (TextView) rootView.findViewById(R.id.amountText);
            amountRemove = (ImageView) rootView.findViewById(R.id.amountRemove);
            landTypeChip = (LinearLayout) rootView.findViewById(R.id.landTypeChip);
            landTypeText = (TextView) rootView.findViewById(R.id.landTypeText);
            landTypeRemove = (ImageView) rootView.findViewById(R.id.landTypeRemove);
            areaChip = (LinearLayout) rootView.findViewById(R.id.areaChip);
            areaText = (TextView) rootView.findViewById(R.id.areaText);
            areaRemove = (ImageView) rootView.findViewById(R.id.areaRemove);
            areaUnitChip = (LinearLayout) rootView.findViewById(R.id.areaUnitChip);
            TextView areaUnitText = (TextView) rootView.findViewById(R.id.areaUnitText);
            areaUnitRemove = (ImageView) rootView.findViewById(R.id.areaUnitRemove);
            postedByChip = (LinearLayout) rootView.findViewById(R.id.postedByChip);
            postedByText = (TextView) rootView.findViewById(R.id.postedByText);
            postedByRemove = (ImageView) rootView.findViewById(R.id.postedByRemove);
            Button getLocationButton = (Button) rootView.findViewById(R.id.getLocationButton);
            filterLayout = (LinearLayout) rootView.findViewById(R.id.filterLayout);

            amountRemove.setOnClickListener(this);
            landTypeRemove.setOnClickListener(this);
            areaRemove.setOnClickListener(this);
            areaUnitRemove.setOnClickListener(this);
            postedByRemove.setOnClickListener(this);
            sortBtn.setOnClickListener(this);
            filterBtn.setOnClickListener(this);
            getLocationButton.setOnClickListener(this);
            swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.container_swipe);
            swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorgreen));
            // A pull-to-refresh gesture is passed to an ActivityCallbacks built with this fragment
            // and the value 6.
            swipeRefresh.setOnRefreshListener(new ActivityCallbacks(this, 6)::onReload);
            allAds = new ArrayList();
            displayedAds = new ArrayList();
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);
            // reload runs last because loadAds uses swipeRefresh, permissionDeniedLayout,
            // emptyText and both lists, which are all assigned above.
            reload();
        }
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the search request from loadAds if one has been sent.
        if (currentRequest != null) {
            currentRequest.cancel();
        }
    }

    /**
     * Sorts displayedAds in place: codes "1" to "5" choose comparator modes 0 to 4, and any other
     * code leaves the order unchanged. The adapter is not notified here.
     */
    public static void sortAds(LandAdsFragment fragment) {
        if (fragment.sortOrder.equals("1")) {
            Collections.sort(fragment.displayedAds, new LandAdsComparator(fragment, 0));
        } else if (fragment.sortOrder.equals("2")) {
            Collections.sort(fragment.displayedAds, new LandAdsComparator(fragment, 1));
        } else if (fragment.sortOrder.equals("3")) {
            Collections.sort(fragment.displayedAds, new LandAdsComparator(fragment, 2));
        } else if (fragment.sortOrder.equals("4")) {
            Collections.sort(fragment.displayedAds, new LandAdsComparator(fragment, 3));
        } else if (fragment.sortOrder.equals("5")) {
            Collections.sort(fragment.displayedAds, new LandAdsComparator(fragment, 4));
        }
    }

    public static void showStatusView(LandAdsFragment fragment, String message) {
        // The retry view is added to container with a LandAdsResponseListener as its callback, and
        // it is kept in overlayView so that the next loadAds removes it.
        fragment.emptyLayout.setVisibility(View.GONE);
        fragment.overlayView = DialogHelper.showRetryView(fragment.activity, message, fragment.container,
                new LandAdsResponseListener(fragment));
    }

}
