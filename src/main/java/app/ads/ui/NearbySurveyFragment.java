/*
 * Finds surveys either near the device's current position or for a chosen state, district, taluka
 * and village, and lists them in a RecyclerView. loadSurveys decides whether a search can run.
 * searchSurveys then builds the request, or, while coordinates are still missing, hands off to
 * checkLocationPermission to start location updates. The reply goes to ActivityCallbacks with mode
 * 5. Refresh and reload come back through SearchRetryListener into loadSurveys.
 */
package app.ads.ui;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.nortavia.R;
import in.nortavia.activity.ActivityMarkerC;
import in.nortavia.activity.ActivityCallbacks;
import in.nortavia.activity.LocationUpdateListener;
import in.nortavia.activity.MainActivity;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.GpsSettingsHelper;

import in.nortavia.util.AppUtils;
import api.ApiClient;
import network.ApiRequest;
import app.listeners.ClickDispatcher;
import app.ui.adapters.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class NearbySurveyFragment extends Fragment implements ActivityMarkerC {

    public static final int DEFAULT_TYPE = 0;
    public RelativeLayout listContainer;
    public View rootView;
    public FragmentActivity activity;
    public LinearLayout filterLayout;
    public TextView emptyText;
    public View noDataView;
    public ProgressBar progressBar;
    /**
     * Boxed so that null can mean no position is known yet; searchSurveys treats either value
     * being null as a reason to ask for location first.
     */
    public Double latitude, longitude;
    /**
     * When true, the search uses latitude and longitude; otherwise surveyFilter must carry the
     * place ids.
     */
    public boolean searchByLocation;
    public MultiTypeAdapter adapter;
    public ArrayList adList;
    public SurveyModel surveyFilter;
    public LocationUpdateListener locationHelper;
    public SwipeRefreshLayout refreshLayout;
    public ApiRequest request;

    /**
     * Ends the pull-to-refresh spinner, but only if it is running.
     */
    public final void stopRefresh() {
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A search runs in location mode, or when the filter has non-empty state, district, taluka and
     * village ids. If the filter is null or any id is null or empty, only the refresh spinner is
     * stopped and nothing is requested.
     */
    public final void loadSurveys() {
        if (searchByLocation) {
            searchSurveys();
        } else if (surveyFilter != null
                && !TextUtils.isEmpty(surveyFilter.stateId)
                && !TextUtils.isEmpty(surveyFilter.districtId)
                && !TextUtils.isEmpty(surveyFilter.talukaId)
                && !TextUtils.isEmpty(surveyFilter.villageId)) {
            searchSurveys();
        } else {
            stopRefresh();
        }
    }

    public final void searchSurveys() {
        filterLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // In location mode without both coordinates, no request is sent yet; the permission and
        // GPS checks run instead.
        if (searchByLocation && (latitude == null || longitude == null)) {
            checkLocationPermission(false);
        } else {
            // The adapter holds adList, so clearing it and notifying empties the screen before the
            // new results arrive.
            adList.clear();
            adList.clear();
            adapter.notifyDataSetChanged();
            if (noDataView != null) {
                listContainer.removeView(noDataView);
            }

            HashMap<String, String> params = new HashMap<>();
            // user_id is sent only for a signed-in user; anonymous searches omit it.
            if (AppUtils.isLoggedIn(activity)) {
                params.put("user_id", AppUtils.getUserId(activity));
            }

            if (searchByLocation) {
                params.put("action", "SEARCH_BY_LAT_LONG");
                // Coordinates are sent as Double.toString text, so 18.52 becomes "18.52".
                params.put("lat", latitude.toString());
                params.put("lon", longitude.toString());
                ((MainActivity) activity)
                        .setLocationText(getResources().getString(R.string.hint_current_location));
            } else {
                if (AppUtils.isLoggedIn(activity)) {
                    params.put("user_id", AppUtils.getUserId(activity));
                }
                // The filter branch sends no action value, only the place ids and the village
                // name.
                params.put("state_id", surveyFilter.stateId);
                params.put("district_id", surveyFilter.districtId);
                params.put("taluka_id", surveyFilter.talukaId);
                params.put("village_id", surveyFilter.villageId);
                params.put("village_name", surveyFilter.villageName);

                // The header joins village, taluka, district and state with commas and no spaces,
                // for example "V,T,D,S".
                String location = surveyFilter.villageName + ","
                        + surveyFilter.talukaName + ","
                        + surveyFilter.districtName + ","
                        + surveyFilter.stateName;
                ((MainActivity) activity).setLocationText(location);
            }

            // The request handle is kept so that onDestroy can cancel it.
            request = ApiClient.send(ApiUrls.BROKER_URL, params, activity,
                    new ActivityCallbacks(this, 5));
        }
    }

    /**
     * Checks fine and coarse location under request code 1001, passing withRationale through. With
     * permission, a LocationUpdateListener is created and started if the GPS provider is on;
     * otherwise the user is prompted to turn GPS on. Without permission, the progress bar is
     * hidden and the manual filter layout is shown instead.
     */
    public final void checkLocationPermission(boolean withRationale) {
        getResources().getString(R.string.msg_location_permission);
        if (AppUtils.checkPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, 1001, withRationale)) {
            locationHelper = new LocationUpdateListener(this, 2);
            locationHelper.priority = 100;

            LocationManager manager = (LocationManager) activity
                    .getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                GpsSettingsHelper.promptEnableGps(activity);
            } else {
                locationHelper.start(activity);
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            filterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.nearby_survey_fragment, container, false);
            // The host activity must be a MainActivity, which keeps this fragment as its
            // currentFragment.
            activity = getActivity();
            ((MainActivity) activity).currentFragment = this;
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress);
            Button chooseLocationBtn = (Button) rootView.findViewById(R.id.btn_choose_location);
            filterLayout = (LinearLayout) rootView.findViewById(R.id.l_filters);
            listContainer = (RelativeLayout) rootView.findViewById(R.id.ll);
            // adList and the adapter are created before loadSurveys, since searchSurveys clears
            // the list and notifies the adapter.
            adList = new ArrayList<>();
            emptyText = (TextView) rootView.findViewById(R.id.txt_empty_paid);

            chooseLocationBtn.setOnClickListener(new ClickDispatcher(this, 25));

            refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
            refreshLayout.setColorSchemeColors(getResources().getColor(R.color.new_yellow));
            SearchRetryListener retryListener = new SearchRetryListener(this);
            refreshLayout.setOnRefreshListener(retryListener);

            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new MultiTypeAdapter(activity, adList, 1);
            recyclerView.setAdapter(adapter);

            loadSurveys();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request != null) {
            request.cancel();
        }
    }
}
