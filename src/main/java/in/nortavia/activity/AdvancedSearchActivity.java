/*
 * Drives a cascading location picker: creation shows a blocking progress dialog and requests the
 * state list, and each later load (districts, talukas, villages) clears any message overlay, shows
 * the dialog again and keeps its request so onDestroy can cancel it. Responses arrive through
 * callback objects built with a numeric code and the ids chosen so far; those callbacks feed the
 * setup methods, which fill a spinner and attach a shared selection listener. showResultOverlay
 * hides the form behind an inflated message view, and removeLoadingOverlay takes that view away
 * before the next load. The launching intent's fromFlag picks one of two modes, which changes the
 * submit button's text.
 */
package in.nortavia.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.adapters.ItemListAdapter;
import api.ApiClient;
import callbacks.ResultCallback;
import app.listeners.ClickDispatcher;
import taluka.TalukaCallback;
import in.nortavia.R;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;
import village.VillageCallback;
import network.ApiRequest;
import params.ParamsBuilder;
import callbacks.MergedCallback;
import helpers.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AdvancedSearchActivity extends BaseActivity {

    /**
     * Handles for in-flight calls, one per level. Each is replaced by the next load of that level,
     * so only the latest call per level can be cancelled.
     */
    public ApiRequest stateRequest;
    public ApiRequest districtRequest;
    public ApiRequest talukaRequest;
    public ApiRequest villageRequest;

    public ProgressDialog progressDialog;

    /**
     * Activity reference handed to the dialog, adapters and API calls as their context.
     */
    public final AdvancedSearchActivity selfRef = this;

    public final ArrayList states = new ArrayList();
    public final ArrayList districts = new ArrayList();
    public final ArrayList talukas = new ArrayList();
    public final ArrayList villages = new ArrayList();

    public SurveyModel surveyModel;
    public RelativeLayout resultContainer;
    public RelativeLayout overlayContainer;
    /**
     * Message view currently shown inside overlayContainer, or null when none is shown;
     * removeLoadingOverlay checks and clears it.
     */
    public View loadingOverlay;

    public LinearLayout stateRow;
    public LinearLayout districtRow;
    public LinearLayout talukaRow;
    public LinearLayout villageRow;

    public TextView stateLabel;
    public TextView districtLabel;
    public TextView talukaLabel;
    public TextView villageLabel;

    public Spinner searchTypeSpinner;
    public Spinner stateSpinner;
    public Spinner districtSpinner;
    public Spinner talukaSpinner;
    public Button submitButton;

    /**
     * Exactly one of the two mode flags below ends up true, because onCreate sets one or the other
     * from this value.
     */
    public int sourceFlag;
    public boolean isPrimaryMode;
    public boolean isSecondaryMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_search_layout);

        surveyModel = new SurveyModel();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.action_advc_srch));

        // Non-cancelable, so it stays up until showResultOverlay or setupTalukaSpinner dismisses
        // it.
        progressDialog = new ProgressDialog(selfRef, R.style.Theme_Copper_AppCompat_Dialog_ProgressBar);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.wait_please));
        progressDialog.show();

        resultContainer = (RelativeLayout) findViewById(R.id.advanced_search_main_container);
        overlayContainer = (RelativeLayout) findViewById(R.id.advanced_search_inner);

        // An intent without fromFlag gets the default 2 and so runs in primary mode; any other
        // value selects secondary mode.
        sourceFlag = getIntent().getIntExtra("fromFlag", 2);
        if (sourceFlag == 2) {
            isPrimaryMode = true;
        } else {
            isSecondaryMode = true;
        }

        stateRow = (LinearLayout) findViewById(R.id.state_name_ll);
        districtRow = (LinearLayout) findViewById(R.id.district_name_ll);
        talukaRow = (LinearLayout) findViewById(R.id.taluka_name_ll);
        villageRow = (LinearLayout) findViewById(R.id.vill_name_ll);

        searchTypeSpinner = (Spinner) findViewById(R.id.search_name_spinner);
        stateSpinner = (Spinner) findViewById(R.id.spinner_state);
        districtSpinner = (Spinner) findViewById(R.id.spinner_district);
        talukaSpinner = (Spinner) findViewById(R.id.spinner_taluka);

        stateLabel = (TextView) findViewById(R.id.state_name);
        districtLabel = (TextView) findViewById(R.id.district_naame);
        talukaLabel = (TextView) findViewById(R.id.taluka_naame);
        villageLabel = (TextView) findViewById(R.id.vill_naame);

        TextView searchTypeLabel = (TextView) findViewById(R.id.search_name);
        searchTypeLabel.setText(R.string.search_type);

        submitButton = (Button) findViewById(R.id.submit_btn);

        if (isPrimaryMode) {
            submitButton.setText(getResources().getString(R.string.srch_available_propertees));
        } else {
            // Secondary mode joins the two resource strings with a single space.
            String btnLabel = getResources().getString(R.string.takee_action) + " " + getResources().getString(R.string.district);
            submitButton.setText(btnLabel);
        }

        if (progressDialog != null) {
            progressDialog.show();
        }

        // loadingOverlay is still null on first creation, so this call does nothing here.
        removeLoadingOverlay();

        // Starts the chain by fetching states with an empty parameter map; the reply is handled by
        // ScreenCallbacks with code 23.
        stateRequest = ApiClient.request(
                ApiUrls.STATE_URL,
                new HashMap(),
                selfRef,
                new ScreenCallbacks(this, 23)
        );

        // Clicks go to a shared dispatcher chosen by code 8, with this activity as its target.
        submitButton.setOnClickListener(new ClickDispatcher(this, 8));
    }

    @Override
    public final void onDestroy() {
        // Only requests that were actually started are cancelled; levels never loaded are still
        // null and are skipped.
        super.onDestroy();
        if (stateRequest != null) {
            stateRequest.cancel();
        }
        if (districtRequest != null) {
            districtRequest.cancel();
        }
        if (talukaRequest != null) {
            talukaRequest.cancel();
        }
        if (villageRequest != null) {
            villageRequest.cancel();
        }
    }

    /**
     * Hides the form with INVISIBLE, which keeps its layout space, and stores the inflated message
     * view in loadingOverlay so the next load can remove it. ResultCallback receives the mode and
     * the three selected values.
     */
    public static void showResultOverlay(AdvancedSearchActivity outer, String message, int mode, String selectedA, String selectedB, String selectedC) {
        if (outer.progressDialog != null) {
            outer.progressDialog.dismiss();
        }
        outer.resultContainer.setVisibility(View.INVISIBLE);
        outer.loadingOverlay = DialogHelper.inflateMessageView(
                outer.selfRef,
                message,
                outer.overlayContainer,
                new ResultCallback(outer, mode, selectedA, selectedB, selectedC, 1)
        );
    }

    /**
     * Sends only state_id, and passes the same id on to the callback so the reply can be tied to
     * that state.
     */
    public final void loadDistricts(String stateId) {
        removeLoadingOverlay();
        if (progressDialog != null) {
            progressDialog.show();
        }
        HashMap params = ParamsBuilder.withEntry("state_id", stateId);
        districtRequest = ApiClient.request(
                ApiUrls.DISTRICT_URL,
                params,
                selfRef,
                new MergedCallback(12, this, stateId)
        );
    }

    /**
     * Same steps as loadDistricts one level down: both ids are sent and are also handed to
     * TalukaCallback.
     */
    public final void loadTalukas(String stateId, String districtId) {
        removeLoadingOverlay();
        if (progressDialog != null) {
            progressDialog.show();
        }
        HashMap params = new HashMap();
        params.put("state_id", stateId);
        params.put("district_id", districtId);
        talukaRequest = ApiClient.request(
                ApiUrls.TALUKA_URL,
                params,
                selfRef,
                new TalukaCallback(20, this, stateId, districtId)
        );
    }

    /**
     * Sends all three ids. The returned request replaces villageRequest, so onDestroy cancels only
     * the most recent village call.
     */
    public final void loadVillages(String stateId, String districtId, String talukaId) {
        removeLoadingOverlay();
        if (progressDialog != null) {
            progressDialog.show();
        }
        HashMap params = new HashMap();
        params.put("state_id", stateId);
        params.put("district_id", districtId);
        params.put("taluka_id", talukaId);
        villageRequest = ApiClient.request(
                ApiUrls.VILLAGE_URL,
                params,
                selfRef,
                new VillageCallback(24, this, stateId, districtId, talukaId)
        );
    }

    /**
     * Does nothing when no message is shown. Nulling the field afterwards makes a repeated call a
     * no-op too.
     */
    public final void removeLoadingOverlay() {
        if (loadingOverlay != null) {
            overlayContainer.removeView(loadingOverlay);
            loadingOverlay = null;
        }
    }

    /**
     * Builds a fresh adapter from items and selects selectedIndex. The new listener replaces any
     * earlier one on this spinner.
     */
    public final void setupStateSpinner(int selectedIndex, ArrayList items) {
        ItemListAdapter adapter = new ItemListAdapter(selfRef, items);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setSelection(selectedIndex);
        // The last argument tells the shared spinner listener which level changed: 2 for district,
        // 3 for taluka, 0 for village (the states' spinner takes 1).
        stateSpinner.setOnItemSelectedListener(new AdvancedSearchSpinnerListener(this, items, 2));
    }

    public final void setupDistrictSpinner(int selectedIndex, ArrayList items) {
        ItemListAdapter adapter = new ItemListAdapter(selfRef, items);
        districtSpinner.setAdapter(adapter);
        districtSpinner.setSelection(selectedIndex);
        districtSpinner.setOnItemSelectedListener(new AdvancedSearchSpinnerListener(this, items, 3));
    }

    /**
     * Unlike the other two setup methods, this one ends the loading phase: it dismisses the
     * dialog, removes any message and shows the form again after showResultOverlay hid it.
     */
    public final void setupTalukaSpinner(int selectedIndex, ArrayList items) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        removeLoadingOverlay();
        resultContainer.setVisibility(View.VISIBLE);
        ItemListAdapter adapter = new ItemListAdapter(selfRef, items);
        talukaSpinner.setAdapter(adapter);
        talukaSpinner.setSelection(selectedIndex);
        talukaSpinner.setOnItemSelectedListener(new AdvancedSearchSpinnerListener(this, items, 0));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow behaves like the back key, and the event is still passed to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Converts dp to pixels by screen density, rounding half up: at density 1.5, 5 dp gives
     * (int)(7.5 + 0.5) = 8 px. The view must sit in a RelativeLayout, or the cast throws
     * ClassCastException.
     */
    public final void setTopMargin(TextView view, int dp) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, (int) (dp * selfRef.getResources().getDisplayMetrics().density + 0.5), 0, 0);
        view.setLayoutParams(params);
    }
}
