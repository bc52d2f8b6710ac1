package in.nortavia.activity;

import android.accounts.Account;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import app.signin.TaskCompleteListener;
import core.AppContextProvider;
import credentials.AuthUser;
import credentials.AuthUserCallback;
import credentials.PairValueRecord;
import helpers.ParcelWriter;
import helpers.DialogHelper;
import in.nortavia.R;
import playservices.PlayServicesChecker;
import playservices.PlayServicesVersion;
import network.ApiRequest;
import signin.SignInClient;
import signin.SignInResult;
import signinintent.SignInIntents;
import userdata.PaymentInstrument;

/**
 * Runs the Google sign-in flow, then exchanges the account's token for a FirebaseAuth credential;
 * it finishes itself on failure or when Play services cannot be used.
 */
public class GoogleLoginActivity extends BaseActivity {

    public SignInClient signInClient;
    public static final int INITIAL_STATE = 0;
    public final GoogleLoginActivity self = this;
    public boolean resumeChecked = false;
    public ApiRequest pendingTask;
    public ProgressDialog progressDialog;
    public GoogleSignInAccount account;



    @Override
    public void finish() {
        // The dialog is created in onCreate, so finish must not run before onCreate.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.finish();
    }

    /**
     * Requires account to be set from a successful sign-in result; the credential is built from
     * its token with no access token.
     */
    public final void signInWithGoogleAccount() {

        String tokenId = account.c;

        PairValueRecord s = new PairValueRecord(tokenId,null);
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // An already signed-in user is first handed to the auth instance of its own app.
        AuthUser currentUser = mAuth.f;
        if(currentUser!=null){

            FirebaseAuth userAuth = FirebaseAuth.getInstance(AppContextProvider.forName(((PaymentInstrument) currentUser).appName));
            AuthUserCallback callback = new AuthUserCallback(userAuth, currentUser);
            userAuth.e.zza(currentUser, callback);

        }

        mAuth.d(s)
                .addOnCompleteListener(this, new TaskCompleteListener(1,this, mAuth));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Task task;
        SignInResult v;
        // 9001 matches the request code passed to startActivityForResult in onCreate.
        if (requestCode == 9001) {

            Status defaultStatus = Status.g;

            // No result data counts as failure with the default status.
            if (data == null) {
                v = new SignInResult(null, defaultStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                if (status == null) {
                    status = defaultStatus;
                }
                GoogleSignInAccount googleSignInAccount = data.getParcelableExtra("googleSignInAccount");
                // An account in the result counts as success regardless of the status extra.
                if (googleSignInAccount != null) {
                    v = new SignInResult(googleSignInAccount, Status.e);
                } else {
                    v=new SignInResult(null,status);
                }
            }
            GoogleSignInAccount resultAccount;
            // Only a successful status with a non-null account yields a result task; anything else
            // becomes an ApiException thrown by getResult below.
            if (v.status.h() && (resultAccount = v.account) != null) {
                task = Tasks.forResult(resultAccount);
            } else {
                task = Tasks.forException(ParcelWriter.toApiException(v.status));
            }

            try {
                account = (GoogleSignInAccount) task.getResult(ApiException.class);
                signInWithGoogleAccount();
                Objects.toString(account.f);
                String personEmail = account.b;

            } catch (ApiException error) {
                error.printStackTrace();
                error.getMessage();
                // On failure the user is told, the dialog dropped and the screen left.
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                onBackPressed();
            }


        } else {

            // 1003 is the request code of the Play services error dialog shown from onResume.
            if (requestCode == 1003) {

                switch (resultCode) {
                    case RESULT_OK:
                        break;
                    // Declining to fix Play services leaves the screen; RESULT_OK simply
                    // continues.
                    case RESULT_CANCELED:
                        Toast.makeText(this, "Google Play Services must be installed.",
                                Toast.LENGTH_SHORT).show();
                        onBackPressed();
                        break;
                }

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_chooser);

        progressDialog = new ProgressDialog(this, R.style.CustomDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Just a moment...");

        // Sign-in options from the defaults, requesting an id token for the web client id.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.p;
        new HashSet<>();
        new HashMap<>();
        s0_2.m(defaultOptions);
        ArrayList defaultScopes = defaultOptions.b;
        HashSet scopes = new HashSet<>(defaultScopes);
        String serverClientId = defaultOptions.g;
        Account defaultAccount = defaultOptions.c;
        String hostedDomain = defaultOptions.h;
        HashMap extensionMap = GoogleSignInOptions.i(defaultOptions.n);
        String logSessionId = defaultOptions.o;
        String webClientId = getString(R.string.default_web_client_id);
        s0_2.h(webClientId);
        // A server client id already in the defaults must equal the web client id, or the check
        // fails.
        s0_2.c("two different server client ids provided", serverClientId == null || serverClientId.equals(webClientId));
        Scope requestedScope = GoogleSignInOptions.q;
        scopes.add(requestedScope);
        // When the first scope is present, the second one is dropped so the two do not both get
        // requested.
        if (scopes.contains(GoogleSignInOptions.t)) {
            Scope replacedScope = GoogleSignInOptions.s;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        if (defaultAccount == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.r);
        }
        signInClient = DialogHelper.getSignInClient(this, new GoogleSignInOptions(3, new ArrayList<>(scopes), defaultAccount, true, defaultOptions.e, defaultOptions.f, webClientId, hostedDomain, extensionMap, logSessionId));

        // A second client from the defaults only signs out any previous account.
        GoogleLoginActivity activity = self;
        new HashSet<>();
        new HashMap<>();
        HashSet signOutScopes = new HashSet<>(defaultScopes);
        boolean idTokenRequested = defaultOptions.d;
        String signOutServerClientId = defaultOptions.g;
        Account signOutAccount = defaultOptions.c;
        String signOutHostedDomain = defaultOptions.h;
        HashMap signOutExtensionMap = GoogleSignInOptions.i(defaultOptions.n);
        String signOutLogSessionId = defaultOptions.o;
        signOutScopes.add(requestedScope);
        if (signOutScopes.contains(GoogleSignInOptions.t)) {
            Scope replacedScope = GoogleSignInOptions.s;
            if (signOutScopes.contains(replacedScope)) {
                signOutScopes.remove(replacedScope);
            }
        }
        // Unlike the sign-in options, this one keeps the defaults' id token flag and server client
        // id.
        if (idTokenRequested && (signOutAccount == null || !signOutScopes.isEmpty())) {
            signOutScopes.add(GoogleSignInOptions.r);
        }
        DialogHelper.getSignInClient(activity, new GoogleSignInOptions(3, new ArrayList<>(signOutScopes), signOutAccount, idTokenRequested, defaultOptions.e, defaultOptions.f, signOutServerClientId, signOutHostedDomain, signOutExtensionMap, signOutLogSessionId)).signOut();

        Intent signInIntent;
        Context fallbackSignInIntent0 = signInClient.getApplicationContext();
        int i = signInClient.getSignInMode();
        // Mode 0 is invalid and ends with a NullPointerException.
        if (i == 0) {
            throw null;
        }
        // The sign-in intent depends on the client's sign-in mode.
        switch (i-1) {
            case 2:
                GoogleSignInOptions googleSignInOptions0 = (GoogleSignInOptions) signInClient.getApiOptions();
                SignInIntents.logger.log("getFallbackSignInIntent()", new Object[0]);
                Intent intent1 = SignInIntents.create(fallbackSignInIntent0, googleSignInOptions0);
                intent1.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                signInIntent = intent1;
                break;
            case 3:
                signInIntent = SignInIntents.create(fallbackSignInIntent0, (GoogleSignInOptions) signInClient.getApiOptions());
                break;
            default:
                GoogleSignInOptions googleSignInOptions1 = (GoogleSignInOptions) signInClient.getApiOptions();
                SignInIntents.logger.log("getNoImplementationSignInIntent()", new Object[0]);
                Intent intent2 = SignInIntents.create(fallbackSignInIntent0, googleSignInOptions1);
                intent2.setAction("com.google.android.gms.auth.NO_IMPL");
                signInIntent = intent2;
                break;
        }

        startActivityForResult(signInIntent, 9001);
        // The dialog shows while the chooser is open; its dismiss listener is attached after
        // showing.
        progressDialog.show();

        progressDialog.setOnDismissListener(new GoogleLoginDismissListener(this));
    }

    @Override
    public void onDestroy() {
        // Cancels any request still running so it cannot call back into a destroyed activity.
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Play services check runs once per instance, not on every resume.
        if (!resumeChecked) {
            resumeChecked = true;
            PlayServicesChecker googleApiAvailability = PlayServicesChecker.instance;

            int code = googleApiAvailability.checkAvailability(this, PlayServicesVersion.versionCode);
            if (code != ConnectionResult.SUCCESS) {
                // A resolvable problem gets a dialog that must be answered, with its result
                // reported under 1003; otherwise the activity closes.
                if (googleApiAvailability.isUserResolvable(code)) {
                    Dialog dialog = googleApiAvailability.getErrorDialog(this, code, 1003, null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                } else {
                    googleApiAvailability.getErrorDialog(this, code, 1003, null).show();
                    Toast.makeText(getApplicationContext(), R.string.no_playservice, Toast.LENGTH_LONG).show();
                    GoogleLoginActivity.this.finish();
                }
            }
        }
    }
}
