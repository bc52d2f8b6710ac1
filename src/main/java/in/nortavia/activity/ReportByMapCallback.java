/*
 * Handles the reply to the by-location survey request sent from ReportByMap. Each path dismisses
 * the activity's progress dialog when one exists. A reply whose isSurvey flag is true opens
 * ConfirmOrderActivity with a new SurveyModel holding the selected coordinates. A false flag, a
 * malformed reply, an error or a network failure shows a message instead.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.content.Intent;

import network.ApiCallback;

import in.nortavia.R;
import in.nortavia.model.SurveyModel;

import org.json.JSONObject;

import in.nortavia.util.AppUtils;

public final class ReportByMapCallback implements ApiCallback {

    public final ReportByMap activity;

    public ReportByMapCallback(ReportByMap activity) {
        this.activity = activity;
    }

    @Override
    public final void onError() {
        ReportByMap activity = this.activity;
        android.content.Context context = activity.activity;
        AppUtils.showMessage(context, "Something went wrong Please try again.");
        // progressDialog is created lazily by the click listener before the request, so the null
        // check covers any case where it was never built.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onNetworkError() {
        ReportByMap activity = this.activity;
        AppUtils.showMessage(activity.activity, activity.getString(R.string.check_connection));
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResponse(String response) {
        ReportByMap activity = this.activity;
        // Dismissed before parsing, so it closes whatever the reply holds.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        try {
            JSONObject object = new JSONObject(response);
            // getBoolean throws when the key is missing or is not a boolean, which sends the flow
            // to the catch block with the generic message.
            if (object.getBoolean("isSurvey")) {
                SurveyModel surveyModel = new SurveyModel();
                // Coordinates are read from selectedLatLng as it is when the reply arrives, not as
                // it was when the request was sent.
                surveyModel.surveyLat = activity.selectedLatLng.latitude;
                surveyModel.surveyLon = activity.selectedLatLng.longitude;
                Intent intent = new Intent(activity.activity, ConfirmOrderActivity.class);
                // The model and the FROM_LAT_LON flag are the only extras given to the confirm
                // screen.
                intent.putExtra("survey_model", surveyModel);
                intent.putExtra("FROM_LAT_LON", true);
                activity.startActivity(intent);
            } else {
                AppUtils.showMessage(activity.activity, "Survey not available please try another location");
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.content.Context context = activity.activity;
            AppUtils.showMessage(context, "Something went wrong Please try again.");
            Dialog dialog2 = activity.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
        }
    }
}
