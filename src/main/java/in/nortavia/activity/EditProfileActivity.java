/*
 * Loads the user's profile with a VIEW request to the profile endpoint, fills an edit form from
 * it, and later posts the edited values back with an UPDATE request to the same endpoint. For a
 * "Land Broker" account the form stays hidden while a chain of requests fills the state, district,
 * taluka and village spinners, and only fillVillage4Spinner shows it again; other account types
 * see the form as soon as populateFields runs. hasProfileChanged copies the form into user and
 * compares it as JSON with originalUser, and both saving and leaving depend on that check. Saving
 * validates the fields, may first require an OTP check for a changed mobile number, and then calls
 * submitUpdate. A picked picture is cropped to a square, shown in the header and sent as a Base64
 * JPEG.
 */
package in.nortavia.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import in.nortavia.R;
import in.nortavia.model.UserModel;
import in.nortavia.util.ActivityHelper;
import in.nortavia.util.Application;
import in.nortavia.util.ImageCropListener;
import in.nortavia.util.ImagePicker;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppLogger;
import app.listeners.RetryListener;
import app.ui.adapters.ItemListAdapter;
import api.ApiClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import network.ApiRequest;
import params.ParamsBuilder;
import text.StringUtils;
import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import watchers.InputWatcher;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements ImageCropListener so the ImagePicker created in onCreate can hand picked pictures
 * back through onImageCropped.
 */
public class EditProfileActivity extends BaseActivity implements ImageCropListener {
    public static final int defaultRequestCode = 0;
    public ImagePicker imagePicker;
    public AutoCompleteTextView fullNameField;
    public AutoCompleteTextView mobileField;
    public AutoCompleteTextView emailField;
    public AutoCompleteTextView addressField;
    public AutoCompleteTextView companyField;
    public AutoCompleteTextView gstField;
    public AutoCompleteTextView alternateField;
    public AutoCompleteTextView billingField;
    /**
     * Uri of the picked or cropped picture; while it is non-null, hasProfileChanged encodes it and
     * submitUpdate sends it as profile_image.
     */
    public Uri imageUri;
    public Button saveButton;
    public RadioButton landBrokerRadio;
    public RadioButton builderRadio;
    public RadioButton bankRadio;
    public RadioButton individualRadio;
    public Button retryButton;
    public View stepOneView, stepTwoView, stepThreeView, stepFourView, stepFiveView, stepSixView, stepSevenView, stepEightView;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    /**
     * Account type compared against "Land Broker", "Builder", "Bank And Corporate" and
     * "Individual"; hasProfileChanged copies it into user, so it must hold the current choice.
     */
    public String userType = "";
    public Spinner stateSpinner;
    public Spinner districtSpinner;
    public Spinner talukaSpinner;
    public Spinner village1Spinner;
    public Spinner village2Spinner;
    public Spinner village3Spinner;
    public Spinner village4Spinner;
    public Spinner accountTypeSpinner;
    public ArrayList stateList;
    public ArrayList districtList;
    public ArrayList talukaList;
    public ArrayList village1List;
    public ArrayList village2List;
    public ArrayList village3List;
    public ArrayList village4List;
    public ArrayList village5List;
    /**
     * Set once a picture has been picked; while it is true, onActivityResult passes the previous
     * imageUri to AppUtils.deleteImage before replacing or abandoning it.
     */
    public boolean imageSelected;
    /**
     * Of these codes, only requestPermission and requestOtp are matched in this class; crop screen
     * results are matched as 203 and 204.
     */
    public final int requestGallery = 1;
    public final int requestCamera = 2;
    public final int requestPermission = 3;
    public final int requestOtp = 4;

    public ProgressDialog progressDialog;
    public ImageView profileImage, editImageButton;
    public LinearLayout landBrokerLayout;
    public TextView nameLabel, mobileLabel, emailLabel, addressLabel, companyLabel, gstLabel, billingLabel, alternateLabel;
    public Dialog dialog;
    /**
     * When true, leaving with no unsaved changes reports RESULT_OK to the calling screen.
     */
    public boolean shouldFinishWithResult = false;
    /**
     * Handles kept so onDestroy can cancel whichever requests were started; profileRequest is
     * reused for both the VIEW and the UPDATE call.
     */
    public ApiRequest profileRequest, stateRequest, districtRequest, talukaRequest, villageRequest;
    /**
     * Result of the OTP screen; it is sent as is_mobile_verify only when the mobile number differs
     * from originalUser's.
     */
    public boolean otpVerified = false;
    /**
     * Baseline for change detection and for deciding whether the mobile number changed;
     * hasProfileChanged reads it but never writes to it.
     */
    public UserModel originalUser;
    /**
     * Number last confirmed by OTP; checkOtpVerification skips the prompt when the edited number
     * equals it.
     */
    public String verifiedMobile = "";

