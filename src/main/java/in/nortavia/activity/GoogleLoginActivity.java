/*
 * Runs a Google sign-in and passes the resulting id token to Firebase authentication. onCreate
 * builds a client that asks for an id token and email, signs out a second default client, starts
 * the sign-in intent with request code 9001 and shows a progress dialog. onResume checks Play
 * Services once and can show an error dialog tied to request code 1003. onActivityResult rebuilds
 * a sign-in result from the returned extras. On success, signInWithGoogleAccount turns the token
 * into a credential whose completion goes to TaskCompleteListener mode 1. On failure the activity
 * shows a toast, dismisses the dialog and goes back.
 */
package in.nortavia.activity;

import android.accounts.Account;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import app.signin.TaskCompleteListener;
import helpers.DialogHelper;
import in.nortavia.R;
import com.google.android.gms.common.GoogleApiAvailability;
import network.ApiRequest;

public class GoogleLoginActivity extends BaseActivity {

    public GoogleSignInClient signInClient;
    public static final int INITIAL_STATE = 0;
    public final GoogleLoginActivity self = this;
    /**
     * Set on the first onResume, so the Play Services check runs once per activity instance.
     */
    public boolean resumeChecked = false;
    /**
     * Cancelled in onDestroy when non-null.
     */
    public ApiRequest pendingTask;
    public ProgressDialog progressDialog;
    /**
     * Set from the sign-in result before signInWithGoogleAccount reads its id token.
     */
    public GoogleSignInAccount account;



    @Override
    public void finish() {
        // The progress dialog is dismissed before finishing, so it does not outlive the window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.finish();
    }

    /**
     * Requires account to be set. The credential is built from its id token alone, with a null
     * access token.
     */
    public final void signInWithGoogleAccount() {

        String tokenId = account.getIdToken();

        AuthCredential s = GoogleAuthProvider.getCredential(tokenId,null);
        final FirebaseAuth mAuth = FirebaseAuth.getInstance();

        // An already signed-in user is first handed to the auth instance of its own app.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if(currentUser!=null){

            // The reload is not awaited, so it runs alongside the sign-in started below.
            currentUser.reload();

        }

        // The listener is registered against this activity, so it is dropped when the activity
        // stops.
        mAuth.signInWithCredential(s)
                .addOnCompleteListener(this, new TaskCompleteListener(1,this, mAuth));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Task<GoogleSignInAccount> task;
        GoogleSignInResult v;
        // 9001 is the request code used to start the sign-in intent in onCreate.
        if (requestCode == 9001) {

            Status defaultStatus = Status.RESULT_INTERNAL_ERROR;

            // When no intent comes back, the result is an internal error.
            if (data == null) {
                v = new GoogleSignInResult(null, defaultStatus);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                if (status == null) {
                    status = defaultStatus;
                }
                GoogleSignInAccount googleSignInAccount = data.getParcelableExtra("googleSignInAccount");
                // A returned account means success whatever the status extra says. Without an
                // account, the status extra is kept, or the internal error when that extra is
                // absent.
                if (googleSignInAccount != null) {
                    v = new GoogleSignInResult(googleSignInAccount, Status.RESULT_SUCCESS);
                } else {
                    v=new GoogleSignInResult(null,status);
                }
            }
            GoogleSignInAccount resultAccount;
            // Success needs both a success status and an account. Anything else becomes a failed
            // task carrying an ApiException built from the status.
            if (v.getStatus().isSuccess() && (resultAccount = v.getSignInAccount()) != null) {
                task = Tasks.forResult(resultAccount);
            } else {
                task = Tasks.forException(ApiExceptionUtil.fromStatus(v.getStatus()));
            }

            try {
                // getResult rethrows that ApiException, so failures reach the catch block before
                // any Firebase call.
                account = (GoogleSignInAccount) task.getResult(ApiException.class);
                signInWithGoogleAccount();
                Objects.toString(account.getPhotoUrl());
                String personEmail = account.getEmail();

            } catch (ApiException error) {
                error.printStackTrace();
                error.getMessage();
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                onBackPressed();
            }


        } else {

            // 1003 is the request code of the Play Services error dialog. RESULT_OK needs no
            // action, RESULT_CANCELED leaves the screen, and other result codes are ignored.
            if (requestCode == 1003) {

                switch (resultCode) {
                    case RESULT_OK:
                        break;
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
        // Touching outside cannot dismiss the dialog, which stays up while the sign-in round runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("Just a moment...");

        // Sign-in options from the defaults, requesting an id token for the web client id.
        GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
        String webClientId = getString(R.string.default_web_client_id);
        // requestIdToken with the web client id is what lets account.getIdToken return a token
        // later.
        signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(defaultOptions).requestIdToken(webClientId).requestEmail().build());

        // A second client from the defaults only signs out any previous account.
        GoogleLoginActivity activity = self;
        GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(defaultOptions).requestEmail().build()).signOut();

        // The sign-in intent depends on the client's sign-in mode.
        Intent signInIntent = signInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9001);
        // The dialog is shown after the launch, so it covers the wait for the result.
        progressDialog.show();

        // The dismiss listener fires on every dismiss, including the ones in finish and on the
        // failure path.
        progressDialog.setOnDismissListener(new GoogleLoginDismissListener(this));
    }

    @Override
    public void onDestroy() {
        if (pendingTask != null) {
            pendingTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!resumeChecked) {
            resumeChecked = true;
            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();

            // Compares the installed Play Services with the version code required by the client
            // library.
            int code = googleApiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            if (code != ConnectionResult.SUCCESS) {
                // A resolvable error keeps the screen open behind a dialog that a touch outside
                // cannot cancel; its outcome returns as request 1003. An unresolvable error shows
                // the dialog, shows a toast and finishes at once.
                if (googleApiAvailability.isUserResolvableError(code)) {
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
