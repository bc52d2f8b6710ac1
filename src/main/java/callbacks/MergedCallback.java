/*
 * Adapts one small class to many callback roles: each instance carries a mode number and two
 * untyped slots, and every callback casts those slots to the types its mode expects. App request
 * replies are parsed as JSON, stored into lists or shared preferences, and handed back to the
 * owning screen or adapter. Download callbacks dismiss the dialog kept in b and open the finished
 * file. The library roles pair up in a set order: acquireCrossProcessLock() before
 * releaseCrossProcessLock(), writePersistedInstallation() and readPersistedInstallation() through
 * the path that getPersistedInstallationFile() resolves, and encodeReedSolomon() through a
 * generator cache kept in c.
 */
package callbacks;

import in.nortavia.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ui.adapters.LandAdsAdapter;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import in.nortavia.util.AppUtils;

import app.ads.ui.PostAdsLandFragment;
import ui.SurveyFormFragment;

import in.nortavia.activity.AdvancedSearchActivity;
import in.nortavia.activity.BillingStatment;
import in.nortavia.activity.BlockUserActivity;
import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.activity.GoogleLoginActivity;
import in.nortavia.activity.MainActivity;
import in.nortavia.activity.PaymentSuccessfullActvity;
import in.nortavia.model.ItemListModel;
import in.nortavia.model.LandAdsModel;
import in.nortavia.util.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.measurement.TaskRunnable;

import reedsolomon.GaloisField;
import reedsolomon.GaloisFieldPolynomial;

import installations.PersistedInstallationEntry;
import installations.PersistedInstallationEntryBuilder;
import installations.RegistrationStatus;

import rollouts.RolloutAssignmentBuilder;
import rollouts.RolloutsState;

import remoteconfig.ConfigCacheClient;
import remoteconfig.ConfigContainer;

import crashlytics.CrashlyticsController;
import crashlytics.FileStore;
import crashlytics.SendReportsCallable;

/**
 * Callbacks of several owners merged into one class, picked by mode. The app's request and
 * download callbacks: 12 and 20 (the default) the district list reply of AdvancedSearchActivity and
 * PostAdsLandFragment, 13 and 19 (the default) the billing statement's and the survey form's
 * downloads, 14 the payment action reply of ConfirmOrderActivity, 15 the user lookup of
 * GoogleLoginActivity, 17 the FCM token update of MainActivity, 18 the contact request of
 * LandAdsAdapter. The rest are library parts: the install referrer listener, the cross-process
 * lock (mode 5), the persisted Firebase installation (mode 6), Remote Config's personalization
 * (mode 7) and rollout state, the Reed-Solomon encoder (mode 10), a Crashlytics marker file and
 * send-reports continuation, and Gson's object constructor for a class given in b (no
 * constructor called).
 *
 * Holds two untyped slots, b and c, whose types depend on the mode. Every cast below assumes
 * the constructor was given the objects that match its mode, and a mismatch fails with
 * ClassCastException only when the callback runs.
 */
public final class MergedCallback implements SuccessContinuation, ObjectConstructor, RequestCallback, InstallReferrerStateListener {
    // Selects which behaviour of the callbacks below this instance carries out.
    public final int mode;
    /**
     * First slot, whose type depends on the mode: the String passed on to the retry overlay (modes
     * 12 and 20), a ProgressDialog (13 and 19), the request type String (14), FirebaseAuth (15),
     * the token String (17), a LandAdsModel (18), the GaloisField (10), the FileChannel (5), the
     * lazily resolved File (6), a Provider (7), a ConfigCacheClient, an InstallReferrerClient, a
     * marker file name, or a Class.
     */
    public Object b;
    /**
     * Second slot, usually the owner that receives results: an activity, fragment or adapter, or a
     * CrashlyticsController, FileStore, FirebaseApp or ConfigCacheClient; in mode 10 the generator
     * list, in mode 5 the FileLock, in mode 7 the map.
     */
    public Object c;

    /**
     * For every mode except 3 and 21, both slots start as new AtomicInteger counters; for 3 and 21
     * both slots stay null.
     */
    public MergedCallback(int i) {
        this.mode = i;
        if (i != 3) {
            if (i != 21) {
                this.b = new AtomicInteger();
                this.c = new AtomicInteger();
            }
        }
    }

