/*
 * Collects name, email, mobile number and user type and sends them to the user endpoint. In
 * sign-in mode, name and email come from the current Firebase user or the intent extras, and an
 * OTP result with the verified flag set calls sendLoginRequest. In verify mode
 * (intent_verify_mobile), the number comes from the intent and an OTP result sends UPDATE_MOBILE
 * instead. A Google credentials client offers a phone number hint once it connects. The latest
 * request is kept in pendingCall so onDestroy can cancel it.
 */
package in.nortavia.activity;

import android.view.WindowManager;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;

import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.util.ApiUrls;
import in.nortavia.util.AppLogger;
import api.ApiClient;
import params.ParamsBuilder;
import network.ApiRequest;

public class LoginActivity extends BaseActivity implements View.OnKeyListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    // reference
    public final LoginActivity selfRef = this;

    public EditText mobileInput;
    public EditText nameInput;
    public EditText emailInput;
    public Button submitButton;


    public RadioButton agencyRadio;
    public RadioButton builderRadio;
    public RadioButton landBrokerRadio;
    public RadioButton individualRadio;

    /**
     * True when launched only to verify a number: the number is prefilled, mobile_verify_container
     * is hidden, remote config is fetched in onStart, and the OTP result sends UPDATE_MOBILE
     * instead of LOGIN.
     */
    public boolean verifyMode = false;
    /**
     * Sent as user_type; it starts as "Individual" to match the radio checked in onCreate.
     */
    public String userType = "";
    public ProgressDialog progressDialog;
    /**
     * Handle of the most recent request, replaced on each send; onDestroy cancels it if set.
     */
    public ApiRequest pendingCall;
    public GoogleApiClient apiClient;
    /**
     * Set on the first onConnected, so the hint picker opens at most once per activity instance
     * even if the client reconnects.
     */
    public boolean hintShown = false;
    /**
     * Filled from the OTP screen's otpVerifyed extra and sent as "true" or "false" in
     * is_mobile_verify.
     */
    public boolean mobileVerified = false;
    public LinearLayout verifyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // init google api client
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(LoginActivity.this);
        builder.addConnectionCallbacks(this);
        // Auto-manage ties the client to this activity's lifecycle, connecting in onStart and
        // disconnecting in onStop. It uses client id 1, with this activity as the failure
        // listener.
        builder.enableAutoManage(this, 1, this);
        builder.addApi(Auth.CREDENTIALS_API);
        apiClient = builder.build();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        progressDialog = new ProgressDialog(selfRef);
        // The user can't dismiss the dialog; it is shown before each request and closed through
        // hideProgress.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        String mobile = "";
        String name = "";
        String email = "";
        // inputs
        nameInput = (EditText) findViewById(R.id.input_name);

        // A signed-in Firebase user supplies name and email. Otherwise the launching intent must
        // carry an extras bundle with display_name and email, since getExtras() is used without a
        // null check.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            name = FirebaseAuth.getInstance().getCurrentUser().getDisplayName();
            email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        } else {
            name = getIntent().getExtras().getString("display_name");
            email = getIntent().getExtras().getString("email");
        }

        nameInput.setText(name);

        mobileInput = (EditText) findViewById(R.id.input_mobile);
        emailInput = (EditText) findViewById(R.id.input_email_id);
        emailInput.setText(email);
        agencyRadio = (RadioButton) findViewById(R.id.rd_agency);
        builderRadio = (RadioButton) findViewById(R.id.rd_builder);
        landBrokerRadio = (RadioButton) findViewById(R.id.rd_broker);
        individualRadio = (RadioButton) findViewById(R.id.rd_individual);

        submitButton = (Button) findViewById(R.id.save_button);
        verifyContainer = (LinearLayout) findViewById(R.id.mobile_verify_container);

        individualRadio.setChecked(true);
        userType = "Individual";

        // get values from intent
        verifyMode = getIntent().getBooleanExtra("intent_verify_mobile", false);
        if (verifyMode) {
            mobile = getIntent().getStringExtra("intent_number");
            mobileInput.setText(mobile);
            // Moves the cursor to the end of the prefilled number.
            mobileInput.setSelection(mobileInput.getText().toString().length());
        }

        // updates ui semantics for sign in & verify mobile
        if (verifyMode) {
            verifyContainer.setVisibility(View.GONE);
            getSupportActionBar().setTitle(getResources().getString(R.string.post_mobile_verify_title));
        } else {
            verifyContainer.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(getResources().getString(R.string.sign_in_title));
        }

        // click listeners
        agencyRadio.setOnClickListener(new LoginOptionClickListener(selfRef, 1));
        landBrokerRadio.setOnClickListener(new LoginOptionClickListener(selfRef, 2));
        builderRadio.setOnClickListener(new LoginOptionClickListener(selfRef, 3));
        individualRadio.setOnClickListener(new LoginOptionClickListener(selfRef, 4));
        submitButton.setOnClickListener(new LoginOptionClickListener(selfRef, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pendingCall != null) {
            pendingCall.cancel();
        }

    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false never consumes a key, so default key handling still runs.
        return false;
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    public final void sendLoginRequest() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        HashMap<String, String> params = ParamsBuilder.create("action", "LOGIN");

        // The FCM token is read from the shared_pref preferences and added only when one has been
        // stored.
        String fcm = selfRef.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                .getString("FCM_TOKEN", null);
        if (fcm != null) {
            params.put("fcm_token", fcm + "");
        }

        params.put("full_name", nameInput.getText().toString().trim());
        params.put("user_type", userType);
        params.put("mobile_number", mobileInput.getText().toString());
        params.put("is_mobile_verify", String.valueOf(mobileVerified));
        params.put("email", emailInput.getText().toString());
        Context context = getApplicationContext();
        // The application context is passed instead of the activity, the callback object gets code
        // 0, and the returned handle replaces pendingCall.
        pendingCall = ApiClient.request(ApiUrls.USER_URL, params, context, new ActivityCallbacks(selfRef, 0));
    }

    public final void showToast(String message) {
        AppUtils.showToast(selfRef, message);
    }

    public final void openOtpScreen() {
        AppLogger.log(selfRef);
        Intent otpIntent = new Intent(selfRef, OTPVerificationActivity.class);
        otpIntent.putExtra("userNumber", mobileInput.getText().toString().trim());
        // Request code 4 routes the OTP screen's answer to the first branch of onActivityResult.
        startActivityForResult(otpIntent, 4);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public final void onConnectionSuspended(int i) {

    }


    @Override
    public final void onConnected(Bundle bundle) {
        if (!hintShown) {
            hintShown = true;
            // The picker asks for phone numbers and shows a cancel button; code 151 identifies its
            // result.
            HintRequest hintRequest = new HintRequest.Builder().setHintPickerConfig(new CredentialPickerConfig.Builder().setShowCancelButton(true).build()).setPhoneNumberIdentifierSupported(true).build();
            PendingIntent pendingIntent = Auth.CredentialsApi.getHintPickerIntent(apiClient, hintRequest);
            try {
                // Any exception from starting the picker is swallowed, so the number must be typed
                // by hand.
                startIntentSenderForResult(pendingIntent.getIntentSender(), 151, null, 0, 0, 0);
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent does nothing in either mode.
        if (requestCode == 4) {
            if (data != null) {
                // lets send this request to server.
                if (!verifyMode) {
                    // In sign-in mode, only a true otpVerifyed flag sends LOGIN; a false or absent
                    // flag leaves the screen as it is.
                    mobileVerified = data.getBooleanExtra("otpVerifyed", false);
                    if (mobileVerified) {
                        sendLoginRequest();
                    }
                } else {
                    // In verify mode, any returned data sends UPDATE_MOBILE with the trimmed
                    // number, handled by ScreenCallbacks with code 26.
                    if (progressDialog != null) {
                        progressDialog.show();
                    }

                    // create request
                    HashMap<String, String> params = ParamsBuilder.create("action", "UPDATE_MOBILE");

                    params.put("mobile_number", mobileInput.getText().toString().trim());
                    Context context = getApplicationContext();
                    pendingCall = ApiClient.request(ApiUrls.USER_URL, params, context, new ScreenCallbacks(selfRef, 26));

                }
            }
        } else if (requestCode == 151 &&
                resultCode == Activity.RESULT_OK) {
            Credential credential = (Credential) data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            if (credential != null) {
                String id = credential.getId();
                // Keeps the last 10 characters of the credential id, e.g. "+911234567890" (13
                // characters) gives substring(3) = "1234567890".
                mobileInput.setText(id.substring(id.length() - 10));
            }
        } else if (requestCode == 151
                && resultCode != -1) {
            // -1 is Activity.RESULT_OK, so this branch covers a cancelled or failed picker: the
            // number field takes focus and the keyboard is forced visible.
            if (mobileInput.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }

    }

    @Override
    public final void onBackPressed() {
        // Back always finishes with RESULT_CANCELED and an empty intent, including when reached
        // from the Up button.
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (verifyMode) {
            // Remote config is fetched on every start, but only in verify mode.
            AppUtils.fetchRemoteConfig(selfRef);
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }
}
