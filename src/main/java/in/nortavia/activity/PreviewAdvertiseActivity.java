/*
 * Shows a full preview of one land ad passed in by intent and, depending on the 'adaperIntent'
 * extra, acts as one of three screens: the submit screen for a new ad, a read-only view of another
 * user's ad, or a management view of the user's own ad. onCreate fills the views from the
 * LandAdsModel, decodes up to five images into the static imageList, and starts whichever
 * background requests that mode needs. Network calls go through ApiClient.sendRequest, and each
 * returned ApiRequest is kept in a field so that onDestroy can cancel it. Posting runs through
 * checkPostEligibility, which may first detour through OTP verification before payment or an
 * update, and the results of child activities decide what result this screen returns.
 */
package in.nortavia.activity;

import in.nortavia.R;

import android.app.Activity;
import android.content.Context;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;

import de.hdodenhof.circleimageview.CircleImageView;

import api.ApiClient;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import app.listeners.ReportResponseCallback;
import network.ApiRequest;
import params.ParamsBuilder;

import in.nortavia.model.ImageModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.model.NearbuyBrokersModel;
import in.nortavia.util.ApiUrls;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PreviewAdvertiseActivity extends BaseActivity {

    /**
     * Read from the 'LandAdsModel' extra in onCreate; the request builders and view code below all
     * read it, so it must be set before they run.
     */
    public LandAdsModel ad;
    /**
     * Both names refer to this same instance and are what gets passed wherever a helper or request
     * needs a Context or Activity.
     */
    public final PreviewAdvertiseActivity activityRef = this, context = this;
    public LinearLayout actionLayout;
    public ApiRequest adsListRequest;
    public ApiRequest adsPriceRequest;
    public TextView amountView;
    public ApiRequest brokerRequest;
    public NearbuyBrokersModel broker;
    public LinearLayout bottomLayout;
    public LinearLayout contactLayout;
    public TextView descriptionView;
    public LinearLayout detailsLayout;
    public FloatingActionButton fab;
    // images of the ad being previewed
    public static final ArrayList imageList = new ArrayList<>();
    public TextView imageCountView;
    public LinearLayout imageLayout;
    public RecyclerView imageRecycler;
    public TextView landTypeView;
    public TextView locationView;
    /**
     * Set to true only by a successful result for request code 10013; while it is false,
     * checkPostEligibility stops at the verify-mobile dialog.
     */
    public boolean mobileVerified = false;
    public TextView nameView;
    public TextView pricePerUnitView;
    public CircleImageView profileImage;
    public TextView reasonView;
    public ApiRequest pendingRequest;
    public String responseId = "";
    public TextView villageView;
    public MenuItem shortlistMenuItem;
    public MenuItem unshortlistMenuItem;
    public MenuItem deleteMenuItem;
    /**
     * Copy of the ad's shortlist state taken in onCreate; onBackPressed compares it with
     * ad.isShortListed() to decide whether to return a shortlist result.
     */
    public boolean shortListed = false;
    public ScrollView scrollView;
    public Button submitButton;
    public ArrayList tempList;
    public String statusText;
    public TextView touchView;
    public TextView areaView;
    public ApiRequest shortlistRequest;
    public TextView userDateView;
    public ProgressDialog progressDialog;
    public ApiRequest updateAdRequest;
    /**
     * Compared with requiredCredits in checkPostEligibility to choose whether the payment screen
     * is opened for posting with credit.
     */
    public int availableCredits;
    public int requiredCredits;

    /**
     * Shows the message in a retry snackbar anchored to the scroll view; the retry action is a
     * PreviewAdvertiseClickListener built with this activity and index 6.
     */
    public void onPaymentError(String message) {
        DialogHelper.showRetrySnackbar(message, this.activityRef, this.scrollView, new PreviewAdvertiseClickListener(this, 6));
    }

    /**
     * Shows the progress dialog and hides the submit button, then asks the plan endpoint for the
     * ad price; the reply goes to PreviewCallback with index 0. onCreate calls this for new ads.
     */
    public final void fetchAdsPrice() {
        showProgress();
        submitButton.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "GET_ADS_PRICE");
        adsPriceRequest = ApiClient.sendRequest(
                ApiUrls.PLAN_URL,
                params,
                activityRef,
                new PreviewCallback(this, 0)
        );
    }

    /**
     * Requests the profile of the ad's owner by user id; onCreate calls this for another user's ad
     * when no broker came with the intent, and the reply goes to PreviewCallback with index 1.
     */
    public final void fetchBrokerDetails() {
        HashMap<String, String> params = ParamsBuilder.create("action", "VIEW_BROKER");
        params.put("broker_id", ad.getUserID());
        brokerRequest = ApiClient.sendRequest(
                ApiUrls.USER_URL,
                params,
                activityRef,
                new PreviewCallback(this, 1)
        );
    }

    /**
     * Requests the entries listed under this ad id; onCreate calls this for the user's own ads
     * whose status is APPROVED, and the reply goes to PreviewCallback with index 2.
     */
    public final void fetchAdsById() {
        HashMap<String, String> params = ParamsBuilder.create("action", "LIST_BY_ADS_ID");
        params.put("ads_id", ad.getId());
        adsListRequest = ApiClient.sendRequest(
                ApiUrls.ADS_RESPONSE_ALT_URL,
                params,
                activityRef,
                new PreviewCallback(this, 2)
        );
    }

    /**
     * Does nothing when broker is null, so calling it before a broker is known leaves the name and
     * photo as they were.
     */
    public final void showBrokerInfo() {
        if (broker != null) {
            nameView.setText(broker.getName());
            AppUtils.loadProfileImage(activityRef, broker.getUserImage(), profileImage);
        }
    }

    /**
     * Sends the wanted flag as the string "true" or "false", along with the logged-in user id and
     * the ad id; the reply is handled by ReportResponseCallback with code 5 and the requested
     * value.
     */
    public final void updateShortlist(boolean shortlisted) {
        showProgress();

        HashMap<String, String> params = new HashMap<>();
        params.put("action", "UPDATE_SHORTLIST");
        params.put("user_id", AppUtils.getUserId(activityRef));
        params.put("ads_id", ad.getId());
        params.put("shortlisted", String.valueOf(shortlisted));

        shortlistRequest = ApiClient.sendRequest(
                ApiUrls.ADS_RESPONSE_ALT_URL,
                params,
                activityRef,
                new ReportResponseCallback(5, this, shortlisted)
        );
    }


    /**
     * Connectivity is checked first. When offline, the snackbar's retry calls this method again
     * with the same flag, so the check repeats on every retry.
     */
    public final void toggleShortlist(boolean shortlist) {
        if (ApiClient.isNetworkAvailable(activityRef)) {
            updateShortlist(shortlist);
        } else {
            DialogHelper.showRetrySnackbar(getResources().getString(R.string.no_internet_connection), activityRef, scrollView, v -> toggleShortlist(shortlist));
        }
    }

    public final void showInfoDialog() {
        AppUtils.showAlertDialog(activityRef, true, null, getResources().getString(R.string.ad_posting_info), getResources().getString(R.string.ok), null, (dialog, which) -> dialog.dismiss(), null);
    }


    /**
     * Used both for another user's ad and for the user's own ad. It fills the name and village
     * from the ad itself and reveals the contact and details sections that new-ad mode hides.
     */
    public final void showOwnerDetails() {
        villageView.setText(ad.getVillage());
        nameView.setText(ad.getFullName());
        contactLayout.setVisibility(View.VISIBLE);
        detailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is created in onCreate, so the null check only matters if this runs before then.
     */
    public final void showProgress() {
        if (progressDialog != null) {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.show();
        }
    }

    /**
     * Counterpart to showProgress that takes the activity as an argument; nothing happens if the
     * dialog was never created.
     */
    public static void dismissProgress(PreviewAdvertiseActivity activity) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Resubmits the ad to the ads endpoint with status PENDING, and the reply goes to
     * PreviewPostCallback with index 1. The message parameter is used only as the offline snackbar
     * text, and the retry calls updateAd again with the same message.
     */
    public final void updateAd(String message) {
        if (ApiClient.isNetworkAvailable(activityRef)) {
            showProgress();
            HashMap<String, String> data = new HashMap<>();
            data.put("action", "UPDATE");
            data.put("ads_id", ad.getId());
            // Owner fields come from the stored login data, not from the ad.
            data.put("mobile_number", AppUtils.getMobileNumber(activityRef));
            data.put("user_id", AppUtils.getUserId(activityRef));
            data.put("full_name", AppUtils.getFullName(activityRef));
            data.put("user_type", AppUtils.getUserType(activityRef));
            data.put("land_type", ad.getLandType());
            data.put("state_id", ad.getStateID());
            data.put("state_name", ad.getState());
            data.put("district_id", ad.getDistrictID());
            data.put("district_name", ad.getDistrict());
            data.put("taluka_id", ad.getTalukaID());
            data.put("taluka_name", ad.getTaluka());
            data.put("village_id", ad.getVillageID());
            data.put("village_name", ad.getVillage());
            data.put("total_area", ad.getArea());
            data.put("area_unit", ad.getAreaUnit());
            data.put("amount", ad.getAmount());
            // Values that are not strings are turned into text by concatenation; for example, a
            // boolean true becomes "true".
            data.put("village_lat", ad.getVillageLat() + "");
            data.put("village_long", ad.getVillageLong() + "");
            data.put("isRoadTouch", ad.getRoadTouch() + "");
            data.put("isRiverTouch", ad.getRiverTouch() + "");
            data.put("isAgree", ad.getIsAgree() + "");
            data.put("land_description", ad.getLandDescription());

            // For an ad that is not new, image_1 is never sent. Slot 2 to 5 values that match a
            // web URL are left out entirely, while null or empty slots are sent as "" and other
            // values, such as Base64 data, are sent as they are. For example, an empty image2
            // sends image_2="", but an http URL in image2 sends no image_2 key at all.
            if (!ad.isNewAds()) {
                // images already uploaded as web URLs are not sent again
                if (ad.getImage2() == null || !Patterns.WEB_URL.matcher(ad.getImage2()).matches()) {
                    if (ad.getImage2() == null || ad.getImage2().equals("")) {
                        data.put("image_2", "");
                    } else {
                        data.put("image_2", ad.getImage2());
                    }
                }

                if (ad.getImage3() == null || !Patterns.WEB_URL.matcher(ad.getImage3()).matches()) {
                    if (ad.getImage3() == null || ad.getImage3().equals("")) {
                        data.put("image_3", "");
                    } else {
                        data.put("image_3", ad.getImage3());
                    }
                }

                if (ad.getImage4() == null || !Patterns.WEB_URL.matcher(ad.getImage4()).matches()) {
                    if (ad.getImage4() == null || ad.getImage4().equals("")) {
                        data.put("image_4", "");
                    } else {
                        data.put("image_4", ad.getImage4());
                    }
                }

                if (ad.getImage5() == null || !Patterns.WEB_URL.matcher(ad.getImage5()).matches()) {
                    if (ad.getImage5() == null || ad.getImage5().equals("")) {
                        data.put("image_5", "");
                    } else {
                        data.put("image_5", ad.getImage5());
                    }
                }
            } else {

                // A new ad sends all five slots, whatever form each value takes, and uses "" for
                // any slot that is null or empty.
                if (!TextUtils.isEmpty(ad.getImage())) {
                    data.put("image_1", ad.getImage());
                } else {
                    data.put("image_1", "");
                }

                if (!TextUtils.isEmpty(ad.getImage2())) {
                    data.put("image_2", ad.getImage2());
                } else {
                    data.put("image_2", "");
                }

                if (!TextUtils.isEmpty(ad.getImage3())) {
                    data.put("image_3", ad.getImage3());
                } else {
                    data.put("image_3", "");
                }

                if (!TextUtils.isEmpty(ad.getImage4())) {
                    data.put("image_4", ad.getImage4());
                } else {
                    data.put("image_4", "");
                }

                if (!TextUtils.isEmpty(ad.getImage5())) {
                    data.put("image_5", ad.getImage5());
                } else {
                    data.put("image_5", "");
                }
            }
            // Both branches end here: image_6 is sent empty and the status is reset to PENDING.
            data.put("image_6", "");
            data.put("status", "PENDING");
            updateAdRequest = ApiClient.sendRequest(
                    ApiUrls.ADS_URL,
                    data,
                    activityRef,
                    new PreviewPostCallback(this, 1));
        } else {
            DialogHelper.showRetrySnackbar(message, activityRef, scrollView, v -> updateAd(message));
        }
    }

    /**
     * Opens PaymentGatewayActivity with the ad and a flag saying whether credits cover the post;
     * the outcome comes back to onActivityResult under request code 1001. When offline, the retry
     * reruns this method with the same flag.
     */
    public final void openPaymentGateway(boolean postWithCredit) {
        if (ApiClient.isNetworkAvailable(activityRef)) {
            Intent intent = new Intent(activityRef, PaymentGatewayActivity.class);
            intent.putExtra("LandAdsModel", ad);
            intent.putExtra("fromPostLandAds", true);
            intent.putExtra("intent_post_with_credit", postWithCredit);
            startActivityForResult(intent, 1001);
        } else {
            DialogHelper.showRetrySnackbar(getResources().getString(R.string.no_internet_connection), activityRef, scrollView, v -> openPaymentGateway(postWithCredit));
        }
    }

    /**
     * Decides how a post goes ahead, in this order. An unverified mobile number first opens the
     * OTP screen under request 10013, and success there calls this method again. Next, an ad that
     * is neither a draft nor new is simply updated. Otherwise the payment screen opens, with
     * credit when availableCredits >= requiredCredits; for example, 3 available and 3 required
     * posts with credit, but 2 and 3 does not.
     */
    public static void checkPostEligibility(PreviewAdvertiseActivity activity) {
        if (!activity.mobileVerified) {
            AppUtils.showAlertDialog(activity.activityRef, false, null,
                    "Please verify your mobile number",
                    activity.getString(R.string.ok),
                    activity.getString(R.string.cancel),
                    (dialog, which) -> {
                        Intent intent = new Intent(activity, OTPVerificationActivity.class);
                        intent.putExtra("userNumber", AppUtils.getMobileNumber(activity));
                        activity.startActivityForResult(intent, 10013);
                    },
                    (dialog, which) -> dialog.dismiss());
            // Returning here means nothing is posted until verification succeeds.
            return;
        }
        if (!activity.ad.isDraft() && !activity.ad.isNewAds()) {
            activity.updateAd(activity.getResources().getString(R.string.error_msg));
        } else {
            if (activity.availableCredits >= activity.requiredCredits) {
                activity.openPaymentGateway(true);
            } else {
                activity.openPaymentGateway(false);
            }
        }
    }


    public final void openEditAd() {
        if (ApiClient.isNetworkAvailable(activityRef)) {
            Intent intent = new Intent(activityRef, PostAdsActivity.class);
            // The edit flag is set on this activity's own ad object before it is put into the
            // intent, so PostAdsActivity receives it; the result returns under request code 1005.
            ad.setEdit(true);
            intent.putExtra("LandAdsModel", ad);
            startActivityForResult(intent, 1005);
            return;
        }
        DialogHelper.showRetrySnackbar(getResources().getString(R.string.no_internet_connection), activityRef, scrollView, v -> {
            openEditAd();
        });
    }


    @Override
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 1001:
                // Payment only finishes this screen when the gateway reports success; any other
                // outcome leaves the preview open.
                if (i2 == RESULT_OK && intent != null) {
                    boolean isSuccess = intent.getBooleanExtra("intent_is_payment_success", false);
                    if (isSuccess) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("is_ad_post_success", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
                return;
            case 1005:
                if (i2 == RESULT_OK && intent != null) {
                    boolean isDelete = intent.getBooleanExtra("intent_is_delete", false);
                    boolean isPosted = intent.getBooleanExtra("is_post_success", false);

                    // Delete is checked first, so if both extras were true the caller receives
                    // only the refresh flag.
                    if (isDelete) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("intent_should_refresh", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    } else if (isPosted) {
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("intent_is_ad_post_success", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }
                }
                return;
            case 10013:
                // After verification, tapping OK reruns checkPostEligibility, which now passes the
                // mobile check.
                if (i2 == RESULT_OK) {
                    mobileVerified = true;
                    AppUtils.showAlertDialog(activityRef, false, null, "Mobile number verified successfully", getString(R.string.ok), null, (dialog, which) -> checkPostEligibility(this), null);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackPressed() {
        this.ad.isShortListed();
        // A result is returned only when the shortlist state differs from the state the ad arrived
        // with; otherwise the activity finishes without setting a result.
        if (this.ad != null && shortListed != this.ad.isShortListed()) {
            Intent intent = new Intent();
            intent.putExtra("intent_short_list_status", shortListed);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Reads the ad, binds the views and fills the common details, then branches on
        // 'adaperIntent' to set up the mode, and finally builds the image list and the click
        // listeners.
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_advertise);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Everything after this line reads ad, so the intent must carry a LandAdsModel under this
        // key.
        ad = (LandAdsModel) getIntent().getSerializableExtra("LandAdsModel");
        // Captured before any change so that onBackPressed can tell whether shortlisting changed
        // during the visit.
        shortListed = ad.isShortListed();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        contactLayout = (LinearLayout) findViewById(R.id.layout_contact);
        detailsLayout = (LinearLayout) findViewById(R.id.layout_details);
        actionLayout = (LinearLayout) findViewById(R.id.layout_action);
        profileImage = (CircleImageView) findViewById(R.id.img_user_profile);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        fab = (FloatingActionButton) findViewById(R.id.fab_preview);
        responseId = getIntent().getStringExtra("responseID");
        imageCountView = (TextView) findViewById(R.id.tv_image_count);
        amountView = (TextView) findViewById(R.id.tv_amount);
        locationView = (TextView) findViewById(R.id.tv_location);
        touchView = (TextView) findViewById(R.id.tv_get_in_touch);
        areaView = (TextView) findViewById(R.id.tv_area);
        pricePerUnitView = (TextView) findViewById(R.id.tv_price_per_unit);
        landTypeView = (TextView) findViewById(R.id.tv_land_type);
        userDateView = (TextView) findViewById(R.id.tv_posted_date);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        nameView = (TextView) findViewById(R.id.tv_name);
        villageView = (TextView) findViewById(R.id.tv_village);
        reasonView = (TextView) findViewById(R.id.tv_reason);
        imageLayout = (LinearLayout) findViewById(R.id.layout_images);
        submitButton = (Button) findViewById(R.id.btn_submit);
        // The list is static and shared by all instances, so it is cleared before this ad's images
        // are added; arrayList is only a local alias for it.
        ArrayList arrayList = imageList;
        arrayList.clear();
        // A broker may arrive with the intent. If it does, showBrokerInfo fills the name and photo
        // now, and another user's ad then skips fetchBrokerDetails.
        broker = (NearbuyBrokersModel) getIntent().getSerializableExtra("broker_model");
        showBrokerInfo();
        if (!TextUtils.isEmpty(ad.getAmount())) {
            amountView.setText(in.nortavia.util.AppLogger.formatAmount(ad.getAmount()));
        } else {
            amountView.setText("-");
        }
        locationView.setText(ad.getVillage() + "," + ad.getTaluka() + "," + ad.getDistrict());
        // Later checks overwrite earlier ones: road alone shows the road text, river alone shows
        // the river text, and both show the two joined by " | ". When neither is set, the layout's
        // own text stays.
        if (ad.getRoadTouch()) {
            touchView.setText(getResources().getString(R.string.road_touch));
        }
        if (ad.getRiverTouch()) {
            touchView.setText(getResources().getString(R.string.river_touch));
        }
        if (ad.getRoadTouch() && ad.getRiverTouch()) {
            touchView.setText(getResources().getString(R.string.road_touch) + " | " + getResources().getString(R.string.river_touch));
        }
        // The area text uses the display form of the unit, while the price text appends the raw
        // unit. The price per unit is amount divided by area; for example, amount "500000" and
        // area "2" give 250000.0, which is formatted with the en-IN currency format and followed
        // by " / " and the unit.
        if (TextUtils.isEmpty(ad.getArea()) || TextUtils.isEmpty(ad.getAreaUnit())) {
            areaView.setText("-");
            pricePerUnitView.setText("-");
        } else {
            areaView.setText(ad.getArea() + "  " + ad.getAreaUnitToDisplay());
            if (!TextUtils.isEmpty(ad.getAreaUnit()) && !TextUtils.isEmpty(ad.getAmount()) && !TextUtils.isEmpty(ad.getArea())) {
                String formattedPrice;
                String pricePerUnit = "" + (Double.parseDouble(ad.getAmount()) / Double.parseDouble(ad.getArea()));
                if (TextUtils.isEmpty(pricePerUnit)) {
                    formattedPrice = "";
                } else {
                    formattedPrice = NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Float.parseFloat(pricePerUnit));
                }
                pricePerUnitView.setText(formattedPrice + " / " + ad.getAreaUnit());
            }
        }
        landTypeView.setText(ad.getLandType());
        if (!TextUtils.isEmpty(ad.getLandDescription())) {
            descriptionView.setText(ad.getLandDescription());
        } else {
            descriptionView.setText("-");
        }
        // New or edited ads get an empty title; all others get the preview title.
        if (ad.isNewAds() || ad.isEdit()) {
            getSupportActionBar().setTitle("");
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.preview_ad));
        }
        tempList = new ArrayList<>();


        // The horizontal image RecyclerView is set up only for the user's own ads; for other ads
        // imageRecycler stays null.
        if (ad.isMyAds()) {
            imageRecycler =  findViewById(R.id.recycler_ad_images);
            imageRecycler.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            imageRecycler.setLayoutManager(mLayoutManager);
        }

        // Selects the screen mode: "newAds", "another_users_ads" or "myADS". Any other value calls
        // finish(), but the rest of onCreate still runs afterwards, because finish() does not
        // return early.
        String adaperIntent = getIntent().getStringExtra("adaperIntent");

        // New ad: the header shows the current user type and today's date, only the submit button
        // is visible, and the ad price is fetched.
        if (adaperIntent.equals("newAds")) {
            String userType = AppUtils.getUserType(activityRef);
            Date now = new Date();
            String date = "";
            try {
                // The pattern gives a two-digit day, a short month name and a four-digit year, in
                // the device's default locale.
                date = new SimpleDateFormat("dd MMM yyyy").format(now);
            } catch (Exception e) {
                // the date is left empty
            }
            userDateView.setText(userType + " | " + date);
            submitButton.setVisibility(View.VISIBLE);
            actionLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            fab.hide();
            fetchAdsPrice();
        } else if (adaperIntent.equals("another_users_ads")) {
            userDateView.setText(ad.getUserType() + " | " + in.nortavia.util.AppUtils.formatSurveyDate(ad.getCreatedDate()));
            actionLayout.setVisibility(View.GONE);
            showOwnerDetails();
            fab.hide();
            submitButton.setVisibility(View.GONE);
            if (broker == null) {
                fetchBrokerDetails();
            }
        } else if (getIntent().getStringExtra("adaperIntent").equals("myADS")) {
            ad.getMobileNumber();
            broker = new NearbuyBrokersModel();
            broker.setName(ad.getFullName());
            broker.setMobileNo(ad.getMobileNumber());
            broker.setTaluka(ad.getTaluka());
            broker.setDistrict(ad.getDistrict());
            broker.setUserImage(getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("userLoginImage", ""));
            showBrokerInfo();
            // Actions are hidden for inactive or draft ads, but an APPROVED status shows them
            // again just below, whatever this check decided, and also loads the ad's listed
            // entries.
            if (!ad.getIsActive() || ad.isDraft()) {
                actionLayout.setVisibility(View.GONE);
            }
            userDateView.setText(ad.getUserType() + " | " + in.nortavia.util.AppUtils.formatSurveyDate(ad.getCreatedDate()));
            submitButton.setVisibility(View.GONE);
            fab.show();
            if (ad.getStatus().equals("APPROVED")) {
                actionLayout.setVisibility(View.VISIBLE);
                fetchAdsById();
            }
            if (ad.getStatus().equalsIgnoreCase("REJECTED")) {
                reasonView.setVisibility(View.VISIBLE);
                reasonView.setText(getResources().getString(R.string.reason) + " : " + ad.getReason());
            }
            showOwnerDetails();
        } else {
            finish();
        }

        // images are either web URLs or Base64-encoded bitmaps
        if (ad.getImage() != null && !ad.getImage().equals("")) {
            String urlImage = ad.getImage();
            if (Patterns.WEB_URL.matcher(urlImage).matches()) {
                arrayList.add(new ImageModel(ad.getImage(), null, ImageModel.IS_WEB_URL, ad.getUpdatedDate()));
            } else {
                // If the bytes do not form a valid image, decodeByteArray returns null, and the
                // model then holds a null bitmap.
                byte[] decodedString = Base64.decode(ad.getImage(), Base64.DEFAULT);
                Bitmap sourceBitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                arrayList.add(new ImageModel("", sourceBitMap, ImageModel.IS_DRAWABLE, ad.getUpdatedDate()));
            }
        }
        if (ad.getImage2() != null && !ad.getImage2().equals("")) {
            String urlImage = ad.getImage2();
            if (Patterns.WEB_URL.matcher(urlImage).matches()) {
                arrayList.add(new ImageModel(ad.getImage2(), null, ImageModel.IS_WEB_URL, ad.getUpdatedDate()));
            } else {
                byte[] decodedString = Base64.decode(ad.getImage2(), Base64.DEFAULT);
                Bitmap sourceBitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                arrayList.add(new ImageModel("", sourceBitMap, ImageModel.IS_DRAWABLE, ad.getUpdatedDate()));
            }
        }
        if (ad.getImage3() != null && !ad.getImage3().equals("")) {
            String urlImage = ad.getImage3();
            if (Patterns.WEB_URL.matcher(urlImage).matches()) {
                arrayList.add(new ImageModel(ad.getImage3(), null, ImageModel.IS_WEB_URL, ad.getUpdatedDate()));
            } else {
                byte[] decodedString = Base64.decode(ad.getImage3(), Base64.DEFAULT);
                Bitmap sourceBitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                arrayList.add(new ImageModel("", sourceBitMap, ImageModel.IS_DRAWABLE, ad.getUpdatedDate()));
            }
        }
        if (ad.getImage4() != null && !ad.getImage4().equals("")) {
            String urlImage = ad.getImage4();
            if (Patterns.WEB_URL.matcher(urlImage).matches()) {
                arrayList.add(new ImageModel(ad.getImage4(), null, ImageModel.IS_WEB_URL, ad.getUpdatedDate()));
            } else {
                byte[] decodedString = Base64.decode(ad.getImage4(), Base64.DEFAULT);
                Bitmap sourceBitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                arrayList.add(new ImageModel("", sourceBitMap, ImageModel.IS_DRAWABLE, ad.getUpdatedDate()));
            }
        }
        if (ad.getImage5() != null && !ad.getImage5().equals("")) {
            String urlImage = ad.getImage5();
            if (Patterns.WEB_URL.matcher(urlImage).matches()) {
                arrayList.add(new ImageModel(ad.getImage5(), null, ImageModel.IS_WEB_URL, ad.getUpdatedDate()));
            } else {
                byte[] decodedString = Base64.decode(ad.getImage5(), Base64.DEFAULT);
                Bitmap sourceBitMap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                arrayList.add(new ImageModel("", sourceBitMap, ImageModel.IS_DRAWABLE, ad.getUpdatedDate()));
            }
        }
        // The header image shows the first list entry: its bitmap if the entry is a non-null
        // drawable, or its URL loaded with Glide if the entry is a web URL. An empty list shows
        // the placeholder and gets no click listener.
        ImageView adImage = (ImageView) findViewById(R.id.img_ad_image);
        if (arrayList.isEmpty()) {
            adImage.setImageDrawable(getDrawable(R.drawable.ic_image_placeholder));
        } else {
            if (((ImageModel) arrayList.get(0)).getStatus().equals(ImageModel.IS_DRAWABLE)) {
                if (((ImageModel) arrayList.get(0)).getImageBitmap() != null) {
                    adImage.setImageBitmap(((ImageModel) arrayList.get(0)).getImageBitmap());
                }
            } else if (((ImageModel) arrayList.get(0)).getStatus().equals(ImageModel.IS_WEB_URL) && !((ImageModel) arrayList.get(0)).getImage_url().equals("")) {
                com.bumptech.glide.Glide.with(activityRef).load(((ImageModel) arrayList.get(0)).getImage_url()).into(adImage);
            }
            adImage.setOnClickListener(new PreviewAdvertiseClickListener(this, 1));
        }
        // The label uses the singular string for exactly one image and the plural string for two
        // or more; for example, three images give "3 " followed by the plural string.
        if (arrayList.size() == 0) {
            imageCountView.setVisibility(View.GONE);
        } else if (arrayList.size() == 1) {
            imageCountView.setVisibility(View.VISIBLE);
            imageCountView.setText(arrayList.size() + " " + getResources().getString(R.string.photo));
        } else {
            imageCountView.setVisibility(View.VISIBLE);
            imageCountView.setText(arrayList.size() + " " + getResources().getString(R.string.photos));
        }


        // The image layout, submit button and FAB get PreviewAdvertiseClickListener instances with
        // indices 2, 3 and 4; the header image above uses index 1.
        imageLayout.setOnClickListener(new PreviewAdvertiseClickListener(this, 2));
        submitButton.setOnClickListener(new PreviewAdvertiseClickListener(this, 3));
        fab.setOnClickListener(new PreviewAdvertiseClickListener(this, 4));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview_ad, menu);
        deleteMenuItem = menu.findItem(R.id.action_delete);
        shortlistMenuItem = menu.findItem(R.id.action_shortlist);
        unshortlistMenuItem = menu.findItem(R.id.action_unshortlist);
        // All three items start hidden, and this method never makes delete visible.
        deleteMenuItem.setVisible(false);
        unshortlistMenuItem.setVisible(false);
        shortlistMenuItem.setVisible(false);
        // shortlisting is offered only on other users' ads
        if (getIntent().getStringExtra("adaperIntent").equals("another_users_ads") && AppUtils.isLoggedIn(activityRef) && !FirebaseAuth.getInstance().getCurrentUser().getUid().equalsIgnoreCase(ad.getUserID())) {
            // The item shown follows ad.isShortListed() at the time the menu is created, not the
            // shortListed field.
            if (ad.isShortListed()) {
                unshortlistMenuItem.setVisible(true);
            } else {
                shortlistMenuItem.setVisible(true);
            }
        }
        return true;
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels each request handle that was started; any of them can still be null, because
        // each is set only when its request is sent.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
        if (adsPriceRequest != null) {
            adsPriceRequest.cancel();
        }
        if (brokerRequest != null) {
            brokerRequest.cancel();
        }
        if (updateAdRequest != null) {
            updateAdRequest.cancel();
        }
        if (shortlistRequest != null) {
            shortlistRequest.cancel();
        }
        if (adsListRequest != null) {
            adsListRequest.cancel();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The first id routes through onBackPressed, so going up returns shortlist changes the
        // same way as the back key. The delete item does nothing here, the two shortlist items
        // call toggleShortlist with true or false, and every path then falls through to the
        // superclass.
        if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        } else if (menuItem.getItemId() != R.id.action_delete) {
            if (menuItem.getItemId() == R.id.action_shortlist) {
                toggleShortlist(true);
            } else if (menuItem.getItemId() == R.id.action_unshortlist) {
               toggleShortlist(false);
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