    /**
     * Working copy that hasProfileChanged overwrites from the form; it is null until the profile
     * has loaded, which onBackPressed checks.
     */
    public UserModel user;
    public ScrollView scrollContainer;
    /**
     * This activity, passed as the context to helpers and requests, including from the static
     * methods that receive the activity as a parameter.
     */
    public final EditProfileActivity self = this;
    /**
     * Error view currently added to rootLayout, or null when none is shown.
     */
    public View loadingView;

    @Override
    public void onBackPressed() {
        // A null user means the profile never loaded, so there is nothing to compare and the
        // screen simply closes.
        if (user != null) {
            // hasProfileChanged also writes the current form values into user, so user already
            // holds the edited data when the dialog appears.
            if (hasProfileChanged()) {
                // The dialog gets listener code 1 for the save button and code 2 for the discard
                // button.
                AppUtils.showConfirmDialog(self, true, null, getString(R.string.save_changes_prompt),
                        getResources().getString(R.string.save),
                        getResources().getString(R.string.discard), new EditProfileDialogListener(this, 1), new EditProfileDialogListener(this, 2));
                return;
            } else {
                if (shouldFinishWithResult) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else {
            finish();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        getSupportActionBar().hide();
        // The picker is given this activity as host, context and listener, so its results come
        // back through onImageCropped.
        ImagePicker picker = new ImagePicker();
        picker.isFragment = false;
        picker.activity = this;
        picker.context = this;
        picker.listener = this;
        imagePicker = picker;

        // Every location list starts empty, so none is null before its request returns.
        stateList = new ArrayList();
        districtList = new ArrayList();
        talukaList = new ArrayList();
        village1List = new ArrayList();
        village2List = new ArrayList();
        village3List = new ArrayList();
        village4List = new ArrayList();
        village5List = new ArrayList();

        // One non-cancelable dialog is shared by the location requests and by submitUpdate;
        // dismissProgress closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        landBrokerLayout = (LinearLayout) findViewById(R.id.main_layout_landbroker);
        scrollContainer = (ScrollView) findViewById(R.id.edit_profile_container);
        profileImage = (ImageView) findViewById(R.id.image_profile);
        fullNameField = (AutoCompleteTextView) findViewById(R.id.txt_edit_fullname);
        mobileField = (AutoCompleteTextView) findViewById(R.id.txt_edit_mobile);
        mobileField.setEnabled(true);
        alternateField = (AutoCompleteTextView) findViewById(R.id.txt_edit_alternate_mobile);
        addressField = (AutoCompleteTextView) findViewById(R.id.txt_edit_address);
        companyField = (AutoCompleteTextView) findViewById(R.id.txt_edit_company);
        gstField = (AutoCompleteTextView) findViewById(R.id.txt_edit_gst);
        editImageButton = (ImageView) findViewById(R.id.button_image_edit);
        billingField = (AutoCompleteTextView) findViewById(R.id.txt_edit_billing);
        emailField = (AutoCompleteTextView) findViewById(R.id.txt_edit_email);
        accountTypeSpinner = (Spinner) findViewById(R.id.spinnerType);
        stateSpinner = (Spinner) findViewById(R.id.spinnerState);
        districtSpinner = (Spinner) findViewById(R.id.spinnerDistricts);
        talukaSpinner = (Spinner) findViewById(R.id.spinerTaluka);
        village1Spinner = (Spinner) findViewById(R.id.spinerVillage1);
        village2Spinner = (Spinner) findViewById(R.id.spinerVillage2);
        village3Spinner = (Spinner) findViewById(R.id.spinerVillage3);
        village4Spinner = (Spinner) findViewById(R.id.spinerVillage4);
        village4Spinner = (Spinner) findViewById(R.id.spinerVillage4);

        stepOneView = findViewById(R.id.step_one_view);
        stepTwoView = findViewById(R.id.step_two_view);
        stepThreeView = findViewById(R.id.step_three_view);
        stepFourView = findViewById(R.id.step_four_view);
        stepFiveView = findViewById(R.id.step_five_view);
        stepSixView = findViewById(R.id.step_six_view);
        stepSevenView = findViewById(R.id.step_seven_view);
        stepEightView = findViewById(R.id.step_eight_view);

        nameLabel = (TextView) findViewById(R.id.txt_name);
        mobileLabel = (TextView) findViewById(R.id.txt_mobile);
        emailLabel = (TextView) findViewById(R.id.txt_email);
        addressLabel = (TextView) findViewById(R.id.txt_address);
        companyLabel = (TextView) findViewById(R.id.txt_company);
        gstLabel = (TextView) findViewById(R.id.txt_gst);
        billingLabel = (TextView) findViewById(R.id.txt_billing);
        alternateLabel = (TextView) findViewById(R.id.txt_alternate_mobile);
        saveButton = (Button) findViewById(R.id.button_save);
        landBrokerRadio = (RadioButton) findViewById(R.id.radioLandBroker);
        bankRadio = (RadioButton) findViewById(R.id.radioBank);
        individualRadio = (RadioButton) findViewById(R.id.radioIndividual);
        builderRadio = (RadioButton) findViewById(R.id.radioBuilder);
        retryButton = (Button) findViewById(R.id.button_retry);
        gstField.addTextChangedListener(new InputWatcher(this, 3));

        landBrokerRadio.setOnClickListener(new EditProfileClickListener(this, 8));
        builderRadio.setOnClickListener(new EditProfileClickListener(this, 9));
        bankRadio.setOnClickListener(new EditProfileClickListener(this, 10));
        individualRadio.setOnClickListener(new EditProfileClickListener(this, 0));

        profileImage.setOnClickListener(new EditProfileClickListener(this, 4));
        saveButton.setOnClickListener(new EditProfileClickListener(this, 5));
        retryButton.setOnClickListener(new EditProfileClickListener(this, 6));
        editImageButton.setOnClickListener(new EditProfileClickListener(this, 7));
        // Started only after every view is looked up, because the fields it leads to filling must
        // already be bound.
        loadProfile();

    }

    /**
     * Removes any earlier error view and keeps the form invisible with the progress bar shown
     * until ProfileResponseCallback code 2 receives the VIEW reply.
     */
    public final void loadProfile() {
        retryButton.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        removeLoadingView();
        scrollContainer.setVisibility(View.INVISIBLE);
        final HashMap<String, String> params = new HashMap<>();
        params.put("action", "VIEW");
        // The handle is stored so onDestroy can cancel the request if the screen closes first.
        profileRequest = ApiClient.request(ApiUrls.PROFILE, params, self, new ProfileResponseCallback(this, 2));
    }

    /**
     * Hides the form and lays an error view over rootLayout; the view is kept in loadingView so
     * the next load can remove it, and its listener carries code 3.
     */
    public static void showFetchError(EditProfileActivity activity, String message) {
        activity.scrollContainer.setVisibility(View.INVISIBLE);
        activity.loadingView = DialogHelper.showErrorView(
                activity.self,
                message,
                activity.rootLayout,
                new EditProfileLoadListener(activity, 3));
    }

    /**
     * Requires activity.user to be loaded; the server picture is fetched only when the profile has
     * an image URL, otherwise the layout's own image stays.
     */
    public static void populateFields(EditProfileActivity activity) {
        if (!TextUtils.isEmpty(activity.user.image_url)) {
            String profileUrl = activity.user.image_url;
            String updatedDate = activity.user.update_date_time;
            // The update time is used as signature so a changed picture is not served from cache
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .signature(new ObjectKey(updatedDate))
                    .error(R.drawable.ic_profile_placeholder);
            Glide.with(activity)
                    .asBitmap()
                    .load(profileUrl)
                    .apply(options)
                    .into(new ProfileImageCallback(activity, 1));
        }
        // Taking userType from the loaded profile makes hasProfileChanged see no type change
        // unless the user picks another one.
        activity.userType = activity.user.user_type;
        activity.fullNameField.setText(activity.user.full_name);
        activity.emailField.setText(activity.user.email);
        // Each setSelection after setText moves the cursor to the end of the text just written.
        activity.fullNameField.setSelection(activity.fullNameField.getText().toString().length());
        activity.mobileField.setText(activity.user.mobile_number);
        activity.mobileField.setSelection(activity.mobileField.getText().toString().length());
        // Optional fields are only written when the profile has a value, so an empty one keeps
        // whatever the layout already holds.
        if (!TextUtils.isEmpty(activity.user.alternate_number)) {
            activity.alternateField.setText(activity.user.alternate_number);
            activity.alternateField.setSelection(activity.alternateField.getText().toString().length());
        }
        if (!TextUtils.isEmpty(activity.user.address)) {
            activity.addressField.setText(activity.user.address);
            activity.addressField.setSelection(activity.addressField.getText().toString().length());
        }
        // All four radios are cleared first; the type must match one string exactly, so an unknown
        // type leaves none checked.
        activity.landBrokerRadio.setChecked(false);
        activity.builderRadio.setChecked(false);
        activity.bankRadio.setChecked(false);
        activity.individualRadio.setChecked(false);
        if (activity.userType.equals("Land Broker")) activity.landBrokerRadio.setChecked(true);
        else if (activity.userType.equals("Builder")) activity.builderRadio.setChecked(true);
        else if (activity.userType.equals("Bank And Corporate")) activity.bankRadio.setChecked(true);
        else if (activity.userType.equals("Individual")) activity.individualRadio.setChecked(true);
        if (!TextUtils.isEmpty(activity.user.company_name)) {
            activity.companyField.setText(activity.user.company_name);
            activity.companyField.setSelection(activity.companyField.getText().toString().length());
        }
        if (!TextUtils.isEmpty(activity.user.gst_number)) {
            activity.gstField.setText(activity.user.gst_number);
            activity.gstField.setSelection(activity.gstField.getText().toString().length());
        }
        if (!TextUtils.isEmpty(activity.user.billing_address)) {
            activity.billingField.setText(activity.user.billing_address);
            activity.billingField.setSelection(activity.billingField.getText().toString().length());
        }
        // A Land Broker form stays hidden here; loadStates starts the location chain and
        // fillVillage4Spinner reveals the form at its end.
        if (activity.user.user_type.equals("Land Broker")) {
            activity.landBrokerLayout.setVisibility(View.VISIBLE);
            activity.loadStates();
        } else {
            activity.scrollContainer.setVisibility(View.VISIBLE);
            activity.landBrokerLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the location section and starts loading states, or hides it; hiding does not clear the
     * location ids already stored in user.
     */
    public static void setLandBrokerVisibility(EditProfileActivity activity, boolean show) {
        if (show) {
            activity.loadStates();
            activity.landBrokerLayout.setVisibility(View.VISIBLE);
        } else {
            activity.landBrokerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * First link of the location chain: sent with no parameters, with the reply going to
     * EditProfileLoadListener code 0, while the progress dialog stays up until the chain ends or
     * fails.
     */
    public final void loadStates() {
        if (progressDialog != null) progressDialog.show();
        removeLoadingView();
        final HashMap<String, String> params = new HashMap<>();
        stateRequest = ApiClient.request(ApiUrls.STATES, params, self, new EditProfileLoadListener(this, 0));
    }

    /**
     * Binds the list, preselects index and then attaches LocationSpinnerListener with level 1; the
     * later fill methods repeat this pattern with levels 2 to 7.
     */
    public final void fillStateSpinner(int index, ArrayList stateList) {
        ItemListAdapter adapter = new ItemListAdapter(self, stateList);
        stateSpinner.setAdapter(adapter);
        stateSpinner.setSelection(index);
        stateSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this, stateList, 1));
    }

    /**
     * Closes the progress dialog, hides the form and shows an error view whose RetryListener
     * carries retryCode and 9, so each caller picks which step the retry repeats.
     */
    public static void showLoadingError(EditProfileActivity activity, String message, int retryCode) {
        activity.dismissProgress();
        activity.scrollContainer.setVisibility(View.INVISIBLE);
        activity.loadingView = DialogHelper.showErrorView(
                activity.self,
                message,
                activity.rootLayout,
                new RetryListener(retryCode, 9, activity));
    }

    /**
     * Needs user.state_id to be set already; the id is sent as text and the reply goes to
     * ProfileResponseCallback code 0.
     */
    public final void loadDistricts() {
        removeLoadingView();
        if (progressDialog != null) progressDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        params.put("state_id", "" + user.state_id);
        districtRequest = ApiClient.request(ApiUrls.DISTRICTS, params, self, new ProfileResponseCallback(this, 0));
    }

    public final void fillDistrictSpinner(int index, final ArrayList districtList) {
        ItemListAdapter adapter = new ItemListAdapter(self, districtList);
        districtSpinner.setAdapter(adapter);
        districtSpinner.setSelection(index);
        districtSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this, districtList, 2));
    }

    /**
     * Sends the state and district ids held in user; the reply goes to EditProfileLoadListener
     * code 1.
     */
    public final void loadTalukas() {
        removeLoadingView();
        if (progressDialog != null) progressDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        params.put("state_id", "" + user.state_id);
        params.put("district_id", "" + user.district_id);
        talukaRequest = ApiClient.request(ApiUrls.TALUKAS, params, self, new EditProfileLoadListener(this, 1));
    }

    public final void fillTalukaSpinner(int index, ArrayList talukaList) {
        removeLoadingView();
        ItemListAdapter adapter = new ItemListAdapter(self, talukaList);
        talukaSpinner.setAdapter(adapter);
        talukaSpinner.setSelection(index);
        talukaSpinner.setOnItemSelectedListener(new LocationSpinnerListener(this, talukaList, 3));
    }

    /**
     * Sends the state, district and taluka ids held in user; the reply goes to
     * ProfileResponseCallback code 1.
     */
    public final void loadVillages() {
        removeLoadingView();
        if (progressDialog != null) progressDialog.show();
        final HashMap<String, String> params = new HashMap<>();
        params.put("state_id", "" + user.state_id);
        params.put("district_id", "" + user.district_id);
        params.put("taluka_id", "" + user.taluka_id);
        villageRequest = ApiClient.request(ApiUrls.VILLAGES, params, self, new ProfileResponseCallback(this, 1));
    }

    /**
     * Same pattern as fillStateSpinner, with LocationSpinnerListener level 4 for the first
     * village.
     */
    public final void fillVillage1Spinner(int index, ArrayList village1List) {
        removeLoadingView();
        ItemListAdapter adapter = new ItemListAdapter(self, village1List);
        village1Spinner.setAdapter(adapter);
        village1Spinner.setSelection(index);
        village1Spinner.setOnItemSelectedListener(new LocationSpinnerListener(this, village1List, 4));
    }

    public final void fillVillage2Spinner(int index, final ArrayList village2List) {
        ItemListAdapter adapter = new ItemListAdapter(self, village2List);
        village2Spinner.setAdapter(adapter);
        village2Spinner.setSelection(index);
        village2Spinner.setOnItemSelectedListener(new LocationSpinnerListener(this, village2List, 5));
    }

    public final void fillVillage3Spinner(int index, final ArrayList village3List) {
        removeLoadingView();
        ItemListAdapter adapter = new ItemListAdapter(self, village3List);
        village3Spinner.setAdapter(adapter);
        village3Spinner.setSelection(index);
        village3Spinner.setOnItemSelectedListener(new LocationSpinnerListener(this, village3List, 6));
    }

    /**
     * Last fill in the chain and the only fill method that closes the progress dialog and makes
     * the form visible, so a Land Broker form appears only after this runs.
     */
    public final void fillVillage4Spinner(int index, final ArrayList village4List) {
        dismissProgress();
        removeLoadingView();
        scrollContainer.setVisibility(View.VISIBLE);
        ItemListAdapter adapter = new ItemListAdapter(self, village4List);
        village4Spinner.setAdapter(adapter);
        village4Spinner.setSelection(index);
        village4Spinner.setOnItemSelectedListener(new LocationSpinnerListener(this, village4List, 7));
    }

    /**
     * Copies the form into user and reports whether user now differs from originalUser. Name,
     * mobile and type are always copied; each optional field is copied when its text is not blank,
     * or when blank only if originalUser had a value, so clearing a field counts as a change while
     * a never-filled field stays as loaded. Example: originalUser.address is null and the field
     * holds spaces, so user.address is left alone and compares equal; originalUser.address is "X"
     * and the field is empty, so user.address becomes "" and differs.
     */
    public final boolean hasProfileChanged() {
        user.full_name = fullNameField.getText().toString();
        user.mobile_number = mobileField.getText().toString();
        user.user_type = userType;
        if (!TextUtils.isEmpty(alternateField.getText().toString().trim())) {
            user.alternate_number = alternateField.getText().toString();
        } else {
            if (!TextUtils.isEmpty(originalUser.alternate_number)) {
                user.alternate_number = alternateField.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(addressField.getText().toString().trim())) {
            user.address = addressField.getText().toString();
        } else {
            if (!TextUtils.isEmpty(originalUser.address)) {
                user.address = addressField.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(companyField.getText().toString().trim())) {
            user.company_name = companyField.getText().toString();
        } else {
            if (!TextUtils.isEmpty(originalUser.company_name)) {
                user.company_name = companyField.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(gstField.getText().toString().trim())) {
            user.gst_number = gstField.getText().toString();
        } else {
            if (!TextUtils.isEmpty(originalUser.gst_number)) {
                user.gst_number = gstField.getText().toString();
            }
        }
        if (!TextUtils.isEmpty(billingField.getText().toString().trim())) {
            user.billing_address = billingField.getText().toString();
        } else {
            if (!TextUtils.isEmpty(originalUser.billing_address)) {
                user.billing_address = billingField.getText().toString();
            }
        }
        // If reading or compressing the picture throws, user.image_url is set to an empty string.
        if (imageUri != null) {
            // The chosen picture is sent as a Base64 encoded JPEG
            String encodedImage = "";
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(Application.instance.getContentResolver().openInputStream(imageUri));
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 is the highest value Bitmap.compress accepts for JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                encodedImage = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            } catch (Exception ex) {}
            user.image_url = encodedImage;
        }
        // Gson leaves out null fields by default, so a null value and a missing one give the same
        // JSON, while an empty string does not.
        Gson gson = new Gson();
        String oldJson = gson.toJson(originalUser);
        String newJson = gson.toJson(user);
        // The copies without image_url are only logged; the result below compares the full
        // strings, so a newly encoded picture on its own makes the profile count as changed.
        try{
            JSONObject newJsonObject = new JSONObject(newJson);
            newJsonObject.remove("image_url");
            JSONObject oldJsonObject=new JSONObject(oldJson);
            oldJsonObject.remove("image_url");
            AppLogger.log("EditProfileActivity","checkIfUserChanged:old " + oldJsonObject.toString());
            AppLogger.log("EditProfileActivity","checkIfUserChanged:new " + newJsonObject.toString());
        }catch (Exception ex){}
        return !oldJson.equals(newJson);
    }

    /**
     * Runs hasProfileChanged first, so user holds the form values before any check. Checks stop at
     * the first failure and show a message: the mobile number must be present and at least 10
     * characters long, the alternate number empty or at least 10 characters, and the GST number
     * empty or matching the pattern.
     */
    public static void validateAndSubmit(EditProfileActivity activity) {

        if (activity.hasProfileChanged()) {
            if (TextUtils.isEmpty(activity.user.mobile_number)) {
                AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.mobile_number));
                return;
            } else if (activity.user.mobile_number.length() < 10) {
                AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.digit_mobile_number));
                return;
            } else if (!TextUtils.isEmpty(activity.user.alternate_number) && activity.user.alternate_number.length() < 10) {
                AppUtils.showMessage(activity.self, activity.getString(R.string.digit_mobile_number));
                return;
            } else if (!TextUtils.isEmpty(activity.user.gst_number) && !activity.user.gst_number.matches("\\d{2}[A-Z]{5}\\d{4}[A-Z]{1}[A-Z\\d]{1}[Z]{1}[A-Z\\d]{1}")) {
                AppUtils.showMessage(activity.self, activity.getString(R.string.please_valid_gst));
                return;
            }

            // A Land Broker also needs state, district, taluka and first village ids, where null
            // or "0" counts as not chosen; villages 2 to 5 are optional.
            if (activity.userType.equals("Land Broker")) {
                if (activity.user.state_id == null || activity.user.state_id.equals("0")) {
                    AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.select_state));
                    return;
                } else if (activity.user.district_id == null || activity.user.district_id.equals("0")) {
                    AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.district));
                    return;
                } else if (activity.user.taluka_id == null || activity.user.taluka_id.equals("0")) {
                    AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.taluka));
                    return;
                } else if (activity.user.village_id_1 == null || activity.user.village_id_1.equals("0")) {
                    AppUtils.showMessage(activity.self, activity.getResources().getString(R.string.please_select) + " " + activity.getResources().getString(R.string.village));
                    return;
                }
                // Both branches submit only when checkOtpVerification returns true; otherwise it
                // has already shown the verify dialog and the save waits.
                if (activity.checkOtpVerification()) {
                    activity.submitUpdate();
                }
            } else if (activity.checkOtpVerification()) {
                activity.submitUpdate();
            }

        } else {
            AppUtils.showMessage(activity.self, activity.getString(R.string.profile_not_changed));

        }
    }

    /**
     * Returns true when the update may be sent now. Verification applies when the remote config
     * flag is_otp_verification is on or the stored number is already verified, and it only prompts
     * when the new number differs from originalUser's, ignoring case, and is not the one held in
     * verifiedMobile. Example: original number A, edited to B, verifiedMobile empty, so the dialog
     * opens and false is returned; after a successful OTP for B, verifiedMobile is B and the next
     * save returns true.
     */
    public final boolean checkOtpVerification() {
        FirebaseRemoteConfig.getInstance().getBoolean("is_otp_verification");
        boolean is_otp_verification = FirebaseRemoteConfig.getInstance().getBoolean("is_otp_verification");
        if (is_otp_verification || user.is_mobile_verify) {
            if (!originalUser.mobile_number.equalsIgnoreCase(user.mobile_number)) {
                if (!verifiedMobile.equals(user.mobile_number)) {
                    // A changed, not yet verified number has to be confirmed first
                    final String mobile = user.mobile_number;
                    AppUtils.showConfirmDialog(self, true, getResources().getString(R.string.verify) + " " + getResources().getString(R.string.mobile_number), StringUtils.concat("\n", mobile), getResources().getString(R.string.ok), getResources().getString(R.string.cancel),
                            new ConfirmDialogListener(this, mobile, 0), new EditProfileDialogListener(this,0));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Builds the UPDATE request from user, which hasProfileChanged has already filled; null
     * optional text fields are sent as empty strings.
     */
    public final void submitUpdate() {
        if (progressDialog != null) progressDialog.show();
        HashMap<String, String> params = ParamsBuilder.of("action", "UPDATE");
        params.put("full_name", user.full_name);
        params.put("user_type", user.user_type);
        params.put("company_name", user.company_name != null ? user.company_name : "");
        params.put("address", user.address != null ? user.address : "");
        params.put("gst_number", user.gst_number != null ? user.gst_number : "");
        params.put("alternate_number", user.alternate_number != null ? user.alternate_number : "");
        params.put("mobile_number", user.mobile_number);
        // profile_image carries the Base64 text only when a new picture was chosen, and is empty
        // otherwise.
        if (imageUri != null) {
            params.put("profile_image", user.image_url);
        } else {
            params.put("profile_image", "");
        }
        params.put("billing_address", user.billing_address != null ? user.billing_address : "");
        // Location ids and names are sent for every account type, even when the location section
        // is hidden.
        params.put("state_id", user.state_id + "");
        params.put("district_id", user.district_id + "");
        params.put("taluka_id", user.taluka_id + "");
        params.put("village_id_1", user.village_id_1 + "");
        params.put("village_id_2", user.village_id_2 + "");
        params.put("village_id_3", user.village_id_3 + "");
        params.put("village_id_4", user.village_id_4 + "");
        params.put("village_id_5", user.village_id_5 + "");

        params.put("state_name", user.state_name + "");
        params.put("district_name", user.district_name + "");
        params.put("taluka_name", user.taluka_name + "");
        params.put("village_name_1", user.village_name_1 + "");
        params.put("village_name_2", user.village_name_2 + "");
        params.put("village_name_3", user.village_name_3 + "");
        params.put("village_name_4", user.village_name_4 + "");
        params.put("village_name_5", user.village_name_5 + "");

        // An unchanged number keeps the stored verification flag; a changed one sends the OTP
        // result, which stays false unless the OTP screen reported success.
        if (originalUser.mobile_number.equals(user.mobile_number)) {
            params.put("is_mobile_verify", "" + user.is_mobile_verify);
        } else params.put("is_mobile_verify", "" + otpVerified);

        // The reply goes to EditProfileLoadListener code 2, and the handle replaces the VIEW
        // request in profileRequest.
        profileRequest = ApiClient.request(ApiUrls.PROFILE, params, self, new EditProfileLoadListener(this, 2));
    }

    /**
     * Sets the top margin, given in dp, and zeroes the left, right and bottom margins; the label
     * must sit in a RelativeLayout or the cast fails. Adding 0.5 before truncating rounds to the
     * nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5 = 8 px.
     */
    public final void setTopMargin(TextView label, int margin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) label.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        int px = (int) (margin * density + 0.5);
        params.setMargins(0, px, 0, 0);
        label.setLayoutParams(params);
    }

    @Override
    public void onImageCropped(Uri uri) {
        imageSelected = true;
        imageUri = uri;
        Objects.toString(uri);
        // Open the crop screen for the picked picture
        CropImage.ActivityBuilder cropOptions = CropImage.activity(uri);
        // The crop uses a fixed 1:1 frame with rotation and flipping turned off, and asks for a
        // 256 by 256 pixel output.
        cropOptions.setGuidelines(CropImageView.Guidelines.ON);
        cropOptions.setAllowCounterRotation(false);
        cropOptions.setActivityTitle(getResources().getString(R.string.crop_photo_title));
        cropOptions.setAllowFlipping(false);
        cropOptions.setAllowRotation(false);
        cropOptions.setAspectRatio(1, 1);
        cropOptions.setRequestedSize(256, 256);
        Intent intent = cropOptions.getIntent(self);
        self.startActivityForResult(intent, 203);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 belong to ImagePicker and are passed on to it; 203 and 204 come from the
        // crop screen; requestOtp comes from the OTP screen.
        switch (requestCode) {
            case 0:
            case 1:
                imagePicker.onActivityResult(requestCode, resultCode, data);
                break;
            case 203:
                CropImage.ActivityResult result = null;
                if (data != null) {
                    // The crop result is read from this extra key and stays null when no data came
                    // back.
                    result = data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    // The earlier uri goes to AppUtils.deleteImage before it is replaced;
                    // imageSelected stays true, so a later crop does the same with this result.
                    if (imageSelected) AppUtils.deleteImage(imageUri);
                    imageUri = resultUri;
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_profile_placeholder)
                            .error(R.drawable.ic_profile_placeholder);
                    // ProfileImageCallback code 0 receives the cropped picture, while
                    // populateFields uses code 1 for the server picture.
                    Glide.with(this).asBitmap().load(imageUri).apply(options).into(new ProfileImageCallback(this, 0));
                } else {
                    // On any result other than RESULT_OK, the picked uri is handed to
                    // AppUtils.deleteImage.
                    if (imageSelected) AppUtils.deleteImage(imageUri);
                }
                break;
            case 204:
                if (imageSelected) AppUtils.deleteImage(imageUri);
                Toast.makeText(self, "Can't capture image", Toast.LENGTH_SHORT).show();
                break;
            case requestOtp:
                if (data != null) {
                    // The OTP screen reports success under the key otpVerifyed; only then is the
                    // number recorded, as typed into verifiedMobile and trimmed into user.
                    otpVerified = data.getBooleanExtra("otpVerifyed", false);
                    if (otpVerified) {
                        verifiedMobile = mobileField.getText().toString();
                        user.mobile_number = mobileField.getText().toString().trim();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case requestPermission: {
                // A grant result of 0 equals PackageManager.PERMISSION_GRANTED; only the first
                // result is checked, and an empty array shows the alert.
                if (grantResults.length > 0
                        && grantResults[0] == 0) {
                    imagePicker.openCamera();
                } else {
                    AppUtils.showAlert(self, getResources().getString(R.string.permission_required));
                }
                return;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed so it gets the same unsaved-changes prompt.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityHelper.onActivityStart(self);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each stored request handle is cancelled; a handle is null when that request was never
        // started.
        if (profileRequest != null) profileRequest.cancel();
        if (stateRequest != null) stateRequest.cancel();
        if (districtRequest != null) districtRequest.cancel();
        if (talukaRequest != null) talukaRequest.cancel();
        if (villageRequest != null) villageRequest.cancel();
    }




    public final void dismissProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }


    /**
     * Takes the current error view off rootLayout and clears the field, so a second call does
     * nothing.
     */
    public final void removeLoadingView() {
        if (loadingView != null) {
            rootLayout.removeView(loadingView);
            loadingView = null;
        }
    }
}
