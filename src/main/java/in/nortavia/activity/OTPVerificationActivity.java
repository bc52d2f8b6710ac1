/*
 * Verifies a phone number by SMS one-time code through Firebase Authentication on a secondary
 * FirebaseApp named "second app", whose API key is read from the application meta-data. onCreate
 * sets up Firebase, the action bar and progress dialog, the views and their click handlers, then
 * sends the first code straight away. The resend button repeats the send and reuses resendToken
 * when one is held; the submit area checks the typed code and signs in with a credential built
 * from verificationId. finishWithResult returns RESULT_OK with otpVerifyed set to true, and
 * onDestroy calls FirebaseApp.initializeApp for the default app.
 */
package in.nortavia.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.s0_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.util.AppLogger;
import in.nortavia.util.OtpEditText;
import listeners.SubscribeCompleteListener;

import java.util.concurrent.TimeUnit;

public class OTPVerificationActivity extends BaseActivity {

    /**
     * Self reference, used as the Context for toasts and for logging.
     */
    public final OTPVerificationActivity activityRef = this;

    public LinearLayout submitLayout, editNumberLayout;
    public OtpEditText otpInput;
    public Button resendButton;
    public ProgressDialog progressDialog;

    public String phoneNumber;
    /**
     * Not assigned anywhere in this class; it must be filled in from outside before a submit can
     * build a valid credential.
     */
    public String verificationId;

    /**
     * Created in initializeVerificationCallbacks and passed to every send.
     */
    public OtpVerificationCallback verificationCallbacks;
    /**
     * While null, a send starts a fresh verification; once set, each send passes it to force a
     * resend.
     */
    public PhoneAuthProvider.ForceResendingToken resendToken;

    public FirebaseAuth firebaseAuth;

    public static final int INITIAL_STATE = 0;

