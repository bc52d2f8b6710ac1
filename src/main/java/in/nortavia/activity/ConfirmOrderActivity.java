/*
 * Confirms and pays for an order, which is either a bulk credit plan passed in the intent or a
 * single report for a survey location. For a single report it asks the plan service for plans,
 * adds a checkable row for each plan, and compares the total of the selected plans with the user's
 * credit balance. openPaymentGateway hands off to the gateway screen under request code 1001,
 * while submitPayment with PAYMENT_CREDIT pays from credit. The resulting transaction is then
 * queried for report status, and isPaymentInProgress blocks back navigation until a success,
 * failure or error reply arrives. Pending requests are held in fields and cancelled in onDestroy,
 * and the raw order response is saved with instance state.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import api.ApiClient;
import com.google.android.material.snackbar.Snackbar;
import callbacks.MergedCallback;
import in.nortavia.R;
import in.nortavia.model.PlanModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;
import network.ApiRequest;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import widget.ConstraintMarker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements network.PaymentScreen, so payment replies come back through onPaymentResponse and
 * onPaymentError.
 */
public class ConfirmOrderActivity extends BaseActivity implements network.PaymentScreen {
    public Button primaryButton;
    public Button secondaryButton;
    public Button closeButton;
    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    public LinearLayout contentLayout;
    public TextView totalText;
    public TextView creditLabel;
    public TextView statusView;
    public CardView creditCard;
    public TextView amountText;
    public SurveyModel surveyModel;
    /**
     * Comes from the order details, or later from a payment reply, and is compared with totalPrice
     * to choose between the credit display and the amount display.
     */
    public int creditBalance;
    /**
     * Sum of the prices of every selected plan; updateTotalPrice rebuilds it from zero each time
     * it runs.
     */
    public long totalPrice;
    public String bulkPlanId;
    public final ConfirmOrderActivity owner = this;
    public boolean isPurchased = false;
    public LinearLayout planContainer;
    /**
     * Raw list of PlanModel that parseOrderDetails replaces wholesale; each entry's selected flag
     * drives both the total and the ids sent with a credit payment.
     */
    public List plans = new ArrayList<>();
    public boolean isFromLatLon;
    public LinearLayout latLonLayout;
    public LinearLayout surveyLayout;
    public boolean isBulkPlan;
    public View messageView;
    public PlanModel selectedBulkPlan;
    public Dialog dialog;
    /**
     * Set when a payment or status call is sent, and cleared by a success, failure or error reply;
     * while it is true, back navigation only shows a warning.
     */
    public boolean isPaymentInProgress = false;
    /**
     * Main-thread handler that schedules the delayed status re-check while a report is pending.
     */
    public final Handler handler = new Handler();
    public Snackbar loadingHandle;
    public boolean isLoading = false;
    public ApiRequest orderRequest;
    /**
     * Raw order-details JSON; when it is non-null it is saved with instance state and parsed again
     * on restore.
     */
    public String orderDetailsResponse = null;
    public ApiRequest paymentRequest;
    public ApiRequest statusRequest;
    public static final int DEFAULT_FLAG = 0;

    /**
     * Request code 1001 must match the check in onActivityResult; the survey model is added only
     * for single-report orders, because only that branch of onCreate sets it.
     */
    public final void openPaymentGateway() {
        Intent intent = new Intent(owner, PaymentGatewayActivity.class);
        intent.putExtra("fromBulkPlan", isBulkPlan);
        intent.putExtra("intent_bulk_plan_id", bulkPlanId);
        if (!isBulkPlan) {
            intent.putExtra("survey_model", surveyModel);
        }
        startActivityForResult(intent, 1001);
    }

