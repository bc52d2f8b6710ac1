/*
 * Runs one purchase, either paid through the Razorpay checkout or covered by credit, and returns
 * its outcome to the calling screen through setResult. Intent extras pick the product (a bulk
 * plan, a land ad, or otherwise a report for a survey) and say whether credit is used. With
 * credit, the ad is saved at once. Otherwise requestTransactionId asks the payment endpoint for a
 * transaction id and an amount, then either saves a free ad or opens the checkout. Razorpay
 * reports back through onPaymentSuccess, which hands off to submitAd for ads or to submitPayment
 * for the other products, and both end in finishWithResult or finish. transactionId is saved
 * across recreation, so a rebuilt activity waits for the checkout result instead of asking for a
 * new id.
 */
package in.nortavia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import in.nortavia.R;
import in.nortavia.model.LandAdsModel;
import in.nortavia.model.SurveyModel;
import in.nortavia.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import in.nortavia.util.AppUtils;
import api.ApiClient;
import network.ApiRequest;

public class PaymentGatewayActivity extends BaseActivity implements PaymentResultListener {

    /**
     * Lets the anonymous callbacks and the static dismissProgress helper reach the activity
     * without writing PaymentGatewayActivity.this.
     */
    public final PaymentGatewayActivity activity = this;
    /**
     * Created in onCreate and not cancelable, so it stays up until dismissProgress runs. It is
     * null if onCreate returned early for lack of network.
     */
    public ProgressDialog progressDialog;
    public LinearLayout progressContainer;
    /**
     * Boxed so that null means no id has been issued yet. The save methods store it only when set,
     * and onCreate treats its presence in the saved bundle as a checkout already in progress.
     */
    public Long transactionId;
    /**
     * The if/else chains test fromBulkPlan before fromPostLandAds and treat neither as the report
     * flow. postWithCredit is read separately and skips the transaction id and the checkout.
     */
    public boolean fromBulkPlan = false, fromPostLandAds = false, postWithCredit = false;
    /**
     * Set only in the report flow. finishWithResult puts it into the result even when it is null.
     */
    public SurveyModel survey;
    /**
     * Kept so onDestroy can cancel whichever of the three calls were started.
     */
    public ApiRequest transactionIdRequest, paymentRequest, adSaveRequest;
    /**
     * Set by onPaymentSuccess just before submitPayment reads it.
     */
    public String razorpayPaymentId;
    public String bulkPlanId;
    /**
     * Read only when fromPostLandAds is set, yet submitAd dereferences it on every path, including
     * the credit path. Any flow that reaches submitAd must therefore supply the LandAdsModel extra
     * along with fromPostLandAds.
     */
    public LandAdsModel landAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payment_gateway);

        //Check for internet connection
        if (!ApiClient.isNetworkAvailable(activity)) {
            // The return after finish is what stops the rest of onCreate, because finish only
            // schedules the close.
            AppUtils.showToast(activity, getResources().getString(R.string.no_internet_connection));
            finish();
            return;
        }

        progressContainer = findViewById(R.id.progressContainer);

        // Initialize progress dialog
        progressDialog = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        // Not cancelable, so the user cannot dismiss it while a request is pending.
        progressDialog.setCancelable(false);

        // Get extra
        fromBulkPlan = getIntent().getBooleanExtra("fromBulkPlan", false);
        fromPostLandAds = getIntent().getBooleanExtra("fromPostLandAds", false);
        // Independent of the product flags, and checked only after the product data has been read.
        postWithCredit = getIntent().getBooleanExtra("intent_post_with_credit", false);
        if (fromBulkPlan) {
            bulkPlanId = getIntent().getStringExtra("intent_bulk_plan_id");
        } else if (fromPostLandAds) {
            // get Land Ads Model using Intent
            landAd = (LandAdsModel) getIntent().getSerializableExtra("LandAdsModel");
        } else {
            survey = (SurveyModel) getIntent().getSerializableExtra("survey_model");
        }

        if (!postWithCredit) {
            // On recreation with a saved id, nothing new is requested; the outcome then arrives
            // through onPaymentSuccess or onPaymentError. The bundle is read here directly because
            // onRestoreInstanceState runs only after onCreate.
            if (savedInstanceState != null && savedInstanceState.containsKey("transactionId")) {
                // No need to do anything, wait for payment result from RazorPay
            } else {
                // Preload Checkout under background
                Checkout.preload(getApplicationContext());

                // Request For TRANSACTION_ID
                requestTransactionId();
            }
        } else {
            // Credit path: no transaction id and no checkout; the ad is saved straight away.
            submitAd();
        }

    }

    /**
     * Android calls this two-argument form only for activities set to persist across reboots. The
     * single-argument override below covers the usual case and stores the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (transactionId != null) {
            outState.putLong("transactionId", transactionId);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so transactionId is still null during onCreate even on recreation.
        if (savedInstanceState.containsKey("transactionId")) {
            transactionId = savedInstanceState.getLong("transactionId");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (transactionId != null) {
            outState.putLong("transactionId", transactionId);
        }
    }

    /**
     * Posts GET_TRANSACTION_ID to the payment endpoint with product-specific fields. On success it
     * either saves a free ad or opens the checkout for the returned amount. The failure dialog
     * retries by calling this method again, which shows the progress dialog afresh.
     */
    public final void requestTransactionId() {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "GET_TRANSACTION_ID");
        // For example, a bulk plan sends action, purchase_product "BULK PLAN" and bulk_plan_id,
        // while an ad sends only action and "ADS BUY".
        if (fromBulkPlan) {
            params.put("purchase_product", "BULK PLAN");
            params.put("bulk_plan_id", bulkPlanId);
        } else if (fromPostLandAds) {
            params.put("purchase_product", "ADS BUY");
        } else {
            params.put("purchase_product", "REPORT");
            params.put("report_plans", survey.report_plans);
            try {
                JsonObject inptObj = new JsonObject();

                // Coordinates win when both are present: only lat, lon and is_lat_lon "true" are
                // sent. Otherwise the full state, district, taluka and village ids and names go
                // with the survey number. The "" + concatenation turns a value such as 18.52 into
                // "18.52".
                if (survey.surveyLat != null && survey.surveyLon != null) {
                    inptObj.addProperty("lat", "" + survey.surveyLat);
                    inptObj.addProperty("lon", "" + survey.surveyLon);
                    inptObj.addProperty("is_lat_lon", "true");
                } else {
                    inptObj.addProperty("is_lat_lon", "false");
                    inptObj.addProperty("state_id", survey.stateId);
                    inptObj.addProperty("district_id", survey.districtId);
                    inptObj.addProperty("taluka_id", survey.talukaId);
                    inptObj.addProperty("village_id", survey.villageId);
                    inptObj.addProperty("state_name", survey.stateName);
                    inptObj.addProperty("district_name", survey.districtName);
                    inptObj.addProperty("taluka_name", survey.talukaName);
                    inptObj.addProperty("village_name", survey.villageName);
                    inptObj.addProperty("survey_no", survey.surveyNo);
                }
                // The location travels as one JSON text inside the form field "input", not as
                // separate parameters.
                params.put("input", inptObj.toString());

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        transactionIdRequest = ApiClient.request(ApiUrls.PAYMENT_URL, params, activity, new ApiResponse() {
            @Override
            public void onSuccess(String response) {
                // A null response closes the screen without setResult, so the caller receives
                // RESULT_CANCELED.
                if (response == null) {
                    finish();
                } else {
                    dismissProgress(activity);
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        if (jsonResponse.optString("status").equalsIgnoreCase("success")) {
                            // transaction_id must be a decimal string. optString yields "" when
                            // the key is absent, and Long.parseLong rejects that with
                            // NumberFormatException, which the JSONException handler below does
                            // not catch.
                            transactionId = Long.parseLong(jsonResponse.optString("transaction_id"));

                            // Only for ads, and only when free_post equals "true" in any letter
                            // case, is payment skipped and the ad saved directly.
                            if (fromPostLandAds && jsonResponse.optString("free_post").equalsIgnoreCase("true")) {
                                submitAd();
                            } else {
                                // optLong gives 0 when amount is missing. The value goes to the
                                // checkout unchanged, and the checkout reads it in the smallest
                                // currency unit, so 49900 means 499 rupees.
                                openCheckout(jsonResponse.optLong("amount"));
                            }

                        } else {
                            // Any status other than "success" (case ignored) shows the server's
                            // msg and closes the screen without a result.
                            AppUtils.showListDialog(activity, true, jsonResponse.optString("msg"), null, null, null);
                            finish();
                        }
                    } catch (JSONException e) {
                        // A parse failure, or a JSONException thrown by openCheckout, ends up in
                        // the retry dialog with an empty message. Retrying requests a fresh
                        // transaction id.
                        onFailure("");
                    }
                }
            }

            @Override
            public void onFailure(String responseMessage) {
                dismissProgress(activity);
                AppUtils.showListDialog(activity, postWithCredit, responseMessage, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestTransactionId();
                    }
                });
            }
        });
    }

    /**
     * Throws JSONException to its caller, the success handler above, which turns it into the retry
     * dialog.
     */
    public final void openCheckout(long amount) throws JSONException {
        Checkout checkout = new Checkout();

        // set your id as below
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");

        // set image
        checkout.setImage(R.drawable.razorpay_checkout_logo);

        // initialize json object
        JSONObject paymentOptions = new JSONObject();
        paymentOptions.put("name", getResources().getString(R.string.app_name));
        // The description carries the server id, for example "Order #1024".
        paymentOptions.put("description", "Order #" + transactionId);
        // getString on a color resource yields the "#AARRGGBB" form. substring(3) drops the "#"
        // and the two alpha digits, so "#ff3f51b5" becomes "#3f51b5".
        paymentOptions.put("theme.color", "#" + getResources().getString(R.color.colorPrimary).substring(3));
        paymentOptions.put("currency", "INR");
        paymentOptions.put("amount", "" + amount);
        JSONObject preFill = new JSONObject();
        preFill.put("contact", AppUtils.getMobileNumber(activity));
        // Requires a signed-in Firebase user, since getCurrentUser returns null otherwise.
        preFill.put("email", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        paymentOptions.put("prefill", preFill);

        // The result comes back through this activity's PaymentResultListener methods,
        // onPaymentSuccess or onPaymentError.
        checkout.open(activity, paymentOptions);
    }

    /**
     * Reports a finished checkout to the payment endpoint with action PAYMENT_ONLINE. A "success"
     * status returns the server's report and credit fields to the caller, and anything else shows
     * msg and closes the screen.
     */
    public final void submitPayment() {
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        if (postWithCredit) {

        } else {
            // String.valueOf on a null Long gives the text "null", so this relies on
            // requestTransactionId having succeeded or on the restored id.
            params.put("transaction_id", String.valueOf(transactionId));
            params.put("razor_payment_id", razorpayPaymentId);
        }
        params.put("action", "PAYMENT_ONLINE");
        if (fromBulkPlan) {
            // No need to do anything
        } else {
            if (fromPostLandAds) params.put("ads_id", landAd.getId());
        }
        for (Map.Entry m : params.entrySet()) {
        }

        paymentRequest = ApiClient.request(ApiUrls.PAYMENT_URL, params, activity, new ApiResponse() {
            @Override
            public void onSuccess(String response) {
                if (response == null) {
                    finish();
                } else {
                    dismissProgress(activity);

                    // Parse Response
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.optString("status");
                        // Case-insensitive "success" here, whereas submitAd expects the exact
                        // string "1" from the land-ads endpoint.
                        if (status.equalsIgnoreCase("success")) {
                            // optString turns each missing key into "", so the caller receives
                            // empty strings rather than nulls.
                            finishWithResult(
                                    jsonResponse.optString("credit_balance"),
                                    true,
                                    jsonResponse.optString("transaction_id"),
                                    jsonResponse.optString("report_status"),
                                    jsonResponse.optString("report_status_message"),
                                    jsonResponse.optString("razor_payment_id")
                            );

                        } else {
                            AppUtils.showListDialog(activity, true, jsonResponse.optString("msg"), null, null, null);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Without a retry listener, the dialog is the only feedback and the screen
                        // stays open.
                        onFailure(getResources().getString(R.string.payment_failure_txt));
                    }
                }
            }

            @Override
            public void onFailure(String responseMessage) {
                dismissProgress(activity);
                // No retry is offered, because the payment has already been taken by the checkout.
                AppUtils.showListDialog(activity, true, responseMessage, null, null, null);
            }
        });
    }

    /**
     * Saves the land ad with status PENDING through the land-ads endpoint. UPDATE is used for an
     * edited ad and ADD otherwise. This is used after payment, for a free post, or with credit.
     */
    public final void submitAd() {
        // The progress dialog stays up until the land-ads reply arrives or the call fails.
        showProgress();
        HashMap<String, String> params = new HashMap<>();

        // Add Required
        params.put("mobile_number", AppUtils.getMobileNumber(activity));
        params.put("user_id", AppUtils.getUserId(activity));
        params.put("full_name", AppUtils.getFullName(activity));
        params.put("user_type", AppUtils.getUserType(activity));

        // Add Land Details
        params.put("land_type", landAd.getLandType());
        params.put("state_id", landAd.getStateID());
        params.put("state_name", landAd.getState());
        params.put("district_id", landAd.getDistrictID());
        params.put("district_name", landAd.getDistrict());
        params.put("taluka_id", landAd.getTalukaID());
        params.put("taluka_name", landAd.getTaluka());
        params.put("village_id", landAd.getVillageID());
        params.put("village_name", landAd.getVillage());

        params.put("total_area", landAd.getArea());
        params.put("area_unit", landAd.getAreaUnit());
        params.put("amount", landAd.getAmount());
        // Concatenation with "" turns whatever the getters return into text, so an object value
        // that is null is sent as "null".
        params.put("village_lat", "" + landAd.getVillageLat());
        params.put("village_long", "" + landAd.getVillageLong());
        params.put("isAgree", "" + landAd.getIsAgree());
        params.put("land_description", landAd.getLandDescription());
        params.put("status", "PENDING");

        params.put("isRoadTouch", "" + landAd.getRoadTouch());
        params.put("isRiverTouch", "" + landAd.getRiverTouch());

        if (landAd.isEdit()) {
            params.put("action", "UPDATE");
            params.put("ads_id", landAd.getId());
            if (!Patterns.WEB_URL.matcher(landAd.getImage()).matches()) {
                if (TextUtils.isEmpty(landAd.getImage())) {
                    params.put("image_1", "");
                } else {
                    params.put("image_1", landAd.getImage());
                }
            }
            if (!Patterns.WEB_URL.matcher(landAd.getImage2()).matches()) {
                if (TextUtils.isEmpty(landAd.getImage2())) {
                    params.put("image_2", "");
                } else {
                    params.put("image_2", landAd.getImage2());
                }
            }
            if (!Patterns.WEB_URL.matcher(landAd.getImage3()).matches()) {
                if (TextUtils.isEmpty(landAd.getImage3())) {
                    params.put("image_3", "");
                } else {
                    params.put("image_3", landAd.getImage3());
                }
            }
            if (!Patterns.WEB_URL.matcher(landAd.getImage4()).matches()) {
                if (TextUtils.isEmpty(landAd.getImage4())) {
                    params.put("image_4", "");
                } else {
                    params.put("image_4", landAd.getImage4());
                }
            }
            if (!Patterns.WEB_URL.matcher(landAd.getImage5()).matches()) {
                if (TextUtils.isEmpty(landAd.getImage5())) {
                    params.put("image_5", "");
                } else {
                    params.put("image_5", landAd.getImage5());
                }
            }
        } else {
            // A new ad always sends all five image fields, with blanks sent as "".
            params.put("action", "ADD");
            if (!TextUtils.isEmpty(landAd.getImage())) {
                params.put("image_1", landAd.getImage());
            } else {
                params.put("image_1", "");
            }

            if (!TextUtils.isEmpty(landAd.getImage2())) {
                params.put("image_2", landAd.getImage2());
            } else {
                params.put("image_2", "");
            }

            if (!TextUtils.isEmpty(landAd.getImage3())) {
                params.put("image_3", landAd.getImage3());
            } else {
                params.put("image_3", "");
            }

            if (!TextUtils.isEmpty(landAd.getImage4())) {
                params.put("image_4", landAd.getImage4());
            } else {
                params.put("image_4", "");
            }

            if (!TextUtils.isEmpty(landAd.getImage5())) {
                params.put("image_5", landAd.getImage5());
            } else {
                params.put("image_5", "");
            }
        }
        // Sent as an empty value on both the ADD and UPDATE paths.
        params.put("image_6", "");
        adSaveRequest = ApiClient.request(ApiUrls.LAND_ADS_URL, params, activity, new ApiResponse() {

            @Override
            public void onSuccess(String response) {
                // Same contract as the other calls: a null response closes the screen, and the
                // caller gets RESULT_CANCELED.
                if (response == null) {
                    finish();
                } else {
                    dismissProgress(activity);

                    // Parse Response
                    try {
                        JSONObject jsonResponse = new JSONObject(response);
                        String status = jsonResponse.optString("status");
                        // Exact string comparison, so a status of "success" or 1.0 counts as
                        // failure here.
                        if (status.equals("1")) {
                            // The credit path returns only the success flag. The paid path returns the
                            // full payment extras.
                            if (postWithCredit) {
                                Intent intent = new Intent();
                                intent.putExtra("intent_is_payment_success", true);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // The land-ads reply may lack the payment keys; optString then
                                // passes "" for each of them.
                                finishWithResult(
                                        jsonResponse.optString("credit_balance"),
                                        true,
                                        jsonResponse.optString("transaction_id"),
                                        jsonResponse.optString("report_status"),
                                        jsonResponse.optString("report_status_message"),
                                        jsonResponse.optString("razor_payment_id")
                                );
                            }
                        } else {
                            AppUtils.showListDialog(activity, true, jsonResponse.optString("msg"), null, null, null);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure goes to the retry dialog below, with the payment failure
                        // text as its message.
                        onFailure(getResources().getString(R.string.payment_failure_txt));
                    }
                }
            }

            @Override
            public void onFailure(String responseMessage) {
                dismissProgress(activity);
                // Retrying rebuilds every parameter from landAd and posts again.
                AppUtils.showListDialog(activity, postWithCredit, responseMessage, null, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitAd();
                    }
                });
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * s is the Razorpay payment id. Ads continue to submitAd; bulk plans and reports continue to
     * submitPayment.
     */
    @Override
    public void onPaymentSuccess(String s) {
        razorpayPaymentId = s;
        if (fromPostLandAds) {
            submitAd();
        } else {
            submitPayment();
        }
    }

    /**
     * Returns a failure result in which every text field is null and intent_is_payment_success is
     * false.
     */
    @Override
    public void onPaymentError(int i, String s) {
        finishWithResult(
                null /*credit_balance*/,
                false,
                null /*transaction_id*/,
                null /*status*/,
                null /*message*/,
                null /*payment_id*/
        );
        onBackPressed();
    }

    /**
     * The caller reads these keys from the result Intent; intent_is_payment_success tells success
     * from failure. The result is always RESULT_OK, even on failure.
     */
    public final void finishWithResult(
            String credit_balance,
            boolean is_payment_success,
            String report_transaction_id,
            String report_status,
            String report_status_message,
            String razor_payment_id) {

        Intent intent = new Intent();
        intent.putExtra("INTENT_TRANSACTION_ID", report_transaction_id);
        intent.putExtra("INTENT_REPORT_STATUS_MESSAGE", report_status_message);
        intent.putExtra("INTENT_REPORT_STATUS", report_status);
        intent.putExtra("INTENT_PAYMENT_ID", razor_payment_id);
        intent.putExtra("intent_is_payment_success", is_payment_success);
        intent.putExtra("intent_credit_balance", credit_balance);

        intent.putExtra("survey_model", survey);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Not an override of PaymentResultListener, since its signature lacks the error code.
     */
    public void onPaymentError(String msg) {
        AppUtils.showToast(activity, msg);
        onBackPressed();
    }

    /**
     * Cancels every request that was started, so no callback handles a reply after the screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (paymentRequest != null) {
            paymentRequest.cancel();
        }
        if (adSaveRequest != null) {
            adSaveRequest.cancel();
        }
        if (transactionIdRequest != null) {
            transactionIdRequest.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation behaves like Back, then the item still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showProgress() {
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.show();
    }

    /**
     * Static and null-checked, because progressDialog is unset when onCreate returned before
     * creating it.
     */
    public static void dismissProgress(PaymentGatewayActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