    /**
     * Separate app instance, so phone sign-in uses its own API key; firebaseAuth is bound to it.
     */
    public FirebaseApp secondaryApp;
    public RelativeLayout contentLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verfication);

        // Split initialization into clear steps
        initializeFirebase();
        setupToolbar();
        initializeViews();
        setupClickListeners();
        initializeVerificationCallbacks();

        // Must run last, because it needs firebaseAuth from initializeFirebase and
        // verificationCallbacks from initializeVerificationCallbacks.
        sendVerificationCode();
    }

    /**
     * Creating a named FirebaseApp that already exists throws IllegalStateException, for example
     * when this screen opens a second time in the same process, so the catch falls back to the
     * existing "second app". If that app was never created, getInstance throws and onCreate fails.
     */
    private void initializeFirebase() {
        try {
            ApplicationInfo info = getPackageManager().
                    getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;

            // A null metaData bundle throws here, and the catch handles it.
            String secondApiKey = bundle.getString("otp_verification_firebasekey");

            // Options require a non-empty API key and application id
            s0_2.i("ApiKey must be set.", secondApiKey);
            s0_2.i("ApplicationId must be set.", "YOUR_FIREBASE_APPLICATION_ID");

            // Build options for the second FirebaseApp
            FirebaseOptions options =  new FirebaseOptions.Builder()
                    .setApplicationId("YOUR_FIREBASE_APPLICATION_ID")
                    .setApiKey(secondApiKey)
                    .build();

            // Initialize the second FirebaseApp
            secondaryApp = FirebaseApp.initializeApp(getApplicationContext(), options,"second app");

        }catch (Exception e){
            secondaryApp =  FirebaseApp.getInstance("second app");
            e.printStackTrace();
        }


        // Initialize FirebaseAuth for the second app
        firebaseAuth = FirebaseAuth.getInstance(secondaryApp);
    }

    /**
     * Also creates the non-cancelable progress dialog, so it must run before any
     * showProgressDialog call.
     */
    private void setupToolbar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.otp_title));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    private void initializeViews() {

        // The userNumber extra holds the number without a country prefix; sendVerificationCode
        // adds "+91".
        phoneNumber = getIntent().getStringExtra("userNumber");

        contentLayout = findViewById(R.id.content_layout);
        submitLayout = findViewById(R.id.layout_submit);
        otpInput = findViewById(R.id.otp_input);
        resendButton = findViewById(R.id.btn_resend);
        editNumberLayout = findViewById(R.id.edit_number);
        TextView phoneNumberText = findViewById(R.id.txt_otp_msg);

        phoneNumberText.setText(phoneNumber);

        // Forces the soft keyboard open only when the OTP field actually took focus.
        if (otpInput.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void setupClickListeners() {
        // Lambda for simple onClick listeners
        resendButton.setOnClickListener(v -> sendVerificationCode());

        // Leaves without setting a result, so the calling screen receives RESULT_CANCELED.
        editNumberLayout.setOnClickListener(v -> finish());

        submitLayout.setOnClickListener(v -> verifyOtp());
    }

    private void initializeVerificationCallbacks() {
        verificationCallbacks = new OtpVerificationCallback(this);
    }

    /**
     * Starts Firebase phone verification with a 60-second timeout. Both branches build the number
     * and run the same checks; the only difference is that the second adds setForceResendingToken
     * with the held token.
     */
    public final void sendVerificationCode() {
        if (resendToken == null) {
            // Phone authentication call
            String fullNumber = "+91" + phoneNumber;
            TimeUnit unit = TimeUnit.SECONDS;
            s0_2.m(firebaseAuth);
            // Converting 60 seconds to seconds leaves 60, which lies inside 0 to 120, so the range
            // check below cannot throw with this value.
            long timeout = unit.convert(60L, unit);
            Long timeoutSeconds = timeout;
            // Same checks as the options builder: callbacks set, timeout 0-120 s, non-empty number
            s0_2.l(verificationCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            if (timeout < 0L || timeout > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            s0_2.i("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()", fullNumber);

            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(fullNumber)
                    .setTimeout(timeoutSeconds, unit).setActivity(this).setCallbacks(verificationCallbacks).build());
        }else {
            // Phone authentication call with the token for resending
            String fullNumber = "+91" + phoneNumber;
            TimeUnit unit = TimeUnit.SECONDS;
            PhoneAuthProvider.ForceResendingToken token = resendToken;
            s0_2.m(firebaseAuth);
            long timeout = unit.convert(60L, unit);
            Long timeoutSeconds = timeout;
            s0_2.l(verificationCallbacks, "You must specify callbacks on your PhoneAuthOptions. Please call #setCallbacks()");
            if (timeout < 0L || timeout > 120L) {
                throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            s0_2.i("The given phoneNumber is empty. Please set a non-empty phone number with #setPhoneNumber()", fullNumber);

            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(fullNumber)
                    .setTimeout(timeoutSeconds, unit).setActivity(this).setCallbacks(verificationCallbacks).setForceResendingToken(token).build());
        }
    }

    /**
     * Accepts any trimmed input of 1 to 6 characters: "12345" passes, while "1234567" or blank
     * input is rejected with a toast. The characters are not checked for digits here.
     */
    public final void verifyOtp() {
        String enteredOtp = otpInput.getText().toString().trim();

        if (enteredOtp.equals("") || enteredOtp.length() > 6) {
            AppUtils.showToast(activityRef,"Please Enter Valid OTP");
            return;
        }

        showProgressDialog();

        try {
            PhoneAuthCredential credential =
                    PhoneAuthProvider.getCredential(verificationId, enteredOtp);

            // Sign-in completes asynchronously, and SubscribeCompleteListener with code 1 receives
            // the result; finishWithResult hides the dialog if it is still showing.
            firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(
                            new SubscribeCompleteListener(this, 1));

        } catch (Exception e) {
            // Any exception thrown while building the credential or starting sign-in hides the
            // dialog and shows the invalid-OTP message.
            e.printStackTrace();
            // Explicit null check for progress dialog
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppUtils.showToast(activityRef,getString(R.string.invalid_otp_error));
        }
    }

    private void showProgressDialog() {
        progressDialog.setMessage(
                getResources().getString(R.string.loading));
        progressDialog.show();
    }

    /**
     * Static entry point that ends the screen successfully; the result is set before finish so the
     * caller receives it.
     */
    public static void finishWithResult(OTPVerificationActivity activity) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("otpVerifyed", true);
        activity.setResult(RESULT_OK, resultIntent);

        // Explicit null and condition check
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        AppLogger.d(activity.activityRef);
        activity.finish();
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AppLogger.d(activityRef);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from initializing the default app is swallowed, so it never interrupts
            // destruction.
            FirebaseApp.initializeApp(getApplicationContext());
        } catch (Exception e) {
        }
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {


        // After onBackPressed, the item still goes to the superclass, and its return value is
        // passed back.
        if (item.getItemId() == android.R.id.home) {
            // Handle the back button click here
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
