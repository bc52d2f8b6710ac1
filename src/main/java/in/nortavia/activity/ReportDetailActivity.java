/*
 * Shows one report's survey details and manages its PDF; the report arrives as a serialized
 * ReportListModel in the "report_model" extra. onCreate fills the text views in one of two layouts
 * depending on whether the survey has coordinates, and marks whether the PDF is already on disk.
 * It then restores cached geometry from shared preferences or fetches the report through
 * loadReportDetails. The name from buildPdfFileName is the key for the download, open and share
 * paths, so all three find the same file. downloadOrOpenPdf sets pdfPending, which makes
 * onBackPressed ask for confirmation. onDestroy cancels any running download and request.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import params.ParamsBuilder;
import in.nortavia.util.AppUtils;
import network.ApiRequest;
import in.nortavia.R;
import in.nortavia.model.ReportListModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppLogger;
import in.nortavia.util.FileDownloader;
import api.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ReportDetailActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    /**
     * Self-reference passed as the Context to helpers, listeners and network calls.
     */
    public final ReportDetailActivity activity;
    public ImageView statusIcon;
    public TextView latitudeText, longitudeText, downloadLabel;
    public FileDownloader pdfDownloader;
    public ReportListModel report;
    public LinearLayout coordsLayout, noGeoLayout, surveyNoLayout, surveyNoRow;
    public LinearLayout downloadLayout, shareLayout, reissueLayout;
    public RelativeLayout mapContainer;
    public RelativeLayout errorLayout;
    /**
     * Held so onDestroy can cancel the report request while it is still running.
     */
    public ApiRequest request;
    public ProgressBar progressBar, loadingProgress, detailProgress;
    public RelativeLayout loadingLayout;
    public View mapView;
    /**
     * Becomes true when a PDF download starts; while it is true, a back press shows a confirmation
     * dialog instead of leaving.
     */
    public boolean pdfPending;

    public ReportDetailActivity() {
        new ArrayList<>();
        activity = this;
        pdfPending = false;
    }

    /**
     * Opens the issue page only when ApiClient reports internet access; otherwise the tap has no
     * effect here.
     */
    public void reportIssue(View v) {
        if (ApiClient.hasInternetAccess(activity)) {
            Intent intent = new Intent(activity, ReportIssueActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Requests REPORT_URL with action REPORT and this report's id, and delivers the result to
     * ActivityCallbacks in mode 2. The error layout is hidden and any existing map view is
     * detached first, so a retry does not keep showing the old error or map while it loads.
     */
    public final void loadReportDetails() {
        errorLayout.setVisibility(View.GONE);
        // mapView and detailProgress are null-checked because this can run before either has a
        // value.
        if (mapView != null) {
            mapContainer.removeView(mapView);
        }
        if (detailProgress != null) {
            detailProgress.setVisibility(View.VISIBLE);
        }
        HashMap params = ParamsBuilder.mapOf("action", "REPORT");
        // The returned request is kept in a field so onDestroy can cancel it.
        params.put("report_id", report.getId());
        request = ApiClient.sendRequest(ApiUrls.REPORT_URL, params,
                activity, new ActivityCallbacks(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // During a download the user must confirm leaving. Listener modes 1 and 0 handle the
        // dialog's two buttons, and super.onBackPressed is not called on this path.
        if (pdfPending) {
            ReportDetailDialogListener callbacks = new ReportDetailDialogListener(this, 1);
            ReportDetailDialogListener dialogCallbacks = new ReportDetailDialogListener(this, 0);

            AppUtils.showAlertDialog(activity, true, null, getString(R.string.laws_requirement_alert_message),
                    getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no),
                    callbacks, dialogCallbacks);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_report_detail);
        Intent intent = getIntent();
        // Everything below reads report.getSurveyModel() without a null check, so this extra must
        // be present.
        report = (ReportListModel) intent.getSerializableExtra("report_model");
        pdfDownloader = new FileDownloader(activity);
        statusIcon = (ImageView) findViewById(R.id.iv_download_indicator);
        progressBar = (ProgressBar) findViewById(R.id.pb_download_shapefile);
        loadingProgress = (ProgressBar) findViewById(R.id.pb_report_loading);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_report_download);
        downloadLabel = (TextView) findViewById(R.id.tv_download_label);
        errorLayout = (RelativeLayout) findViewById(R.id.rl_report_error);
        detailProgress = (ProgressBar) findViewById(R.id.pb_report_detail);
        noGeoLayout = (LinearLayout) findViewById(R.id.ll_survey_no_only);
        longitudeText = (TextView) findViewById(R.id.tv_lon);
        latitudeText = (TextView) findViewById(R.id.tv_lat);
        coordsLayout = (LinearLayout) findViewById(R.id.ll_coordinates);
        surveyNoLayout = (LinearLayout) findViewById(R.id.ll_survey_number);
        surveyNoRow = (LinearLayout) findViewById(R.id.ll_survey_no_row);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_report_detail);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_map_report);
        mapContainer = (RelativeLayout) findViewById(R.id.ll_fragment_map);
        TextView mapLabel = (TextView) findViewById(R.id.tv_map_label);
        downloadLayout = (LinearLayout) findViewById(R.id.ll_download_icon);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_icon);
        reissueLayout = (LinearLayout) findViewById(R.id.ll_reissue_icon);
        TextView surveyNoText = (TextView) findViewById(R.id.tv_survey_number);
        TextView villageText = (TextView) findViewById(R.id.tv_village_name);
        TextView talukaText = (TextView) findViewById(R.id.tv_taluka_name);
        TextView districtText = (TextView) findViewById(R.id.tv_district_name);
        TextView stateText = (TextView) findViewById(R.id.tv_state_name);
        // The survey counts as location-less only when both coordinates are null. In that case the
        // survey-number-only block is shown and the coordinates are hidden. If just one coordinate
        // is null, the else branch runs.
        if ((report.getSurveyModel().surveyLat == null) && (report.getSurveyModel().surveyLon == null)) {
            getSupportActionBar().setTitle(getResources().getString(R.string.survey_details) + report.getSurveyModel().surveyNo);
            noGeoLayout.setVisibility(View.VISIBLE);
            coordsLayout.setVisibility(View.GONE);
            surveyNoText.setText(report.getSurveyModel().surveyNo);
            villageText.setText(report.getSurveyModel().villageName);
            talukaText.setText(report.getSurveyModel().talukaName);
            districtText.setText(report.getSurveyModel().districtName);
            stateText.setText(report.getSurveyModel().stateName);
        } else {
            // With coordinates, the survey number row appears only when a number is present.
            // Without one, the title is not set here.
            if (!TextUtils.isEmpty(report.getSurveyModel().surveyNo)) {
                getSupportActionBar().setTitle(getResources().getString(R.string.survey_details) + report.getSurveyModel().surveyNo);
                surveyNoLayout.setVisibility(View.VISIBLE);
                surveyNoRow.setVisibility(View.VISIBLE);
                surveyNoText.setText(report.getSurveyModel().surveyNo);
            } else {
                surveyNoLayout.setVisibility(View.GONE);
                surveyNoRow.setVisibility(View.GONE);
            }
            coordsLayout.setVisibility(View.VISIBLE);
            // Formatted to four decimals with the default locale, so 18.520431 is shown as
            // "18.5204".
            latitudeText.setText((String.format("%.4f", report.getSurveyModel().surveyLat)));
            longitudeText.setText((String.format("%.4f", report.getSurveyModel().surveyLon)));
            villageText.setText(report.getSurveyModel().villageName);
            talukaText.setText(report.getSurveyModel().talukaName);
            districtText.setText(report.getSurveyModel().districtName);
            stateText.setText(report.getSurveyModel().stateName);
        }

        // A non-null result means the PDF for this report's file name is already saved, and the
        // label switches from the download prompt to the other message. Both branches show the
        // status icon and hide the loading layout.
        if (pdfDownloader.findDownloadedFile(buildPdfFileName()) != null) {
            statusIcon.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            downloadLabel.setText(R.string.download_shape_file_msg);
            loadingProgress.setVisibility(View.GONE);
        } else {
            statusIcon.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            downloadLabel.setText(R.string.download_pdf_msg);
        }

        // Modes 0, 1 and 2 select the download, share and reissue actions in
        // ReportDetailClickListener.
        downloadLayout.setOnClickListener(new ReportDetailClickListener(this, 0));
        shareLayout.setOnClickListener(new ReportDetailClickListener(this, 1));
        reissueLayout.setOnClickListener(new ReportDetailClickListener(this, 2));

        // Geometry is cached per report under "survey_geometry" plus the report id, in the private
        // "MySP" preferences. The same key is read twice: once for the value and once for the
        // emptiness check.
        String geometryKey = "survey_geometry" + report.getId();
        String geometry = activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString(geometryKey, null);
        String checkKey = "survey_geometry" + report.getId();
        // A missing or empty cache entry triggers a network fetch. Otherwise the cached JSON must
        // hold "survey" and "compound" arrays, which are stored on the report as JSON strings.
        if (TextUtils.isEmpty(activity.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString(checkKey, null))) {
            loadReportDetails();
        } else {
            try {
                JSONObject geometryObject = new JSONObject(geometry);
                report.setMapDetails(geometryObject.getJSONArray("survey").toString());
                report.setCompound(geometryObject.getJSONArray("compound").toString());
            } catch (Exception e) {
                loadReportDetails();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both the PDF task and the report request are cancelled, so neither keeps running after
        // this screen is destroyed.
        AsyncTask task = pdfDownloader.downloadTask;
        if (task != null) {
            task.cancel(true);
        }
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_report_detail, menu);
        // The measurement item is always hidden and the shape-file item always shown, whatever the
        // menu resource sets.
        MenuItem shapeFileItem = menu.findItem(R.id.item_shape_file);
        menu.findItem(R.id.item_measurement).setVisible(false);
        shapeFileItem.setVisible(true);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow goes through onBackPressed, so the download confirmation applies to it
        // as well.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.item_shape_file) {
            // Both lookups use the same file name, so pdfFile is non-null whenever fileExists is
            // true. pdfFile.exists() below checks the disk again just before sharing.
            File pdfFile = pdfDownloader.findDownloadedFile(buildPdfFileName());

            boolean fileExists = pdfDownloader.findDownloadedFile(buildPdfFileName()) != null;
            if (fileExists) {
                String text, subject;
                SurveyModel surveyModel = report.getSurveyModel();
                // The three share texts follow the three display cases: no coordinates,
                // coordinates with a survey number, and coordinates without one. The argument
                // order must match the placeholders in each string resource.
                if ((surveyModel.surveyLat == null) && (surveyModel.surveyLon == null)) {

                    text = String.format(
                            getString(R.string.share_report_text_no_location),
                            surveyModel.surveyNo, surveyModel.villageName,
                            surveyModel.districtName, surveyModel.stateName,
                            getString(R.string.app_name), AppLogger.getShareLink(activity));

                    subject = String.format(getString(R.string.share_report_subject_no_location),
                            surveyModel.surveyNo, surveyModel.villageName);
                } else {
                    if (!TextUtils.isEmpty(surveyModel.surveyNo)) {
                        text = String.format(getString(R.string.share_report_text_location_detail),
                                surveyModel.surveyNo, surveyModel.villageName,
                                surveyModel.districtName, surveyModel.stateName,
                                String.format("%.4f", surveyModel.surveyLat),
                                String.format("%.4f", surveyModel.surveyLon),
                                AppLogger.getShareLink(activity), getString(R.string.app_name));

                        subject = String.format(getString(R.string.share_report_subject_location_detail),
                                surveyModel.surveyNo, surveyModel.villageName,
                                String.format("%.4f", surveyModel.surveyLat),
                                String.format("%.4f", surveyModel.surveyLon));
                    } else {
                        text = String.format(getString(R.string.share_report_text_village_location_detail),
                                surveyModel.villageName, surveyModel.districtName,
                                surveyModel.stateName, String.format("%.4f", surveyModel.surveyLat),
                                String.format("%.4f", surveyModel.surveyLon),
                                getString(R.string.app_name), AppLogger.getShareLink(activity));

                        subject = String.format(getString(R.string.share_report_subject_village_location_detail),
                                surveyModel.villageName,
                                String.format("%.4f", surveyModel.surveyLat),
                                String.format("%.4f", surveyModel.surveyLon));
                    }
                }

                // The PDF is shared through a content URI from FileProvider. Its authority is the
                // package name plus ".provider", which must match the provider the app declares.
                Intent intent = new Intent(Intent.ACTION_SEND);
                // If the file is gone by this point, no chooser opens and nothing is shown.
                if (pdfFile.exists()) {
                    intent.setType("application/pdf");

                    Uri uri = FileProvider.getUriForFile(activity,
                            (activity.getApplicationContext().getPackageName() + ".provider"), pdfFile);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, text);

                    activity.startActivity(Intent.createChooser(intent, "Share Report"));
                }
            } else {
                // Without a saved PDF, this menu action starts the download instead of sharing.
                // Sharing happens only when the item is picked again after the file exists.
                AppUtils.showToast(activity, getString(R.string.download_pdf_for_report_msg));
                downloadOrOpenPdf();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the PDF if it is already saved. Otherwise it marks a download as pending and fetches
     * action=REPORT_PDF for this report into the app's download directory under
     * buildPdfFileName(), reporting to ReportDownloadListener. For example, report 42 gives
     * REPORT_URL + "?action=REPORT_PDF&report_id=42".
     */
    public final void downloadOrOpenPdf() {
        File pdfFileName = pdfDownloader.findDownloadedFile(buildPdfFileName());
        if (pdfFileName == null) {
            // Set before the download starts, so a back press during the download asks for
            // confirmation.
            pdfPending = true;
            String pdfFilePrefix = buildPdfFileName();
            File pdfFile = new File(AppUtils.getDownloadDir(activity), pdfFilePrefix);
            String pdfUrl = ApiUrls.REPORT_URL + "?action=REPORT_PDF&report_id=" + report.getId();
            pdfDownloader.download(pdfUrl, pdfFile, pdfPending, new ReportDownloadListener(this));
        } else {
            AppUtils.openFile(pdfFileName, activity);
        }
    }

    /**
     * With both coordinates, the name is "Survey_" plus the survey number if present, then
     * latitude, longitude and id. Otherwise it is survey number, village, taluka, district, state
     * and id. Every character outside a-z, A-Z and 0-9 becomes "_" before ".pdf" is appended. For
     * example, lat 18.5, lon 73.25, no number and id 42 give "Survey_18_5_73_25_42.pdf".
     */
    public final String buildPdfFileName() {
        return (((report.getSurveyModel().surveyLat != null) && (report.getSurveyModel().surveyLon != null)) ? (TextUtils.isEmpty(report.getSurveyModel().surveyNo) ?
        "Survey_" + report.getSurveyModel().surveyLat + "_" + report.getSurveyModel().surveyLon + "_" + report.getId()
        : "Survey_" + report.getSurveyModel().surveyNo + "_" + report.getSurveyModel().surveyLat + "_" + report.getSurveyModel().surveyLon + "_" + report.getId())
        : "Survey_" + report.getSurveyModel().surveyNo + "_" + report.getSurveyModel().villageName + "_"
                + report.getSurveyModel().talukaName + "_" + report.getSurveyModel().districtName + "_"
                + report.getSurveyModel().stateName + "_" + report.getId()).replaceAll("[^a-zA-Z0-9]", "_") + ".pdf";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only when request 1010 returns RESULT_OK.
        if (requestCode == 1010
                && resultCode == Activity.RESULT_OK) {
            data.getBooleanExtra("is_shortlist_changed", false);
        }
    }
}