    /**
     * Sends either a credit payment for the selected plans or a report-status query for a
     * transaction. The screen switches to the status view first, so the order content stays hidden
     * until a reply restores it.
     */
    public final void submitPayment(String action, String transactionId) {
        // Closes any confirm dialog still showing so it does not sit above the status view.
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        hideLoading();
        // Set before the request goes out, so back navigation stays blocked for the whole round
        // trip.
        isPaymentInProgress = true;
        statusView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        View view = progressBar;
        if(view != null){
            view.setVisibility(View.VISIBLE);
        }
        HashMap hashMap = new HashMap<>();
        if (action.equalsIgnoreCase("PAYMENT_CREDIT")) {
            hashMap.put("action", "PAYMENT_CREDIT");
            hashMap.put("purchase_product", "REPORT");
            // Comma-joined ids of the selected plans, for example "3,7"; the string is empty when
            // nothing is selected.
            hashMap.put("report_plans", getSelectedPlanIds());
            try {
                JsonObject input = new JsonObject();
                // When both coordinates are present, the location is sent as lat and lon;
                // otherwise the administrative ids, names and survey number are sent, all as JSON
                // text under the input key.
                if (surveyModel.surveyLat != null && surveyModel.surveyLon != null) {
                    input.addProperty("is_lat_lon", "true");
                    input.addProperty("lat", "" + surveyModel.surveyLat);
                    input.addProperty("lon", "" + surveyModel.surveyLon);
                } else {
                    input.addProperty("is_lat_lon", "false");
                    input.addProperty("state_id", surveyModel.stateId);
                    input.addProperty("district_id", surveyModel.districtId);
                    input.addProperty("taluka_id", surveyModel.talukaId);
                    input.addProperty("village_id", surveyModel.villageId);

                    input.addProperty("state_name", surveyModel.stateName);
                    input.addProperty("district_name", surveyModel.districtName);
                    input.addProperty("taluka_name", surveyModel.talukaName);
                    input.addProperty("village_name", surveyModel.villageName);
                    input.addProperty("survey_no", surveyModel.surveyNo);
                }
                hashMap.put("input", input.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("GET_REPORT_STATUS")) {
            hashMap.put("action", "GET_REPORT_STATUS");
            hashMap.put("transaction_id", transactionId);
        }
        // The transaction id and the action travel with the callback object, and onPaymentResponse
        // falls back to that id when the reply carries none.
        paymentRequest = ApiClient.sendRequest(ApiUrls.PAYMENT_URL, hashMap, owner, new network.Triple(this, transactionId, action));
    }

    /**
     * Sends any payment action for a transaction through the same status-view path as
     * submitPayment, but stores the request in statusRequest and uses a MergedCallback built with
     * the action.
     */
    public final void submitTransactionAction(String action, String transactionId) {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        hideLoading();
        isPaymentInProgress = true;
        // The status text is reset here, unlike in submitPayment, so a stale message is not shown
        // while waiting.
        statusView.setText("Please wait..");
        statusView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        View view = progressBar;
        if(view != null){
            view.setVisibility(View.VISIBLE);
        }
        HashMap hashMap = new HashMap<>();
        hashMap.put("action", action);
        hashMap.put("transaction_id", transactionId);

        statusRequest = ApiClient.sendRequest(ApiUrls.PAYMENT_URL,
                                              hashMap,
                                              owner,
                                              new MergedCallback(14, this, action));
    }

    /**
     * Requests the single-report plans for the current survey; the content stays hidden, and any
     * earlier error view is removed so retries do not stack error views.
     */
    public final void fetchSinglePlan() {
        contentLayout.setVisibility(View.GONE);
        View view = progressBar;
        if(view != null){
            view.setVisibility(View.VISIBLE);
        }
        if (messageView != null) {
            rootLayout.removeView(messageView);
        }
        contentLayout.setVisibility(View.GONE);
        HashMap hashMap = new HashMap<>();
        hashMap.put("action", "GET_SINGLE_PLAN");
        // Location fields are sent only for survey-number orders; a lat/lon order sends just the
        // action.
        if (!isFromLatLon) {
            hashMap.put("state_id", surveyModel.stateId);
            hashMap.put("district_id", surveyModel.districtId);
            hashMap.put("taluka_id", surveyModel.talukaId);
            hashMap.put("village_id", surveyModel.villageId);
            hashMap.put("survey_no", surveyModel.surveyNo);
        }
        // Stored so onDestroy can cancel it if the screen closes before the reply.
        orderRequest = ApiClient.sendRequest(ApiUrls.PLAN_URL, hashMap, owner, new ScreenCallbacks(this, 25));
    }

    /**
     * Handles the gateway result: only request code 1001 together with RESULT_OK is acted on, and
     * any other result is ignored without a message.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Objects.toString(intent);
        super.onActivityResult(i, i2, intent);
        if (i == 1001) {
            if (i2 == RESULT_OK) {
                // The gateway reports success through this extra; a missing extra counts as
                // failure and shows the payment-failed message.
                if (intent.getBooleanExtra("intent_is_payment_success", false)) {
                    final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                    Bundle bundle = new Bundle();

                    // The first-purchase event fires only while the purchased flag is absent; the
                    // flag is written just below, so later purchases log only total_pch.
                    if (!getSharedPreferences("nortavia", 0).contains("is_purchased_key")) {
                        instance.logEvent("pch", bundle);
                    }

                    instance.logEvent("total_pch", bundle);

                    SharedPreferences preferences = getSharedPreferences("nortavia", 0);

                    if (!preferences.contains("is_purchased_key")) {
                        preferences.edit().putBoolean("is_purchased_key", true).apply();
                    }

                    // Bulk orders end here: the credit amount from the gateway goes to the success
                    // screen and this screen finishes, with no report status query.
                    if (this.isBulkPlan) {
                        String stringExtra = intent.getStringExtra("intent_credit_balance");
                        Intent intent2  = new Intent(this.owner, PaymentSuccessfullActvity.class);
                        intent2.putExtra("fromBulkPlan", true);
                        intent2.putExtra("added_credit", stringExtra);
                        startActivity(intent2);
                        finish();
                        return;
                    }

                    // Single-report orders show the gateway's status message, then ask the server
                    // for the report status using the returned transaction id.
                    String stringExtra2 = intent.getStringExtra("INTENT_TRANSACTION_ID");
                    String stringExtra3 = intent.getStringExtra("INTENT_REPORT_STATUS_MESSAGE");

                    statusView.setText(stringExtra3);
                    submitPayment("GET_REPORT_STATUS", stringExtra2);
                    return;
                }
                AppUtils.showMessage(this.owner, getString(R.string.payment_failed));
                return;
            }
        }
    }

   @Override
    public final void onBackPressed() {
        // Leaving would destroy the screen and cancel the pending requests, so back navigation is
        // refused with a warning until the flag clears.
        if(!isPaymentInProgress) {
            super.onBackPressed();
        } else {
            AppUtils.showWarning(this.owner, this.getResources().getString(R.string.wait_for_result));
        }
    }

    /**
     * Reads the order kind from the intent and fills either the bulk plan card or the survey card.
     * Only single-report orders fetch plans, and only when no saved response is there to restore.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.layout_confirm_order);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.confirm_order));
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        CardView bulkPlanCard = (CardView) findViewById(R.id.bulk_plan_layout);
        creditCard = (CardView) findViewById(R.id.card_buy_credits);
        CardView surveyCard = (CardView) findViewById(R.id.single_plan_layout);
        amountText = (TextView) findViewById(R.id.amount);
        totalText = (TextView) findViewById(R.id.total_view);
        planContainer = (LinearLayout) findViewById(R.id.plan_container);
        primaryButton = (Button) findViewById(R.id.btn_secondary);
        secondaryButton = (Button) findViewById(R.id.btn_primary);
        creditLabel = (TextView) findViewById(R.id.available_credits);
        statusView = (TextView) findViewById(R.id.status);
        latLonLayout = (LinearLayout) findViewById(R.id.lat_lon_layout);
        surveyLayout = (LinearLayout) findViewById(R.id.survey_no_layout);
        closeButton = (Button) findViewById(R.id.btn_close);
        this.isBulkPlan = getIntent().getBooleanExtra("fromBulkPlan", false);
        if (isBulkPlan) {
            surveyCard.setVisibility(View.GONE);
            bulkPlanCard.setVisibility(View.VISIBLE);
            TextView tvCredits = (TextView) findViewById(R.id.credits);
            creditLabel.setVisibility(View.GONE);
            // A bulk order requires the bulk_plan_model extra; its id becomes bulkPlanId for the
            // gateway, and its credit count and price fill the card.
            selectedBulkPlan = (PlanModel) getIntent().getSerializableExtra("bulk_plan_model");
            bulkPlanId = selectedBulkPlan.getId();
            tvCredits.setText(selectedBulkPlan.getCredit());
              amountText.setText(getResources().getString(R.string.amount) + selectedBulkPlan.getPlan_price());
              creditCard.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
        } else {
            this.isFromLatLon = getIntent().getBooleanExtra("FROM_LAT_LON", false);
            surveyCard.setVisibility(View.VISIBLE);
              bulkPlanCard.setVisibility(View.GONE);
            surveyModel = (SurveyModel) getIntent().getSerializableExtra("survey_model");
            // Survey-number orders show the five place fields, each prefixed with " : ". Lat/lon
            // orders show the coordinates to four decimals, so 18.52043 becomes ": 18.5204".
            if (!isFromLatLon) {
                surveyLayout.setVisibility(View.VISIBLE);
                latLonLayout.setVisibility(View.GONE);
                TextView surveyNoView = (TextView) findViewById(R.id.survey_no);
                TextView villageView = (TextView) findViewById(R.id.village);
                TextView talukaView = (TextView) findViewById(R.id.taluka);
                TextView districtView = (TextView)findViewById(R.id.district);
                TextView stateView = (TextView)findViewById(R.id.state);

                surveyNoView.setText(" : " + surveyModel.surveyNo);
                  villageView.setText(" : " + surveyModel.villageName);
                talukaView.setText(" : " + surveyModel.talukaName);
                  districtView.setText(" : " + surveyModel.districtName);
                  stateView.setText(" : " + surveyModel.stateName);
            } else {
                surveyLayout.setVisibility(View.GONE);
                latLonLayout.setVisibility(View.VISIBLE);
                TextView latView = (TextView)findViewById(R.id.lat);
                TextView lonView = (TextView)findViewById(R.id.lon);
                Double lat = surveyModel.surveyLat;
                latView.setText(": " + String.format("%.4f", lat.doubleValue()));
                Double lon = surveyModel.surveyLon;
                lonView.setText(": " + String.format("%.4f", lon.doubleValue()));
            }

            // When a saved order_details_response is present, onRestoreInstanceState parses it
            // after onCreate, so no fetch is made here.
            if (bundle == null || !bundle.containsKey("order_details_response")) {
                fetchSinglePlan();
            }
        }

        // Both buttons share one listener class, which tells them apart by its second argument.
        primaryButton.setOnClickListener(new ConfirmOrderClickListener(this, 0));
        secondaryButton.setOnClickListener(new ConfirmOrderClickListener(this, 1));
    }

    /**
     * Cancels each of the three held requests that exists and is not already cancelled.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiRequest cancellable = this.orderRequest;
        if (cancellable != null && !cancellable.isCanceled()) {
            orderRequest.cancel();
        }
        ApiRequest cancellable2 = this.paymentRequest;
        if (cancellable2 != null && !cancellable2.isCanceled()) {
            paymentRequest.cancel();
        }
        ApiRequest cancellable3 = this.statusRequest;
        if (cancellable3 != null && !cancellable3.isCanceled()) {
            statusRequest.cancel();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Selecting this menu id goes through onBackPressed, so the toolbar button is also blocked
        // during a payment.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Parses the saved response again with the restoring flag set, which rebuilds plans and totals
     * without showing the already-purchased dialog a second time.
     */
    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        if (bundle.containsKey("order_details_response")) {
            String string = bundle.getString("order_details_response");
            this.orderDetailsResponse = string;
            parseOrderDetails(string, true);
        }
        super.onRestoreInstanceState(bundle);
    }

    /**
     * Only the raw response is stored; plans and totals are rebuilt by parsing it, and choices the
     * user made among optional plans are not saved.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.orderDetailsResponse != null) {
            bundle.putString("order_details_response", this.orderDetailsResponse);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public final String getSelectedPlanIds() {
        String str = "";
        for (int i = 0; i < plans.size(); i++) {
            if (((PlanModel)plans.get(i)).isSelected()) {
                // The first match starts the string and each later one is prefixed with a comma,
                // so there is no leading or trailing separator.
                if (str.length() == 0) {
                    str = ((PlanModel)plans.get(i)).getId();
                } else {
                    str = str + "," + ((PlanModel)plans.get(i)).getId();
                }
            }
        }
        return str;
    }

    /**
     * Reverses the status view: the content is shown and the status text and progress bar are
     * hidden.
     */
    public final void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
        View view = progressBar;
        if(view != null){
            view.setVisibility(View.GONE);
        }
     }

