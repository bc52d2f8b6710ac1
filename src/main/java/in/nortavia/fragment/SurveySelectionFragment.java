/*
 * Drives a cascading State → District → Taluka → Village → Survey picker, where each level's list
 * is fetched from a server with the IDs chosen at the levels above it. The fragment builds its
 * views once, shows a loading view and requests the states. The static load and populate methods
 * are called with the fragment instance, so callbacks and spinner listeners created elsewhere can
 * move it from one level to the next. The shared `selection` model carries the chosen IDs between
 * levels. Request handles are kept in fields so that `onDestroy` can cancel them.
 */
package in.nortavia.fragment;

import in.nortavia.util.AppUtils;

import helpers.DialogHelper;

import api.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.listeners.RetryListener;

import app.ads.ui.SurveyRequestCallback;
import app.ads.ui.SurveySelectionCallback;
import app.ads.ui.SurveySpinnerListener;

import in.nortavia.R;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.searchablespinnerlibrary.SearchableSpinner;
import in.nortavia.util.ApiUrls;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiRequest;

public class SurveySelectionFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public FragmentActivity activity;
    public static final int INITIAL_INDEX = 0;
    public RelativeLayout loadingView;
    /**
     * Raw lists for the five levels; they start empty and are not filled by any method in this
     * class.
     */
    public ArrayList statesList, districtsList, talukasList, villagesList, surveysList;
    public SearchableSpinner stateSpinner, districtSpinner, talukaSpinner, villageSpinner, surveySpinner;
    /**
     * Constant `true`, so the filter button is always set to GONE in `onCreateView`.
     */
    public final boolean isFilterHidden = true;
    /**
     * Latest in-flight request for each level. Each one stays null until that level's load method
     * has run, which is why `onDestroy` checks for null.
     */
    public ApiRequest statesRequest, districtsRequest, talukasRequest, villagesRequest, surveysRequest;
    /**
     * Holds the IDs chosen so far. `loadDistricts` reads `stateId`, and each deeper level adds the
     * next ID, so those fields must be set before the matching load is called.
     */
    public SurveyModel selection;
    public LinearLayout contentLayout, stateContainer, districtContainer, talukaContainer;
    public LinearLayout villageContainer, surveyContainer;
    public RelativeLayout overlayContainer;
    public View overlayView;


    public TextView tvState, tvDistrict, tvTaluka, tvVillage, tvSurvey;


    public SurveySelectionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in `rootView`. If the fragment's view is created again, the
        // same tree is returned and setup, including `loadStates`, runs only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_survey_selection, container, false);
            this.activity = getActivity();
            selection = new SurveyModel();
            loadingView = rootView.findViewById(R.id.id_ll_progress_layout);
            //filter
            LinearLayout filterButton = rootView.findViewById(R.id.id_ll_filter_button);
            if (isFilterHidden) {
                filterButton.setVisibility(View.GONE);
            } else {
                filterButton.setVisibility(View.VISIBLE);
            }
            contentLayout = rootView.findViewById(R.id.id_ll_content);
            statesList = new ArrayList<>();
            districtsList = new ArrayList<>();
            talukasList = new ArrayList<>();
            villagesList = new ArrayList<>();
            surveysList = new ArrayList<>();
            overlayContainer = rootView.findViewById(R.id.id_rl_overlay_container);
            Button retryButton = rootView.findViewById(R.id.id_btn_overlay_positive);
            retryButton.setOnClickListener(this);
            stateContainer = rootView.findViewById(R.id.id_ll_state_container);
            districtContainer = rootView.findViewById(R.id.id_ll_district_container);
            talukaContainer = rootView.findViewById(R.id.id_ll_taluka_container);
            villageContainer = rootView.findViewById(R.id.id_ll_village_container);
            surveyContainer = rootView.findViewById(R.id.id_ll_survey_container);
            districtSpinner = rootView.findViewById(R.id.id_sp_select_district);
            talukaSpinner = rootView.findViewById(R.id.id_sp_select_taluka);
            villageSpinner = rootView.findViewById(R.id.id_sp_select_village);
            surveySpinner = rootView.findViewById(R.id.id_sp_select_survey);
            stateSpinner = rootView.findViewById(R.id.id_sp_select_state);
            tvState = rootView.findViewById(R.id.id_tv_state);
            tvDistrict = rootView.findViewById(R.id.id_tv_district);
            tvTaluka = rootView.findViewById(R.id.id_tv_taluka);
            tvVillage = rootView.findViewById(R.id.id_tv_village);
            tvSurvey = rootView.findViewById(R.id.id_tv_survey);
            // Clears any error overlay before the first request. On the first pass `overlayView`
            // is still null, so this call does nothing.
            removeOverlayView();
            loadStates();
        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_btn_overlay_positive) {
            // The retry button only forwards the "ok" action to `AppUtils`; this class does not
            // reload anything here.
            AppUtils.performAction(activity, "ok");
        }
    }

    /**
     * Replaces the loading state with an error view. Content is made INVISIBLE rather than GONE,
     * so it keeps its layout space. The returned overlay is stored so `removeOverlayView` can take
     * it out later; `viewId` goes to the `RetryListener` to identify what to retry.
     */
    public static void showOverlayView(SurveySelectionFragment obj, String msg, int viewId) {
        if (obj.loadingView != null) obj.loadingView.setVisibility(View.GONE);
        obj.contentLayout.setVisibility(View.INVISIBLE);
        obj.overlayView = DialogHelper.showErrorView(obj.activity, msg, obj.overlayContainer, new RetryListener(viewId, 11, obj));
    }

    /**
     * Safe to call more than once: nulling the field after removal makes later calls do nothing
     * until a new overlay is shown.
     */
    public final void removeOverlayView() {
        if (overlayView != null) {
            overlayContainer.removeView(overlayView);
            overlayView = null;
        }
    }

    public final void loadStates() {
        removeOverlayView();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Content stays hidden until `populateStateSpinner` makes it visible again.
        contentLayout.setVisibility(View.INVISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The state list takes no parameters, because it is the top of the cascade.
        statesRequest = ApiClient.request(ApiUrls.STATE_URL, params, activity, new SurveySelectionCallback(this, 0));
    }

    /**
     * Precondition: `list` must be non-empty, or `get(0)` throws. The first item's name becomes
     * the spinner title. `selection` must be a valid position in `list`. Of the populate methods,
     * only this one hides the loading view and reveals the content.
     */
    public static void populateStateSpinner(SurveySelectionFragment obj, ArrayList list, int selection) {
        //spinner
        if (obj.loadingView != null) {
            obj.loadingView.setVisibility(View.GONE);
        }
        obj.contentLayout.setVisibility(View.VISIBLE);
        ArrayAdapter<ItemListModel> adapter = new ArrayAdapter<>(obj.activity,
                R.layout.spinner_item_layout, R.id.id_tv_title, list);
        obj.stateSpinner.setTitle(((ItemListModel) list.get(0)).getName());
        obj.stateSpinner.setAdapter(adapter);
        obj.stateSpinner.setSelection(selection);
        // The trailing int tells the shared `SurveySpinnerListener` which level fired: 0 for
        // state, then 1 to 4 for district, taluka, village and survey in the methods below.
        obj.stateSpinner.setOnItemSelectedListener(new SurveySpinnerListener(obj, list, 0));
    }

    /**
     * Same contract as `populateStateSpinner`: a non-empty list and a valid selection index. It
     * does not touch the loading or content visibility.
     */
    public static void populateDistrictSpinner(SurveySelectionFragment obj, ArrayList list, int selection) {
        //spinner
        ArrayAdapter<ItemListModel> adapter = new ArrayAdapter<>(obj.activity,
                R.layout.spinner_item_layout, R.id.id_tv_title, list);
        obj.districtSpinner.setTitle(((ItemListModel) list.get(0)).getName());
        obj.districtSpinner.setAdapter(adapter);
        obj.districtSpinner.setSelection(selection);
        obj.districtSpinner.setOnItemSelectedListener(new SurveySpinnerListener(obj, list, 1));
    }

    public static void loadDistricts(SurveySelectionFragment obj) {
        if (obj.loadingView != null) {
            obj.loadingView.setVisibility(View.VISIBLE);
        }
        obj.removeOverlayView();
        // The parameters grow by one ID per level. Districts need `state_id`; talukas add
        // `district_id`; villages add `taluka_id`; surveys add `village_id`.
        HashMap params = new HashMap<>();
        params.put("state_id", obj.selection.stateId);
        // Assigning here overwrites any earlier district request handle, so only the most recent
        // one can be cancelled in `onDestroy`.
        obj.districtsRequest = ApiClient.request(ApiUrls.DISTRICT_URL, params, obj.activity, new SurveyRequestCallback(obj, 1));
    }

    public static void populateTalukaSpinner(SurveySelectionFragment obj, ArrayList list, int selection) {
        //spinner
        ArrayAdapter<ItemListModel> adapter = new ArrayAdapter<>(obj.activity,
                R.layout.spinner_item_layout, R.id.id_tv_title, list);
        obj.talukaSpinner.setTitle(((ItemListModel) list.get(0)).getName());
        obj.talukaSpinner.setAdapter(adapter);
        obj.talukaSpinner.setSelection(selection);
        obj.talukaSpinner.setOnItemSelectedListener(new SurveySpinnerListener(obj, list, 2));
    }

    public static void loadTalukas(SurveySelectionFragment obj) {
        if (obj.loadingView != null) {
            obj.loadingView.setVisibility(View.VISIBLE);
        }
        obj.removeOverlayView();
        HashMap params = new HashMap<>();
        params.put("state_id", obj.selection.stateId);
        params.put("district_id", obj.selection.districtId);
        obj.talukasRequest = ApiClient.request(ApiUrls.TALUKA_URL, params, obj.activity, new SurveySelectionCallback(obj, 1));
    }

    public static void populateVillageSpinner(SurveySelectionFragment obj, ArrayList list, int selection) {
        //spinner
        ArrayAdapter<ItemListModel> adapter = new ArrayAdapter<>(obj.activity,
                R.layout.spinner_item_layout, R.id.id_tv_title, list);
        obj.villageSpinner.setTitle(((ItemListModel) list.get(0)).getName());
        obj.villageSpinner.setAdapter(adapter);
        obj.villageSpinner.setSelection(selection);
        obj.villageSpinner.setOnItemSelectedListener(new SurveySpinnerListener(obj, list, 3));
    }

    public static void loadVillages(SurveySelectionFragment obj) {
        if (obj.loadingView != null) {
            obj.loadingView.setVisibility(View.VISIBLE);
        }
        obj.removeOverlayView();
        HashMap params = new HashMap<>();
        params.put("state_id", obj.selection.stateId);
        params.put("district_id", obj.selection.districtId);
        params.put("taluka_id", obj.selection.talukaId);
        obj.villagesRequest = ApiClient.request(ApiUrls.VILLAGE_URL, params, obj.activity, new SurveyRequestCallback(obj, 2));
    }

    /**
     * Fills the last level of the cascade. It has the same non-empty-list precondition as the
     * other populate methods.
     */
    public static void populateSurveySpinner(SurveySelectionFragment obj, ArrayList list, int selection) {
        //spinner
        ArrayAdapter<ItemListModel> adapter = new ArrayAdapter<>(obj.activity,
                R.layout.spinner_item_layout, R.id.id_tv_title, list);
        obj.surveySpinner.setTitle(((ItemListModel) list.get(0)).getName());
        obj.surveySpinner.setAdapter(adapter);
        obj.surveySpinner.setSelection(selection);
        obj.surveySpinner.setOnItemSelectedListener(new SurveySpinnerListener(obj, list, 4));
    }

    public static void loadSurveys(SurveySelectionFragment obj) {
        if (obj.loadingView != null) {
            obj.loadingView.setVisibility(View.VISIBLE);
        }
        obj.removeOverlayView();
        HashMap params = new HashMap<>();
        params.put("state_id", obj.selection.stateId);
        params.put("district_id", obj.selection.districtId);
        params.put("taluka_id", obj.selection.talukaId);
        params.put("village_id", obj.selection.villageId);
        obj.surveysRequest = ApiClient.request(ApiUrls.SURVEY_URL, params, obj.activity, new SurveyRequestCallback(obj, 0));
    }

    /**
     * Converts `margin` from dp to pixels using the screen density, then sets it as the top
     * margin. Left, right and bottom margins are reset to 0. The view's layout params must be
     * `RelativeLayout.LayoutParams`, or the cast throws.
     */
    public static void setTopMargin(SurveySelectionFragment obj, TextView textView, int margin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        final float scale = obj.activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 7 dp at density 1.5 gives 10.5 + 0.5 = 11.0, which is 11 px.
        int pixels = (int) (margin * scale + 0.5);
        layoutParams.setMargins(0, pixels, 0, 0);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Cancels every level request that was started, so no callback reaches the fragment after it
     * is destroyed.
     */
    public void onDestroy() {
        super.onDestroy();
        if (statesRequest != null) {
            statesRequest.cancel();
        }
        if (districtsRequest != null) {
            districtsRequest.cancel();
        }
        if (talukasRequest != null) {
            talukasRequest.cancel();
        }
        if (villagesRequest != null) {
            villagesRequest.cancel();
        }
        if (surveysRequest != null) {
            surveysRequest.cancel();
        }
    }
}
