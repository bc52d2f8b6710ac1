/*
 * Runs a cascading location form in which the user picks a state, district, taluka, village and
 * survey number, then continues to order confirmation or to a sample-report download. onCreateView
 * binds the views and starts fetchStates. Each fetch method shows the progress layout, removes any
 * error view, and posts the ids already stored on surveyModel to its URL with a callback object.
 * The fill methods load a result list into the matching spinner and attach a
 * LocationSpinnerListener. showError swaps the form for an error view with a retry listener, and
 * onDestroy cancels every request that was started.
 */
package ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;
import callbacks.MergedCallback;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import in.nortavia.R;
import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.ReportByMap;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.searchablespinnerlibrary.SearchableSpinner;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.FileDownloader;
import app.listeners.RetryListener;
import network.ApiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import app.ads.ui.DialogClickListener;
import app.ads.ui.ListCallback;
import app.ads.ui.LocationCallback;
import app.ads.ui.LocationSpinnerListener;

public final class SurveyFormFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Host activity, captured in onCreateView; every resource lookup, adapter and request below
     * uses it, so nothing here may run before the first onCreateView.
     */
    public FragmentActivity activity;
    public LinearLayout districtLayout;

    public SearchableSpinner districtSpinner;

    public TextView districtText;
    public TextView hintText;
    /**
     * The error view added to parentLayout by showError, or null when none is shown;
     * removeLoadingView depends on this being cleared.
     */
    public View loadingView;
    public RelativeLayout parentLayout;
    public RelativeLayout progressLayout;
    public FileDownloader fileDownloader;
    public View rootView;

    public ArrayList districts;
    public ApiRequest statesRequest;
    public LinearLayout talukaLayout;
    public SearchableSpinner talukaSpinner;

    public TextView talukaText;
    public ApiRequest districtsRequest;
    public ApiRequest talukasRequest;
    public ArrayList talukas;
    /**
     * Holds the ids chosen so far; each fetch method reads its request parameters from here, and
     * the continue button validates and passes this object on.
     */
    public SurveyModel surveyModel;

    public ApiRequest villagesRequest;

    public ArrayList states;
    public LinearLayout stateLayout;
    public SearchableSpinner stateSpinner;

    public TextView stateText;
    public ApiRequest surveyNosCall;
    public LinearLayout surveyNoLayout;
    public SearchableSpinner surveyNoSpinner;

    public TextView surveyNoText;
    public ArrayList surveyNos;
    public TextView sampleReportButton;
    public LinearLayout villageLayout;
    public SearchableSpinner villageSpinner;

    public TextView villageText;
    public ArrayList villages;

    public ScrollView scrollView;


    /** Sets the view's top margin to the given number of dp. */
    public static void applyTopMarginDp(final SurveyFormFragment fragment, final TextView textView, final int n) {
        // The cast only works when the text view sits directly inside a RelativeLayout; with any
        // other parent this throws ClassCastException.
        final ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams)textView.getLayoutParams();
        // Converts dp to pixels and rounds by adding 0.5 before truncating, e.g. 16 dp at density
        // 2.75 gives 44.0 + 0.5 = 44.5, which becomes 44 px; left, right and bottom margins are
        // reset to 0.
        layoutParams.setMargins(0, (int)(n * fragment.activity.getResources().getDisplayMetrics().density + 0.5), 0, 0);
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Loads the district list into its spinner. The first item's name becomes the spinner title,
     * so an empty list throws IndexOutOfBoundsException; selection must be a valid index into the
     * same list.
     */
    public static void fillDistrictSpinner(final SurveyFormFragment fragment, final ArrayList list, final int selection) {
        final ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_layout, R.id.text, list);
        fragment.districtSpinner.setTitle(((ItemListModel)list.get(0)).getName());
        // The adapter is set before setSelection because the selection index refers to the
        // adapter's items.
        fragment.districtSpinner.setAdapter(adapter);
        fragment.districtSpinner.setSelection(selection);
        // The listener gets the same list plus the code 2; the other fill methods pass 0 for
        // state, 1 for taluka, 3 for village and 4 for survey number, so each spinner stays
        // distinguishable inside the shared listener class.
        fragment.districtSpinner.setOnItemSelectedListener(new LocationSpinnerListener(fragment, list, 2));
    }

    /**
     * Same pattern as fillDistrictSpinner for the survey number spinner, tagged with code 4 for
     * its listener.
     */
    public static void fillSurveyNoSpinner(final SurveyFormFragment fragment, final ArrayList list, final int selection) {
        final ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_layout, R.id.text, list);
        fragment.surveyNoSpinner.setTitle(((ItemListModel)list.get(0)).getName());
        fragment.surveyNoSpinner.setAdapter(adapter);
        fragment.surveyNoSpinner.setSelection(selection);
        fragment.surveyNoSpinner.setOnItemSelectedListener(new LocationSpinnerListener(fragment, list, 4));
    }

    /**
     * Same pattern for the state spinner, tagged 0; the list must hold at least one item because
     * of the title lookup.
     */
    public static void fillStateSpinner(final SurveyFormFragment fragment, final ArrayList list, final int selection) {
        final ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_layout, R.id.text, list);
        fragment.stateSpinner.setTitle(((ItemListModel)list.get(0)).getName());
        fragment.stateSpinner.setAdapter(adapter);
        fragment.stateSpinner.setSelection(selection);
        fragment.stateSpinner.setOnItemSelectedListener(new LocationSpinnerListener(fragment, list, 0));
    }

    /**
     * Unlike the other fill methods, this one also hides the progress layout and makes the scroll
     * view visible. Within this class it is the only place that sets scrollView to VISIBLE after
     * fetchStates hid it.
     */
    public static void fillTalukaSpinner(final SurveyFormFragment fragment, final ArrayList list, final int selection) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
        fragment.scrollView.setVisibility(View.VISIBLE);
        final ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_layout, R.id.text, list);
        fragment.talukaSpinner.setTitle(((ItemListModel)list.get(0)).getName());
        fragment.talukaSpinner.setAdapter(adapter);
        fragment.talukaSpinner.setSelection(selection);
        fragment.talukaSpinner.setOnItemSelectedListener(new LocationSpinnerListener(fragment, list, 1));
    }

    /**
     * Same pattern for the village spinner, tagged 3; it leaves progress and scroll visibility
     * unchanged.
     */
    public static void fillVillageSpinner(final SurveyFormFragment fragment, final ArrayList list, final int selection) {
        final ArrayAdapter adapter = new ArrayAdapter(fragment.activity, R.layout.spinner_layout, R.id.text, list);
        fragment.villageSpinner.setTitle(((ItemListModel)list.get(0)).getName());
        fragment.villageSpinner.setAdapter(adapter);
        fragment.villageSpinner.setSelection(selection);
        fragment.villageSpinner.setOnItemSelectedListener(new LocationSpinnerListener(fragment, list, 3));
    }

    /** Hides the form and shows an error view with a retry action. */
    public static void showError(final SurveyFormFragment fragment, final String message, final int retryStep) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.GONE);
        }
        fragment.scrollView.setVisibility(View.INVISIBLE);
        // The returned view is kept in loadingView so the next fetch can remove it through
        // removeLoadingView; retryStep goes into the RetryListener along with the fragment.
        fragment.loadingView = DialogHelper.showErrorView(fragment.activity, message, fragment.parentLayout, new RetryListener(retryStep, 10, fragment));
    }

    /**
     * Requests the districts of surveyModel.stateId, so the state id must already be set. The
     * request handle is stored so onDestroy can cancel it.
     */
    public static void fetchDistricts(final SurveyFormFragment fragment) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.VISIBLE);
        }
        // Clears any earlier error view first, so a retry does not leave the old error on screen
        // above the form.
        fragment.removeLoadingView();
        final HashMap hashMap = new HashMap();
        hashMap.put("state_id", fragment.surveyModel.stateId);
        // LocationCallback is tagged 1 here, 2 for villages and 0 for survey numbers, which keeps
        // the three responses apart.
        fragment.districtsRequest = ApiClient.request(ApiUrls.districtsUrl, hashMap, fragment.activity, new LocationCallback(fragment, 1));
    }

    /**
     * Sends all four chosen ids, state through village; an id not yet chosen goes into the map as
     * whatever surveyModel holds, since HashMap accepts null values.
     */
    public static void fetchSurveyNos(final SurveyFormFragment fragment) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.VISIBLE);
        }
        fragment.removeLoadingView();
        final HashMap hashMap = new HashMap();
        hashMap.put("state_id", fragment.surveyModel.stateId);
        hashMap.put("district_id", fragment.surveyModel.districtId);
        hashMap.put("taluka_id", fragment.surveyModel.talukaId);
        hashMap.put("village_id", fragment.surveyModel.villageId);
        fragment.surveyNosCall = ApiClient.request(ApiUrls.surveyNosUrl, hashMap, fragment.activity, new LocationCallback(fragment, 0));
    }

    /**
     * Requests talukas for the chosen state and district. It uses ListCallback tagged 1, while
     * fetchStates uses ListCallback tagged 0.
     */
    public static void fetchTalukas(final SurveyFormFragment fragment) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.VISIBLE);
        }
        fragment.removeLoadingView();
        final HashMap hashMap = new HashMap();
        hashMap.put("state_id", fragment.surveyModel.stateId);
        hashMap.put("district_id", fragment.surveyModel.districtId);
        fragment.talukasRequest = ApiClient.request(ApiUrls.talukasUrl, hashMap, fragment.activity, new ListCallback(fragment, 1));
    }

    /**
     * Requests villages for the chosen state, district and taluka; the handle is kept in
     * villagesRequest for cancellation in onDestroy.
     */
    public static void fetchVillages(final SurveyFormFragment fragment) {
        if (fragment.progressLayout != null) {
            fragment.progressLayout.setVisibility(View.VISIBLE);
        }
        fragment.removeLoadingView();
        final HashMap hashMap = new HashMap();
        hashMap.put("state_id", fragment.surveyModel.stateId);
        hashMap.put("district_id", fragment.surveyModel.districtId);
        hashMap.put("taluka_id", fragment.surveyModel.talukaId);
        fragment.villagesRequest = ApiClient.request(ApiUrls.villagesUrl, hashMap, fragment.activity, new LocationCallback(fragment, 2));
    }

    /**
     * Removes the error view once and nulls the field, so calling this again when no error is
     * shown does nothing.
     */
    public final void removeLoadingView() {
        final View loadingView = this.loadingView;
        if (loadingView != null) {
            this.parentLayout.removeView(loadingView);
            this.loadingView = null;
        }
    }

    /**
     * Starting point of the cascade. It hides the whole form by making the scroll view invisible
     * while states load, and sends an empty parameter map.
     */
    public final void fetchStates() {
        this.removeLoadingView();
        if (this.progressLayout != null) {
            this.progressLayout.setVisibility(View.VISIBLE);
        }
        this.scrollView.setVisibility(View.INVISIBLE);
        this.statesRequest = ApiClient.request(ApiUrls.statesUrl, new HashMap(), this.activity, new ListCallback(this, 0));
    }

    /**
     * Shows a cancellable progress dialog and downloads the sample report into the app's download
     * directory as sample.pdf. Each call writes to the same file name.
     */
    public final void downloadSampleReport() {
        final ProgressDialog dialog = new ProgressDialog(this.activity, R.style.ProgressDialogStyle);
        dialog.setMessage("Downloading Sample Report");
        // Style 1 is ProgressDialog.STYLE_HORIZONTAL; with setIndeterminate(true) it shows a
        // moving bar instead of a percentage.
        dialog.setProgressStyle(1);
        dialog.setIndeterminate(true);
        // -2 is DialogInterface.BUTTON_NEGATIVE, so Cancel appears as the negative button and is
        // handled by DialogClickListener.
        dialog.setButton(-2, "Cancel", new DialogClickListener(this, 0));
        dialog.setProgress(0);
        dialog.show();
        final String url = ApiUrls.sampleReportUrl;
        final File file = new File(AppUtils.getDownloadDirectory(this.activity), "sample.pdf");
        // The dialog is handed to the download callback together with the fragment.
        this.fileDownloader.download(url, file, false, new MergedCallback(19, this, dialog));
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so when the view is requested again the same
        // hierarchy is returned. Fields are bound and states are fetched only on the first call.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.survey_form_layout, viewGroup, false);
            this.activity = this.getActivity();
            final View rootView = this.rootView;
            // The model, downloader and lists are created here, so they are also reset only on the
            // first inflation.
            this.surveyModel = new SurveyModel();
            this.fileDownloader = new FileDownloader(this.activity);
            this.progressLayout = (RelativeLayout)rootView.findViewById(R.id.progress_layout);
            this.states = new ArrayList();
            this.districts = new ArrayList();
            this.talukas = new ArrayList();
            this.villages = new ArrayList();
            this.surveyNos = new ArrayList();
            this.parentLayout = (RelativeLayout)rootView.findViewById(R.id.parentLayout);
            this.scrollView = (ScrollView)rootView.findViewById(R.id.scrollView);
            this.sampleReportButton = (TextView)rootView.findViewById(R.id.sample_report_button);
            final LinearLayout linearLayout = (LinearLayout)rootView.findViewById(R.id.download_sample_report_button);
            final TextView textView = (TextView)rootView.findViewById(R.id.generate_report_button);
            final Button button = (Button)rootView.findViewById(R.id.continue_button);
            linearLayout.setOnClickListener(this);
            textView.setOnClickListener(this);
            button.setOnClickListener(this);
            this.sampleReportButton.setOnClickListener(this);
            this.stateLayout = (LinearLayout)rootView.findViewById(R.id.state_layout);
            this.districtLayout = (LinearLayout)rootView.findViewById(R.id.district_layout);
            this.talukaLayout = (LinearLayout)rootView.findViewById(R.id.taluka_layout);
            this.villageLayout = (LinearLayout)rootView.findViewById(R.id.village_layout);
            this.surveyNoLayout = (LinearLayout)rootView.findViewById(R.id.survey_no_layout);
            // The spinner and text ids differ from the field names: city is the district, area the
            // village, project the survey number, type the state and subcat the taluka.
            this.districtSpinner = (SearchableSpinner)rootView.findViewById(R.id.city_spinner);
            this.villageSpinner = (SearchableSpinner)rootView.findViewById(R.id.area_spinner);
            this.surveyNoSpinner = (SearchableSpinner)rootView.findViewById(R.id.project_spinner);
            this.stateSpinner = (SearchableSpinner)rootView.findViewById(R.id.type_spinner);
            this.talukaSpinner = (SearchableSpinner)rootView.findViewById(R.id.subcat_spinner);
            this.stateText = (TextView)rootView.findViewById(R.id.type_text);
            this.districtText = (TextView)rootView.findViewById(R.id.city_text);
            this.talukaText = (TextView)rootView.findViewById(R.id.subcat_text);
            this.villageText = (TextView)rootView.findViewById(R.id.area_text);
            this.surveyNoText = (TextView)rootView.findViewById(R.id.project_text);
            this.hintText = (TextView)rootView.findViewById(R.id.hint_text);
            this.sampleReportButton = (TextView)rootView.findViewById(R.id.sample_report_button);
            // Runs last because fetchStates touches progressLayout, scrollView and parentLayout,
            // which must already be bound.
            this.fetchStates();
        }
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        // Only the five requests that were actually started are cancelled; a field that is still
        // null was never issued.
        super.onDestroy();
        final ApiRequest statesRequest = this.statesRequest;
        if (statesRequest != null) {
            statesRequest.cancel();
        }
        final ApiRequest districtsRequest = this.districtsRequest;
        if (districtsRequest != null) {
            districtsRequest.cancel();
        }
        final ApiRequest talukasRequest = this.talukasRequest;
        if (talukasRequest != null) {
            talukasRequest.cancel();
        }
        final ApiRequest villagesRequest = this.villagesRequest;
        if (villagesRequest != null) {
            villagesRequest.cancel();
        }
        final ApiRequest surveyNosCall = this.surveyNosCall;
        if (surveyNosCall != null) {
            surveyNosCall.cancel();
        }
    }


    @Override
    public final void onClick(final View view) {
        int n = view.getId();
        switch (n) {
            // Checks the selections in cascade order: state, district, taluka, village, then
            // survey number. The first empty one shows a message naming that field and stops.
            // TextUtils.isEmpty treats both null and "" as empty.
            case R.id.continue_button:
                if (TextUtils.isEmpty(this.surveyModel.stateId)) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append(this.activity.getResources().getString(R.string.please_select_field));
                    sb.append(" ");
                    sb.append(this.activity.getResources().getString(R.string.select_state));
                    AppUtils.showMessage(this.activity, sb.toString());
                    return;
                }
                if (TextUtils.isEmpty(this.surveyModel.districtId)) {
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.activity.getResources().getString(R.string.please_select_field));
                    sb2.append(" ");
                    sb2.append(this.activity.getResources().getString(R.string.district));
                    AppUtils.showMessage(this.activity, sb2.toString());
                    return;
                }
                if (TextUtils.isEmpty(this.surveyModel.talukaId)) {
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append(this.activity.getResources().getString(R.string.please_select_field));
                    sb3.append(" ");
                    sb3.append(this.activity.getResources().getString(R.string.taluka));
                    AppUtils.showMessage(this.activity, sb3.toString());
                    return;
                }
                if (TextUtils.isEmpty(this.surveyModel.villageId)) {
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append(this.activity.getResources().getString(R.string.please_select_field));
                    sb4.append(" ");
                    sb4.append(this.activity.getResources().getString(R.string.village));
                    AppUtils.showMessage(this.activity, sb4.toString());
                    return;
                }
                if (TextUtils.isEmpty(this.surveyModel.surveyNo)) {
                    final StringBuilder sb5 = new StringBuilder();
                    sb5.append(this.activity.getResources().getString(R.string.please_select_field));
                    sb5.append(" ");
                    sb5.append(this.activity.getResources().getString(R.string.survey_no));
                    AppUtils.showMessage(this.activity, sb5.toString());
                    return;
                }
                // A logged-in user goes straight to ConfirmOrderActivity with the model as an
                // extra. Otherwise the model and that activity's canonical class name are bundled
                // for MainActivity.startGoogleLogin.
                if (AppUtils.isLoggedIn(this.activity)) {
                    final Intent intent = new Intent(this.activity, ConfirmOrderActivity.class);
                    intent.putExtra("survey_model", this.surveyModel);
                    this.startActivity(intent);
                    return;
                }
                final Bundle arguments = new Bundle();
                arguments.putSerializable("survey_model", this.surveyModel);
                arguments.putString("open_activity", ConfirmOrderActivity.class.getCanonicalName());
                ((MainActivity)this.activity).startGoogleLogin(arguments);
                return;
            case R.id.download_sample_report_button:
                this.downloadSampleReport();
                return;
            case R.id.generate_report_button:
                // Switches the host's landFragment pager to page index 2 instead of opening a new
                // screen.
                n = 2;
                ((MainActivity)this.activity).landFragment.viewPager.setCurrentItem(n);
                return;
            case R.id.sample_report_button:
                // Follows the same login gate as the continue button, but targets ReportByMap and
                // passes no survey model.
                if (AppUtils.isLoggedIn(this.activity)) {
                    this.startActivity(new Intent(this.activity, ReportByMap.class));
                    return;
                }
                final Bundle arguments2 = new Bundle();
                arguments2.putString("open_activity", ReportByMap.class.getCanonicalName());
                ((MainActivity)this.activity).startGoogleLogin(arguments2);
                return;
            default:
                break;
        }
    }


    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        // Request code 1 starts the sample-report download again; any other code is ignored.
        if (n == 1) {
            this.downloadSampleReport();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Hides the hint on every resume; hintText is bound in onCreateView, which runs before
        // onResume.
        this.hintText.setVisibility(View.GONE);
    }
}