    /**
     * Dismisses the loading bar only if the snackbar manager still holds it as current or next, so
     * a bar that was already replaced is left alone.
     */
    public final void hideLoading() {
        Snackbar loadingHandle = this.loadingHandle;
        if (loadingHandle != null) {
            final boolean isCurrent = loadingHandle.isShownOrQueued();
            if (isCurrent) {
                this.loadingHandle.dismiss();
            }
        }
    }

    /**
     * Hides the content and keeps the returned error view, so fetchSinglePlan can remove it on a
     * retry.
     */
    public final void showError(String str) {
        contentLayout.setVisibility(View.GONE);
        messageView = DialogHelper.showErrorView(owner, str, rootLayout,
                                      new ConstraintMarker(this, 29));
    }

    /**
     * Recomputes the total and picks the display. If credits cover it, the balance is shown in
     * green with the bare amount; otherwise the balance is shown in red and the amount gets the
     * amount-label prefix. The secondary button is hidden on both paths.
     */
    public final void updateTotalPrice() {
        this.totalPrice = 0L;
        int i = 0;
        while (i < plans.size()) {
            if (((PlanModel)plans.get(i)).isSelected()) {
                totalPrice += ((PlanModel)plans.get(i)).getPlan_price();
            }
            i++;
        }

        double totalPrice = this.totalPrice;
        // Equal counts as enough, so 50 credits cover a total of 50.
        if (creditBalance >= totalPrice) {
            totalText.setText(getResources().getString(R.string.available_credits) + " : " + creditBalance);
            totalText.setTextColor(getResources().getColor(R.color.color_green));
            creditCard.setVisibility(View.VISIBLE);
            creditLabel.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            totalText.setVisibility(View.VISIBLE);
            amountText.setText("");
            TextView tvAmount = amountText;
            double d2 = totalPrice;
            // Trailing zeros are stripped, then the last character, so 100.0 becomes "100." and
            // then "100".
            tvAmount.setText("" + String.valueOf(d2).replaceAll("[0]*$", "").replaceAll(".$", ""));
            return;
        }

        totalText.setVisibility(View.VISIBLE);
        creditLabel.setVisibility(View.GONE);
        totalText.setText(getResources().getString(R.string.available_credits) + " : " + creditBalance);
        totalText.setTextColor(getResources().getColor(R.color.color_red));
        TextView tvAmount = amountText;
        String string = getResources().getString(R.string.amount);
        double d = totalPrice;
        tvAmount.setText(string + String.valueOf(d).replaceAll("[0]*$", "").replaceAll(".$", ""));
        creditCard.setVisibility(View.VISIBLE);
        secondaryButton.setVisibility(View.GONE);
    }