    /**
     * Returns a mode 5 instance, with the channel in b and the lock in c, once this process holds
     * the exclusive lock on "generatefid.lock" in the app's files directory. On failure it returns
     * null, so callers must check for null and must call releaseCrossProcessLock() only on a
     * non-null result.
     */
    public static MergedCallback acquireCrossProcessLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(file, "rw").getChannel();
            // FileChannel.lock() blocks until no other process holds the lock. If this JVM already
            // holds an overlapping lock, it throws OverlappingFileLockException, which the catch
            // below handles.
            lock = channel.lock();
            return new MergedCallback(channel, lock, 5);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup undoes only what was obtained before the failure: the lock first, then its
            // channel. Errors while releasing are ignored, because null is returned anyway.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override
    public final void onError() {
        // Error callback. Each mode reports through its own owner, and modes not listed fall into
        // the default branch, which treats c as a PostAdsLandFragment.
        switch (this.mode) {
            case 12:
                // Mode 12 hands the error message to the search screen's overlay, passing the
                // String in b through unchanged, just as the default branch does for the ad form.
                AdvancedSearchActivity.showResultOverlay((AdvancedSearchActivity) this.c, ((AdvancedSearchActivity) this.c).getResources().getString(R.string.error_msg), 2, (String) this.b, null, null);
                break;
            case 13:
                ((ProgressDialog) this.b).dismiss();
                AppUtils.showMessage(((BillingStatment) this.c).owner, ((BillingStatment) this.c).getString(R.string.error_msg));
                break;
            case 14:
                // Mode 14 reports this error the same way as the onNetworkError() callback.
                onNetworkError();
                break;
            case 15:
                // The login screen shows the error and closes without setting a result.
                Toast.makeText(((GoogleLoginActivity) this.c).getApplicationContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
                ((GoogleLoginActivity) this.c).finish();
                break;
            // Mode 17 ignores errors; the FCM token is only written by a successful response.
            case 17:
                break;
            case 18:
                ((LandAdsAdapter) this.c).progressDialog.dismiss();
                Toast.makeText(((LandAdsAdapter) this.c).context, R.string.error_msg, Toast.LENGTH_SHORT).show();
                break;
            // Mode 19 dismisses its own dialog from b and reports through the hosting activity of
            // the survey form.
            case 19:
                ((ProgressDialog) this.b).dismiss();
                FragmentActivity activity = ((SurveyFormFragment) this.c).activity;
                AppUtils.showMessage(activity, activity.getResources().getString(R.string.error_msg));
                break;
            // Mode 20, and any other number not listed, lands here and treats c as a
            // PostAdsLandFragment.
            default:
                PostAdsLandFragment.showRetry((PostAdsLandFragment) this.c, ((PostAdsLandFragment) this.c).getResources().getString(R.string.error_msg), 2, (String) this.b, null, null);
                break;
        }
    }

    /**
     * No mode does anything when a request starts.
     */
    @Override
    public final void onStarted() {
    }

    /**
     * No mode does anything on a warning.
     */
    @Override
    public final void onWarning() {
    }

    @Override
    public final void onResponse(String str) {
        // Dispatches the raw reply body; each branch parses it itself and handles its own parse
        // failure.
        switch (this.mode) {
            case 12: {
                ((AdvancedSearchActivity) this.c).districts.clear();
                ((AdvancedSearchActivity) this.c).districts.add(new ItemListModel("", ((AdvancedSearchActivity) this.c).getResources().getString(R.string.district)));
                // Position of the selected district; the first entry of the list is the header item.
                int selected = 0;
                // The list is rebuilt from scratch: the header item first, then one item per array
                // element, with "i" as the id and "v" as the name.
                try {
                    JSONArray jsonArray = new JSONArray(str);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        ItemListModel itemListModel = new ItemListModel();
                        itemListModel.setId(jsonObject.getString("i"));
                        itemListModel.setName(jsonObject.getString("v"));
                        ((AdvancedSearchActivity) this.c).districts.add(itemListModel);
                        // With a null districtId nothing matches and the spinner starts on the
                        // header. If ids repeat, the last match wins.
                        if (((AdvancedSearchActivity) this.c).surveyModel.districtId != null && ((AdvancedSearchActivity) this.c).surveyModel.districtId.equals(itemListModel.getId())) {
                            // The offset of one skips the header. For example, with districtId "7"
                            // and the reply [{"i":"3",…},{"i":"7",…}], the match is at index 1, so
                            // selected becomes 2.
                            selected = index + 1;
                        }
                    }
                } catch (JSONException e) {
                    // After a parse error, the items added before the bad element stay in the
                    // list, and the spinner below is still set up with them.
                    e.printStackTrace();
                    AdvancedSearchActivity.showResultOverlay((AdvancedSearchActivity) this.c, ((AdvancedSearchActivity) this.c).getResources().getString(R.string.error_msg), 2, (String) this.b, null, null);
                }
                ((AdvancedSearchActivity) this.c).setupStateSpinner(selected, ((AdvancedSearchActivity) this.c).districts);
                return;
            }
            // Payment state is cleared and the content shown before parsing, so the screen leaves
            // its loading state whatever the reply holds.
            case 14:
                ((ConfirmOrderActivity) this.c).isPaymentInProgress = false;
                ((ConfirmOrderActivity) this.c).showContent();
                try {
                    JSONObject response = new JSONObject(str);
                    String string = response.getString("report_status");
                    // A status other than STATUS_SUCCESS or STATUS_FAILED shows nothing.
                    if (string.equalsIgnoreCase("STATUS_SUCCESS")) {
                        // b selects what a success means: credits added, which leads to the
                        // success screen, or an amount returned, which shows the server message.
                        // Any other b does nothing.
                        if (((String) this.b).equalsIgnoreCase("REFUND_REQUEST_ADD_IN_CREDITS")) {
                            String addedCredit = response.getString("credit_added");
                            AppUtils.sendRefreshCreditsBroadcast(((ConfirmOrderActivity) this.c).owner);
                            ConfirmOrderActivity activity = (ConfirmOrderActivity) this.c;
                            Intent intent = new Intent(activity.owner, PaymentSuccessfullActvity.class);
                            intent.putExtra("fromBulkPlan", true);
                            intent.putExtra("added_credit", addedCredit);
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (((String) this.b).equalsIgnoreCase("REFUND_REQUEST_RETURN_AMOUNT")) {
                            AppUtils.showMessage(((ConfirmOrderActivity) this.c).owner, response.getString("report_status_message"));
                        }
                    } else if (string.equalsIgnoreCase("STATUS_FAILED")) {
                        AppUtils.showMessage(((ConfirmOrderActivity) this.c).owner, "Some error occurred!");
                    }
                } catch (Exception e) {
                    // Any exception, including a missing key such as "credit_added", ends here
                    // with the generic message.
                    AppUtils.showMessage(((ConfirmOrderActivity) this.c).owner, "Some error occurred!");
                }
                return;
            case 15:
                try {
                    JSONObject response = new JSONObject(str);
                    // The reply's "status" picks the outcome: "1" an existing user, "0" a new one,
                    // "2" a blocked one. The extras the login screen was started with are copied
                    // into the result.
                    Intent intent = new Intent();
                    if (((GoogleLoginActivity) this.c).getIntent().getExtras() != null) {
                        intent.putExtras(((GoogleLoginActivity) this.c).getIntent().getExtras());
                    }
                    if (response.getString("status").equalsIgnoreCase("1")) {
                        intent.putExtra("is_user_exist", true);
                        JSONObject user = response.getJSONObject("user");
                        ((GoogleLoginActivity) this.c).self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).apply();
                        String email = ((FirebaseAuth) this.b).getCurrentUser().getEmail();
                        ((GoogleLoginActivity) this.c).self.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putString("emailIDD", email).apply();
                        AppUtils.saveUserId(((GoogleLoginActivity) this.c).self, user.getString("id"));
                        AppUtils.saveFullName(((GoogleLoginActivity) this.c).self, user.getString("full_name"));
                        AppUtils.saveUserType(((GoogleLoginActivity) this.c).self, user.getString("user_type"));
                        AppUtils.saveMobileNumber(((GoogleLoginActivity) this.c).self, user.getString("mobile_number"));
                        Context context = ((GoogleLoginActivity) this.c).self;
                        // getInt throws JSONException on a missing or non-numeric
                        // "credit_balance", which sends the flow to the catch.
                        int credits = user.getInt("credit_balance");
                        SharedPreferences.Editor editor = context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit();
                        editor.putInt("credits", credits);
                        editor.apply();
                        // Only "image_url" is optional; "id", "full_name", "user_type" and
                        // "mobile_number" are required.
                        if (user.has("image_url")) {
                            AppUtils.saveImageUrl(((GoogleLoginActivity) this.c).self, user.getString("image_url"));
                        }
                    } else if (response.getString("status").equalsIgnoreCase("0")) {
                        // For a new user the result carries the Firebase account's email and
                        // display name instead of stored profile data.
                        String email = ((FirebaseAuth) this.b).getCurrentUser().getEmail();
                        String displayName = ((FirebaseAuth) this.b).getCurrentUser().getDisplayName();
                        intent.putExtra("is_user_exist", false);
                        intent.putExtra("email", email);
                        intent.putExtra("display_name", displayName);
                    } else if (response.getString("status").equalsIgnoreCase("2")) {
                        // A blocked user is sent to BlockUserActivity with the server's message.
                        // The code after this branch still sets RESULT_OK and calls finish()
                        // again, as it does for every status.
                        Intent blockIntent = new Intent(((GoogleLoginActivity) this.c).self, BlockUserActivity.class);
                        blockIntent.putExtra("blockMessage", response.getString("msg"));
                        ((GoogleLoginActivity) this.c).startActivity(blockIntent);
                        ((GoogleLoginActivity) this.c).finish();
                    }
                    ((GoogleLoginActivity) this.c).setResult(Activity.RESULT_OK, intent);
                    ((GoogleLoginActivity) this.c).finish();
                } catch (Exception e) {
                    // Reached on any exception, such as malformed JSON or missing fields; the
                    // screen closes without calling setResult.
                    Toast.makeText(((GoogleLoginActivity) this.c).getApplicationContext(), R.string.error_msg, Toast.LENGTH_LONG).show();
                    ((GoogleLoginActivity) this.c).finish();
                }
                return;
            case 17:
                try {
                    // Only status "1" stores the token from b under FCM_TOKEN in "shared_pref".
                    // Any other status, or a parse error, leaves the stored value as it was.
                    if (new JSONObject(str).getString("status").equalsIgnoreCase("1")) {
                        Context context = (MainActivity) this.c;
                        SharedPreferences.Editor editor = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit();
                        editor.putString("FCM_TOKEN", (String) this.b);
                        editor.apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 18:
                try {
                    // "response_id" is kept on the adapter and passed, with the ad from b, to the
                    // adapter's listener. The progress dialog is dismissed after either outcome.
                    JSONObject response = new JSONObject(str);
                    ((LandAdsAdapter) this.c).userId = response.getString("response_id");
                    ((LandAdsAdapter) this.c).listener.onAdContact((LandAdsModel) this.b, ((LandAdsAdapter) this.c).userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(((LandAdsAdapter) this.c).context, R.string.error_msg, Toast.LENGTH_SHORT).show();
                }
                ((LandAdsAdapter) this.c).progressDialog.dismiss();
                return;
            default: {
                ((PostAdsLandFragment) this.c).calDistrict.clear();
                ((PostAdsLandFragment) this.c).calDistrict.add(new ItemListModel("", ((PostAdsLandFragment) this.c).getResources().getString(R.string.district)));
                // The selected district id is read once, before parsing, from the form's current
                // ad model.
                String districtID = ((PostAdsLandFragment) this.c).calLandAdsModels.getDistrictID();
                // Position of the selected district; the first entry of the list is the header item.
                int selected = 0;
                try {
                    JSONArray jsonArray = new JSONArray(str);
                    for (int index = 0; index < jsonArray.length(); index++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        ItemListModel itemListModel = new ItemListModel();
                        itemListModel.setId(jsonObject.getString("i"));
                        itemListModel.setName(jsonObject.getString("v"));
                        ((PostAdsLandFragment) this.c).calDistrict.add(itemListModel);
                        // This works like mode 12: a null id keeps the header selected, and a
                        // match at index i selects position i + 1.
                        if (districtID != null && districtID.equals(itemListModel.getId())) {
                            selected = index + 1;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // As in mode 12, a parse error shows the retry overlay, and the spinner is
                    // still filled with whatever was parsed.
                    PostAdsLandFragment.showRetry((PostAdsLandFragment) this.c, ((PostAdsLandFragment) this.c).getResources().getString(R.string.error_msg), 2, (String) this.b, null, null);
                }
                PostAdsLandFragment.fillDistrictSpinner((PostAdsLandFragment) this.c, ((PostAdsLandFragment) this.c).calDistrict, selected);
                return;
            }
        }
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // Only response code 0, the library's OK, goes on; any other setup result is dropped
        // without reading the referrer.
        if (i != 0) {
            return;
        }
        try {
            ReferrerDetails details;
            try {
                // If the RemoteException path returns, endConnection() below is not called.
                details = ((InstallReferrerClient) this.b).getInstallReferrer();
            } catch (RemoteException e) {
                e.printStackTrace();
                return;
            }
            String string = details.getInstallReferrer();
            // A null referrer string is skipped. Otherwise the string is posted to the main looper
            // inside a TaskRunnable of mode 7, together with the activity.
            if (string != null) {
                Context context = (MainActivity) this.c;
                new Handler(context.getMainLooper()).post(new TaskRunnable(7, context, string));
            }
            ((InstallReferrerClient) this.b).endConnection();
        } catch (Throwable th) {
            // Any other failure, including one from endConnection(), is only printed.
            th.printStackTrace();
        }
    }

    /**
     * Nothing happens on disconnect; no reconnect is tried.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public final void onReset() {
        // Both branches do the same thing: dismiss the dialog held in b.
        switch (this.mode) {
            case 13:
                ((ProgressDialog) this.b).dismiss();
                break;
            default:
                ((ProgressDialog) this.b).dismiss();
                break;
        }
    }

    @Override
    public final void onNetworkError() {
        switch (this.mode) {
            case 12:
                // Like onError(), but with the no-connection message.
                AdvancedSearchActivity.showResultOverlay((AdvancedSearchActivity) this.c, ((AdvancedSearchActivity) this.c).getResources().getString(R.string.no_internet_connection), 2, (String) this.b, null, null);
                break;
            case 14: {
                ConfirmOrderActivity activity = (ConfirmOrderActivity) this.c;
                String message = activity.getResources().getString(R.string.no_internet_connection);
                ConfirmOrderActivity owner = activity.owner;
                // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is
                // dismissed. It is kept in activity.loadingHandle, and its background comes from
                // the owner's resources.
                com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(activity.rootLayout, message, -2);
                int color = owner.getResources().getColor(R.color.snackbar_background);
                snackbar.getView().setBackgroundColor(color);
                snackbar.show();
                activity.loadingHandle = snackbar;
                ((ConfirmOrderActivity) this.c).showContent();
                break;
            }
            case 15:
                // The login screen shows the message and closes without a result.
                Toast.makeText(((GoogleLoginActivity) this.c).getApplicationContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                ((GoogleLoginActivity) this.c).finish();
                break;
            case 17:
                // Mode 17 ignores network errors, as it does other errors.
                break;
            case 18:
                ((LandAdsAdapter) this.c).progressDialog.dismiss();
                Toast.makeText(((LandAdsAdapter) this.c).context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                break;
            default:
                PostAdsLandFragment.showRetry((PostAdsLandFragment) this.c, ((PostAdsLandFragment) this.c).getResources().getString(R.string.no_internet_connection), 2, (String) this.b, null, null);
                break;
        }
    }

    @Override
    public final void onProgress(Integer num) {
        // Progress is never applied here; it is posted to the UI thread in a TaskRunnable (mode 5
        // or 9) that carries this callback and the value.
        switch (this.mode) {
            case 13:
                ((BillingStatment) this.c).runOnUiThread(new TaskRunnable(5, this, num));
                break;
            default:
                ((SurveyFormFragment) this.c).activity.runOnUiThread(new TaskRunnable(9, this, num));
                break;
        }
    }

    @Override
    public final void onSuccess(File file) {
        // A null file means nothing to open, so it is ignored. Otherwise the file is opened
        // through the billing owner (mode 13) or the form's activity.
        switch (this.mode) {
            case 13:
                if (file != null) {
                    AppUtils.openFile(file, ((BillingStatment) this.c).owner);
                }
                break;
            default:
                if (file != null) {
                    AppUtils.openFile(file, ((SurveyFormFragment) this.c).activity);
                }
                break;
        }
    }

    public final void createMarkerFile() {
        try {
            // The marker's name comes from b and its directory from the FileStore in c.
            File file = new File((File) ((FileStore) this.c).filesDir, (String) this.b);
            // The boolean result is ignored, so a marker that already exists counts as created;
            // only an IOException is logged.
            file.createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) this.b), e);
        }
    }

    /**
     * Computes Reed-Solomon parity in place: the first length minus ecBytes entries are the data,
     * and the last ecBytes entries are overwritten with the remainder of data·x^ecBytes divided by
     * the generator polynomial of degree ecBytes. ecBytes must be nonzero and smaller than the
     * array's length.
     */
    public final void encodeReedSolomon(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Entry d of the cache in c is the generator of degree d. Missing degrees are built one at
        // a time from the last cached one, so later calls reuse them.
        if (ecBytes >= ((List) this.c).size()) {
            List generators = (List) this.c;
            GaloisFieldPolynomial lastGenerator = (GaloisFieldPolynomial) generators.get(generators.size() - 1);
            int degree = ((List) this.c).size();
            // For example, with only {1} cached and ecBytes 2: degree 1 stores 1·(x + α^base), and
            // degree 2 multiplies that by (x + α^(1+base)).
            while (degree <= ecBytes) {
                int[] coefficients = new int[2];
                coefficients[0] = 1;
                GaloisField field = (GaloisField) this.b;
                // Each step multiplies by (x + α^(degree - 1 + generatorBase)), where α^k is read
                // from table field.expTable. In this field subtraction equals addition, so the
                // factor is {1, α^k}, with the highest-degree coefficient first.
                int expIndex = degree - 1 + field.generatorBase;
                coefficients[1] = field.expTable[expIndex];
                if (coefficients[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && coefficients[firstNonZero] == 0; firstNonZero++) {
                    }
                    if (firstNonZero == 2) {
                        coefficients = new int[]{0};
                    } else {
                        int trimmedLength = 2 - firstNonZero;
                        int[] trimmed = new int[trimmedLength];
                        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmedLength);
                        coefficients = trimmed;
                    }
                }
                GaloisField polyField = lastGenerator.field;
                if (!polyField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = lastGenerator.coefficients;
                // A zero leading coefficient stands for the zero polynomial, so the product is
                // zero.
                if (lastCoefficients[0] == 0 || coefficients[0] == 0) {
                    lastGenerator = polyField.zero;
                } else {
                    int length = lastCoefficients.length;
                    int otherLength = coefficients.length;
                    // Schoolbook multiplication: a product has length m + n − 1, and terms are
                    // added with XOR because addition in this field is bitwise.
                    int[] product = new int[length + otherLength - 1];
                    for (int first = 0; first < length; first++) {
                        int coefficient = lastCoefficients[first];
                        for (int second = 0; second < otherLength; second++) {
                            product[first + second] ^= polyField.multiply(coefficient, coefficients[second]);
                        }
                    }
                    lastGenerator = new GaloisFieldPolynomial(polyField, product);
                }
                ((List) this.c).add(lastGenerator);
                degree++;
            }
        }
        // The generator of degree ecBytes, guaranteed cached by the loop above.
        GaloisFieldPolynomial generator = (GaloisFieldPolynomial) ((List) this.c).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisField field = (GaloisField) this.b;
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zeros of the data are dropped so that coefficient 0 is the highest-degree term;
        // all-zero data becomes the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int length = infoCoefficients.length;
        // Placing the data at the front of an array ecBytes longer leaves zeros at the end, which
        // multiplies the polynomial by x^ecBytes.
        int[] shifted = new int[length + ecBytes];
        for (int index = 0; index < length; index++) {
            shifted[index] = field.multiply(infoCoefficients[index], 1);
        }
        GaloisFieldPolynomial remainder = new GaloisFieldPolynomial(field, shifted);
        if (!field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] generatorCoefficients = generator.coefficients;
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.degree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // The inverse of α^k is α^(size−1−k), because α^(size−1) is 1; it is read from the exp/log
        // tables.
        int logValue = field.logTable[leadingTerm];
        int inverseIndex = field.size - logValue - 1;
        int inverseLeadingTerm = field.expTable[inverseIndex];
        GaloisFieldPolynomial quotient;
        GaloisFieldPolynomial zero = quotient = field.zero;
        GaloisFieldPolynomial term;
        // Long division: each step scales the generator so that its leading term matches the
        // remainder's, shifts it by the degree gap, and subtracts it to clear that term. The loop
        // stops once the remainder's degree is below the generator's or the remainder is zero.
        for (; remainder.degree() >= generator.degree(); remainder = remainder.addOrSubtract(term)) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.degree() - generator.degree();
            int remainderDegree = remainder.degree();
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisField generatorField = generator.field;
            if (scale == 0) {
                term = generatorField.zero;
            } else {
                int generatorLength = generatorCoefficients.length;
                // Extra trailing zeros in the product array shift the scaled generator up by
                // degreeDifference.
                int[] product = new int[generatorLength + degreeDifference];
                for (int index = 0; index < generatorLength; index++) {
                    product[index] = generatorField.multiply(generatorCoefficients[index], scale);
                }
                term = new GaloisFieldPolynomial(generatorField, product);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisFieldPolynomial monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GaloisFieldPolynomial(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        // Only the remainder (index 1) is used as parity.
        int[] coefficients = (new GaloisFieldPolynomial[]{quotient, remainder})[1].coefficients;
        // A short remainder is right-aligned: with ecBytes 4 and a three-coefficient remainder,
        // toEncode[dataBytes] becomes 0 and the three coefficients follow.
        int zeroCount = ecBytes - coefficients.length;
        for (int index = 0; index < zeroCount; index++) {
            toEncode[dataBytes + index] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + zeroCount, coefficients.length);
    }

    /**
     * Builds one assignment per rollout in the fetched metadata, each stamped with the fetched
     * template version. The value comes from the active cache in b, then the defaults cache in c,
     * then "". A JSONException in any rollout aborts the whole state.
     */
    public final RolloutsState getRolloutsState(ConfigContainer fetchedConfig) throws FirebaseRemoteConfigClientException {
        JSONArray rollouts = fetchedConfig.rolloutMetadata;
        long templateVersion = fetchedConfig.templateVersion;
        HashSet hashSet = new HashSet();
        for (int i = 0; i < rollouts.length(); i++) {
            try {
                JSONObject rollout = rollouts.getJSONObject(i);
                String string = rollout.getString("rolloutId");
                JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
                // Only the first affected key is used, so a rollout spanning several parameters
                // reports just one of them.
                if (affectedKeys.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, affectedKeys));
                }
                // An empty "affectedParameterKeys" array yields the key "", which then looks up no
                // value.
                String parameterKey = affectedKeys.optString(0, "");
                // The caches are read again for every rollout, not once per call.
                ConfigContainer activeConfig = ((ConfigCacheClient) this.b).getCached();
                String value = null;
                if (activeConfig != null) {
                    try {
                        // getString throws when the key is absent, and the catch leaves value null
                        // so the next source is tried.
                        value = activeConfig.configs.getString(parameterKey);
                    } catch (JSONException e) {
                    }
                }
                if (value == null) {
                    ConfigContainer defaultsConfig = ((ConfigCacheClient) this.c).getCached();
                    if (defaultsConfig != null) {
                        try {
                            value = defaultsConfig.configs.getString(parameterKey);
                        } catch (JSONException e2) {
                        }
                    }
                    if (value == null) {
                        value = "";
                    }
                }
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                if (string == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = string;
                // getString throws rather than returning null for a missing "variantId", so the
                // catch below handles it.
                String variantId = rollout.getString("variantId");
                if (variantId == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = variantId;
                if (parameterKey == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = parameterKey;
                builder.parameterValue = value;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 1;
                hashSet.add(builder.build());
            } catch (JSONException e3) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e3);
            }
        }
        return new RolloutsState(hashSet);
    }

    public final File getPersistedInstallationFile() {
        // Double-checked lazy init: the path is built at most once under the instance lock. It
        // includes the app's persistence key, so each FirebaseApp gets its own file.
        if (((File) this.b) == null) {
            synchronized (this) {
                if (((File) this.b) == null) {
                    Context context = ((FirebaseApp) this.c).getApplicationContext();
                    this.b = new File(context.getFilesDir(), "PersistedInstallation." + ((FirebaseApp) this.c).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.b;
    }

    public final void writePersistedInstallation(PersistedInstallationEntry completedInstallationProperties) {
        try {
            JSONObject json = new JSONObject();
            // Keys must match those readPersistedInstallation() reads back.
            json.put("Fid", completedInstallationProperties.firebaseInstallationId);
            // Status is stored as an enum ordinal, and readPersistedInstallation() maps it back
            // through values(). Reordering that enum would change the meaning of files already
            // on disk.
            json.put("Status", completedInstallationProperties.registrationStatus.ordinal());
            json.put("AuthToken", completedInstallationProperties.authToken);
            json.put("RefreshToken", completedInstallationProperties.refreshToken);
            json.put("TokenCreationEpochInSecs", completedInstallationProperties.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", completedInstallationProperties.expiresInSecs);
            json.put("FisError", completedInstallationProperties.fisError);
            Context context = ((FirebaseApp) this.c).getApplicationContext();
            // The JSON is first written to a temp file in the same directory and then renamed over
            // the real file, so a reader sees either the old content or the complete new content.
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", context.getFilesDir());
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(json.toString().getBytes("UTF-8"));
            outputStream.close();
            if (!tempFile.renameTo(getPersistedInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.mode) {
            case 13:
                ((ProgressDialog) this.b).dismiss();
                AppUtils.showMessage(((BillingStatment) this.c).owner, "Downloading Canceled");
                break;
            // The default branch dismisses the dialog held in b and shows the message.
            default:
                ((ProgressDialog) this.b).dismiss();
                AppUtils.showMessage(((SurveyFormFragment) this.c).activity, "Downloading Canceled");
                break;
        }
    }

    public final PersistedInstallationEntry readPersistedInstallation() {
        JSONObject json;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        // Reads the whole file in 16 KiB chunks and parses it only at end of stream.
        try (FileInputStream input = new FileInputStream(getPersistedInstallationFile())) {
            while (true) {
                int read = input.read(buffer, 0, 16384);
                if (read < 0) {
                    json = new JSONObject(output.toString());
                    break;
                }
                output.write(buffer, 0, read);
            }
        } catch (IOException | JSONException e) {
            // A missing, unreadable or corrupt file becomes empty JSON, so every field below takes
            // its default.
            json = new JSONObject();
        }
        // Defaults: null for Fid, tokens and error; 0 for status and both times.
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        PersistedInstallationEntryBuilder builder = new PersistedInstallationEntryBuilder();
        builder.tokenCreationEpochInSecs = 0L;
        // The builder is seeded with ATTEMPT_MIGRATION and zero times, then every field is
        // overwritten from the JSON.
        builder.setRegistrationStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0L;
        builder.firebaseInstallationId = fid;
        // The stored ordinal indexes values() directly, so an empty file gives the first constant.
        builder.setRegistrationStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationTime;
        builder.expiresInSecs = expiresIn;
        builder.fisError = fisError;
        return builder.build();
    }

    /**
     * Counterpart of acquireCrossProcessLock(): release the lock first, then close its channel.
     * Errors are only logged.
     */
    public final void releaseCrossProcessLock() {
        // The order matters: the lock must be released before its channel is closed.
        try {
            ((FileLock) this.c).release();
            ((FileChannel) this.b).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    /**
     * Allocates an instance of the class in b without running any constructor, so every field
     * keeps its default value. Any failure is rethrown as a RuntimeException naming the class.
     */
    @Override
    public final Object construct() {
        try {
            return UnsafeAllocator.INSTANCE.newInstance((Class) this.b);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + ((Class) this.b) + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public final Task then(Object obj) {
        // The incoming value must be a Boolean. It is wrapped with this callback in a
        // SendReportsCallable of mode 6 and submitted to the controller's background worker, whose
        // task is returned.
        return ((CrashlyticsController) this.c).backgroundWorker.submitTask(new SendReportsCallable(6, this, (Boolean) obj));
    }

    /**
     * This constructor takes the owner first (into c); the one below takes b first. Swapping them
     * causes the casts to fail only when a callback runs.
     */
    public MergedCallback(int i, Object obj, Object obj2) {
        this.mode = i;
        this.c = obj;
        this.b = obj2;
    }

    /**
     * Used by acquireCrossProcessLock(): the channel goes to b and the lock to c.
     */
    public MergedCallback(Object obj, Object obj2, int i) {
        this.mode = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Mode 10, the Reed-Solomon encoder. It seeds the generator cache with the degree-0 polynomial
     * 1, which encodeReedSolomon() extends on demand.
     */
    public MergedCallback(GaloisField field) {
        this.mode = 10;
        this.b = field;
        List list = new ArrayList();
        this.c = list;
        // The cache starts at index 0 with the polynomial 1, so a list index equals the
        // generator's degree; encodeReedSolomon() relies on this when it reads entry ecBytes.
        list.add(new GaloisFieldPolynomial(field, new int[]{1}));
    }

    /**
     * Mode 7, Remote Config's personalization: b is the provider (firebase-components' Provider)
     * of the analytics connector, c the choice ids logged so far.
     */
    public MergedCallback(Provider value) {
        this.mode = 7;
        // The map is synchronized, so concurrent reads and writes of logged choice ids are
        // serialized.
        this.c = Collections.synchronizedMap(new HashMap());
        this.b = value;
    }

    /**
     * Mode 6, the persisted installation file. b stays null until getPersistedInstallationFile()
     * resolves the file path.
     */
    public MergedCallback(FirebaseApp app) {
        this.mode = 6;
        this.c = app;
    }
}