    /**
     * Parses the order-details JSON into the credit balance, the purchase flag and the plan list.
     * The boolean marks a restore from saved state, which suppresses the already-purchased dialog.
     */
    public final void parseOrderDetails(String str, boolean z) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            // credit_balance arrives as a string here, so "25" gives 25, while payment replies
            // carry it as an int.
            this.creditBalance = Integer.parseInt(jSONObject.getString("credit_balance"));
            this.isPurchased = jSONObject.getBoolean("is_purchased");
            JSONArray jSONArray = jSONObject.getJSONArray("plans");
            // The TypeToken subclass keeps the generic element type, so Gson builds PlanModel
            // objects instead of generic maps.
            Type type = new ConfirmOrderActivity$4().getType();
            this.plans = (List) new Gson().fromJson(jSONArray.toString(), type);
            populatePlanViews();

            // Shown only on a fresh parse of an order the server marks as purchased; the message
            // is filled with the survey number and village name.
            if (!z && this.isPurchased) {
                ConfirmOrderActivity owner = this.owner;
                String string = getString(R.string.already_purchased_message);
                SurveyModel surveyModel = this.surveyModel;
                AppUtils.showDialog(owner, true, null,
                                    String.format(string, surveyModel.surveyNo, surveyModel.villageName),
                                    getString(R.string.view_report),
                                    getString(R.string.dismiss),
                                    new ConfirmOrderExitListener(this, 0),
                                    new ConfirmOrderExitListener(this, 1)
                                );
            }
            // Runs after populatePlanViews, so the total includes the mandatory plans it marked as
            // selected.
            updateTotalPrice();
            this.contentLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            showError(getResources().getString(R.string.error_unable_to_process));
        }
        showContent();
    }

    /**
     * Adds one row per plan to planContainer. Mandatory plans are checked, locked and counted in
     * the total at once, while optional plans get a PlanCheckedListener bound to that plan.
     */
    public final void populatePlanViews() {
        for (int i = 0; i < plans.size(); i++) {
            PlanModel planModel = (PlanModel) plans.get(i);
            View inflate = getLayoutInflater().inflate(R.layout.layout_order_plan_item, planContainer, false);
            TextView planNameText = (TextView) inflate.findViewById(R.id.plan_name);
            TextView planDescText = (TextView) inflate.findViewById(R.id.plan_description);
            TextView planPriceText = (TextView) inflate.findViewById(R.id.plan_price);
            CheckBox planCheckBox = (CheckBox) inflate.findViewById(R.id.checkbox);
            planNameText.setText(planModel.getPlan_name());
            planDescText.setText(planModel.getPlan_description());
            String string = getString(R.string.amount);
            double planPrice = planModel.getPlan_price();
            // Uses the same zero-stripping as the total, so a price of 250.0 shows as the amount
            // label, a space, then "250".
            planPriceText.setText(string + " " + String.valueOf(planPrice).replaceAll("[0]*$", "").replaceAll(".$", ""));
            if (planModel.is_mandatory()) {
                planCheckBox.setChecked(true);
                planCheckBox.setEnabled(false);
                planModel.setSelected(true);
                updateTotalPrice();
            } else {
                planCheckBox.setOnCheckedChangeListener(new PlanCheckedListener(this, planModel));
            }

            planContainer.addView(inflate);
        }
    }

    /**
     * Shows a non-cancelable dialog after a failed report, and both of its buttons receive the
     * transaction id. The dialog is kept in the field so the next payment call can dismiss it.
     */
    public final void showConfirmDialog(String str) {
        dialog = new Dialog(this, R.style.Theme_AppCompat_NewDialog);
        dialog.setContentView(R.layout.dialog_confirm_payment);
        dialog.setCancelable(false);
        Button noBtn = (Button) dialog.findViewById(R.id.btn_no);
        Button yesBtn = (Button) dialog.findViewById(R.id.btn_yes);
        noBtn.setOnClickListener(new RefundClickListener(this, str, 0));
        yesBtn.setOnClickListener(new RefundClickListener(this, str, 1));
        dialog.show();
    }

    /**
     * The persistable overload performs the same save, so the response is kept whichever save path
     * the system calls.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle, PersistableBundle persistableBundle) {
        super.onSaveInstanceState(bundle, persistableBundle);
        if (this.orderDetailsResponse != null) {
            bundle.putString("order_details_response", this.orderDetailsResponse);
        }
    }

    /**
     * A payment or report status reply: status "0" shows the server's message; otherwise a new
     * credit balance is kept, and the report status decides: success opens the success screen,
     * failure offers the refund choice, and a pending report is asked for again until the user
     * closes the wait.
     */
    @Override
    public final void onPaymentResponse(network.Triple call, String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("status").equals("0")) {
                onPaymentError(json.getString("msg"));
                return;
            }
            // A status reply names no transaction; it is the one the call asked about.
            String transactionId = json.optString("transaction_id", (String) call.a);
            // A new balance replaces the stored one, and AppUtils is asked to send a
            // credits-refresh broadcast.
            if (json.has("credit_balance")) {
                creditBalance = json.getInt("credit_balance");
                AppUtils.sendRefreshCreditsBroadcast(owner);
            }
            statusView.setText(json.getString("report_status_message"));
            String reportStatus = json.getString("report_status");
            if (reportStatus.equalsIgnoreCase("STATUS_SUCCESS")) {
                isPaymentInProgress = false;
                startActivity(new Intent(owner, PaymentSuccessfullActvity.class));
                finish();
            } else if (reportStatus.equalsIgnoreCase("STATUS_FAILED")) {
                isPaymentInProgress = false;
                showContent();
                showConfirmDialog(transactionId);
            } else {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(new app.listeners.ClickDispatcher(call, 10));
                handler.postDelayed(new app.measurement.TaskRunnable(6, this, transactionId), 5000);
            }
        } catch (JSONException e) {
            onPaymentError(getString(R.string.error_msg));
        }
    }

    /**
     * Ends the payment state on any failure and restores the order content before showing the
     * message.
     */
    @Override
    public final void onPaymentError(String message) {
        isPaymentInProgress = false;
        showContent();
        AppUtils.showMessage(owner, message);
    }
}
