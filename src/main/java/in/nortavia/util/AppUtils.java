/*
 * Static helpers shared by the app's screens, grouped around a few pieces of state. Most values
 * live in the private preferences file "MySP" under fixed string keys, including the search
 * history stored as a Gson JSON list, so renaming a key orphans values that are already saved.
 * formatArea alone reads a separate file, "shared_pref". initRemoteConfigDefaults loads Remote
 * Config defaults from an XML resource, sets the fetch settings and then calls fetchRemoteConfig.
 * The remaining helpers are stateless wrappers over dialogs, toasts, permissions, files, Glide and
 * geometry.
 */
package in.nortavia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.nortavia.R;
import in.nortavia.activity.BaseActivity;
import in.nortavia.model.SurveyModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils {

    public static final int UNIT_ACRE = 0;
    public static final int UNIT_HECTARE = 0;
    public static final int UNIT_GUNTHA = 0;
    /**
     * formatArea indexes these labels as 0 Acre, 1 Guntha, 2 Hectare, 3 Sq.ft and 4 Sq.m, so
     * reordering the array changes the label each unit prints.
     */
    public static final String[] AREA_UNITS = {
            "Acre", "Guntha", "Hectare", "Sq.ft", "Sq.m"};

    /**
     * Parses a 12-hour timestamp with an AM/PM marker and rewrites it as day, short month and
     * year, dropping the time. The output formatter uses the default locale, so the month name
     * follows the device language. Any failure to parse is printed and returns an empty string
     * instead of throwing.
     */
    @NonNull
    public static String formatSurveyDate(String formatSurveyDate) {
        String date;
        try {
            // The pattern reads English month names, whatever the default locale is.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
            Date d = sdf.parse(formatSurveyDate);
            date = new SimpleDateFormat("dd MMM yyyy").format(d);

        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Reads the same input pattern as formatSurveyDate and returns epoch milliseconds,
     * interpreting the text in the device's time zone because the pattern has no zone field. A
     * failed parse returns 0, so callers that sort by this value see bad dates as the oldest.
     */
    public static Long parseDateToMillis(String formatSurveyDate) {
        long date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);
            Date d = sdf.parse(formatSurveyDate);
            date = d.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            date = 0l;
        }
        return date;
    }

    /**
     * Never returns null. A missing key, an empty string, JSON that Gson cannot read (the
     * exception is swallowed) or a JSON null all end as a new empty list. The element type comes
     * from SearchHistory$1, and KEY selects the preference, so separate histories can share this
     * code.
     */
    @NonNull
    public static ArrayList getSearchHistory(@NonNull BaseActivity activity, @NonNull String KEY) {
        ArrayList list = null;
        SharedPreferences pref = activity.getSharedPreferences("MySP", Context.MODE_PRIVATE);
        String u = pref.getString(KEY, "");
        if (!TextUtils.isEmpty(u)) {
            try {
                list = (ArrayList) new Gson().fromJson(u, new SearchHistory$1().getType());
            } catch (Exception e) {
            }
        }

        if (list == null) {
            list = new ArrayList();
        }
        return list;
    }

    /**
     * Entries whose toString() matches the new survey, ignoring case, are removed before the
     * survey is inserted at index 0. The whole list is then rewritten as JSON under searchHistory,
     * and nothing here limits how long it grows.
     */
    public static void saveSearchHistory(BaseActivity activity, SurveyModel surveyModel, String searchHistory) {
        ArrayList<SurveyModel> hs = AppUtils.getSearchHistory(activity, searchHistory);
        for (int i = 0; i < hs.size(); i++) {
            SurveyModel s = hs.get(i);
            if (s.toString().equalsIgnoreCase(surveyModel.toString())) {
                hs.remove(i);
            }
        }
        hs.add(0, surveyModel);
        savePreference(activity, searchHistory, new Gson().toJson(hs));
        // The list is emptied only after savePreference has serialized it, so the stored JSON
        // keeps every entry; the list is a fresh copy from getSearchHistory and no caller holds
        // it.
        while (hs.size() > 0) {
            hs.remove(hs.size() - 1);
        }
    }

    /**
     * Opens the file in another app through a FileProvider content URI. The authority is the
     * package name plus ".provider" and has to match the provider declared in the manifest, and
     * the file must lie under one of that provider's paths, or getUriForFile throws. The MIME type
     * comes from the lower-cased extension and is null for unknown extensions. Any failure,
     * including having no app that can view the file, is caught and ignored.
     */
    public static void openFile(File file, Activity activity) {
        try {
            String authority = activity.getApplicationContext().getPackageName() + ".provider";
            Uri uri = FileProvider.getUriForFile(activity, authority, file);

            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime);
            // Lets the receiving app read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Sends the same intent twice: once as an ordinary broadcast through Application.instance and
     * once through LocalBroadcastManager, so a receiver registered either way gets it. The action
     * string must match the receivers' filters exactly.
     */
    public static void sendRefreshCreditsBroadcast(BaseActivity activity) {
        final Intent intent = new Intent("in.nortavia.refrescredits");
        Application.instance.sendBroadcast(intent);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Fetches with whatever minimum fetch interval the instance currently reports, then activates
     * the fetched values only if the fetch succeeded; after a failed fetch the active values and
     * defaults stay as they were. The completion listener is tied to the activity's lifecycle and
     * does nothing.
     */
    public static void fetchRemoteConfig(@NonNull BaseActivity activity) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        long minimumFetchIntervalInSeconds = instance.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds();
        Task<Void> onSuccessTask = instance.fetch(minimumFetchIntervalInSeconds);

        onSuccessTask.onSuccessTask(unused -> instance.activate()).addOnCompleteListener(activity, task -> { });
    }

    /**
     * Loads defaults from R.xml.remote_config_defaults, applies them, sets a 60-second fetch
     * timeout and a zero minimum interval, and then fetches. Parsing stops at the first parser
     * error, but entries already read are still applied, because setDefaultsAsync runs after the
     * parsing try block.
     */
    public static void initRemoteConfigDefaults(@NonNull BaseActivity activity) {
        Map<String, String> defaultsMap = new HashMap();
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Context context = activity.getApplicationContext();
        XmlPullParser parser;
        try {
            Resources resources = context.getResources();

            // Without resources no XML is read, and an empty defaults map is applied.
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                parser = resources.getXml(R.xml.remote_config_defaults);

                int eventType = parser.getEventType();
                String currentTag = null;
                String keyName = null;
                String value = null;
                // read <entry><key/><value/></entry> pairs until the end of the document
                for (; eventType != 1; eventType = parser.next()) {
                    // The numbers are XmlPullParser event types: 1 END_DOCUMENT, 2 START_TAG, 3
                    // END_TAG and 4 TEXT. The last start tag is remembered so the next text event
                    // knows whether it holds a key or a value.
                    if (eventType == 2) {
                        currentTag = parser.getName();
                    } else if (eventType == 3) {
                        // A closing entry element commits the pair: an entry whose key element
                        // holds k and whose value element holds v stores k mapped to v. An entry
                        // missing either part is logged and dropped, and a repeated key keeps its
                        // last value.
                        if (parser.getName().equals("entry")) {
                            if (keyName != null && value != null) {
                                defaultsMap.put(keyName, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            // Reset after every entry so that a key or value cannot carry over
                            // into the next entry.
                            keyName = null;
                            value = null;
                        }

                        // Clearing the tag at every end tag keeps text between elements from being
                        // read as a key or value.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        // 65535 stands for neither key nor value. The hash cases only preselect,
                        // and equals() confirms the tag, mapping "key" to 0 and "value" to 1,
                        // while text under any other tag falls to the warning.
                        char c = 65535;
                        switch (currentTag.hashCode()) {
                            case 106079:
                                if (currentTag.equals("key")) {
                                    c = 0;
                                }
                                break;
                            case 111972721:
                                if (currentTag.equals("value")) {
                                    c = 1;
                                }
                                break;
                        }

                        switch (c) {
                            case 0:
                                keyName = parser.getText();
                                break;
                            case 1:
                                value = parser.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException exception) {
            // Parse errors are logged rather than rethrown, so start-up continues with whatever
            // entries were collected.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }

        try {

            // The map is copied into a HashMap of Object values because setDefaultsAsync takes
            // that type; a RuntimeException it throws is logged instead of crashing.
            instance.setDefaultsAsync(new HashMap<String, Object>(defaultsMap));
        } catch (RuntimeException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            Tasks.forResult((Object) null);
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Each fetch gives up after 60 seconds.
        long fetchTimeoutInSeconds = 60L;
        configSettings.setFetchTimeoutInSeconds(fetchTimeoutInSeconds);
        // A zero minimum interval lets every fetch go to the server instead of being throttled by
        // values cached earlier.
        long minimumFetchIntervalInSeconds = 0L;
        configSettings.setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds);
        instance.setConfigSettingsAsync(configSettings.build());


        // Runs last, after the defaults and settings have been handed to the instance.
        fetchRemoteConfig(activity);
    }

    /**
     * apply() writes asynchronously, so later reads in this process see the value at once, but it
     * may reach disk later.
     */
    public static void savePreference(Context context, String key, String value) {
        context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Returns the text after the last dot, lower-cased: "Report.PDF" gives "pdf", "a.tar.gz"
        // gives "gz", and a name with no dot gives an empty string.
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
    }

    /** The language code chosen on the language screen ("en-us", "hi", "mr"), or "" for none. */
    public static String getLanguage(Context context) {
        return context.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString("language_code", "");
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putString("language_code", language).apply();
    }

    /** Area in square metres of the ring of points (closed or not), on the sphere. */
    public static double computeArea(List<LatLng> points) {
        return SphericalUtil.computeArea(points);
    }

    /** Length in metres along the points; the measure screen passes the ring already closed. */
    public static double computePerimeter(List<LatLng> points) {
        return SphericalUtil.computeLength(points);
    }

    /** Great-circle angle in radians between two points given in radians (haversine). */
    public static double angularDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine term. For lat1 = lng1 = lat2 = 0 and lng2 = π/2, h = sin²(π/4) = 0.5, so the
        // result is 2·asin(√0.5) = π/2; multiplying by a sphere radius turns the angle into a
        // distance.
        double h = Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng1 - lng2) / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }

    /**
     * Square metres in the unit chosen on the measure screen (shared_pref "myunit", default
     * SQ.MTR), with that unit's label; the factors are the unit converter's.
     */
    public static String formatArea(double squareMetres, Context context) {
        // A missing or unknown unit string falls through to square metres. For example, 1000 m²
        // with "ACRE" gives 1000 × 0.000247105 = 0.247, printed as "0.25 Acre", and with "SQ.FT"
        // it prints "10763.91 Sq.ft".
        String unit = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("myunit", "SQ.MTR");
        double factor = 1;
        String label = AREA_UNITS[4];
        switch (unit) {
            case "SQ.FT":
                factor = 10.76391042;
                label = AREA_UNITS[3];
                break;
            case "HECTARE":
                factor = 0.0001;
                label = AREA_UNITS[2];
                break;
            case "ACRE":
                factor = 0.00024710538146717;
                label = AREA_UNITS[0];
                break;
            case "GUNTHA":
                factor = 0.00988435;
                label = AREA_UNITS[1];
                break;
            default:
                break;
        }
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale is.
        return String.format(Locale.ENGLISH, "%.2f %s", squareMetres * factor, label);
    }

    /** A length in metres, two decimals. */
    public static String formatLength(double metres) {
        return String.format(Locale.ENGLISH, "%.2f m", metres);
    }

    // ---- session preferences ("MySP"); keys as the screens read and write them directly ----

    private static final String PREFS = "MySP";

    /**
     * Opens the same "MySP" file that the helpers above name by its literal, so both groups read
     * and write one set of values.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        savePreference(context, key, value);
    }

    /** True once a login or Google sign-in has stored the "isLogin" flag. */
    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean("isLogin", false);
    }

    public static void saveUserId(Context context, String userId) {
        savePreference(context, "userID", userId);
    }

    public static String getUserId(Context context) {
        // Getters return an empty string when the key was never saved.
        return prefs(context).getString("userID", "");
    }

    /** Full name and user name are the same stored value. */
    public static void saveFullName(Context context, String fullName) {
        savePreference(context, "userName", fullName);
    }

    public static void saveUserName(Context context, String userName) {
        saveFullName(context, userName);
    }

    public static String getFullName(Context context) {
        return prefs(context).getString("userName", "");
    }

    public static String getUserName(Context context) {
        return getFullName(context);
    }

    /** The sign-in email, stored under "emailIDD" by the sign-in callback. */
    public static String getUserEmail(Context context) {
        return prefs(context).getString("emailIDD", "");
    }

    public static void saveUserType(Context context, String userType) {
        savePreference(context, "userType", userType);
    }

    public static String getUserType(Context context) {
        return prefs(context).getString("userType", "");
    }

    public static void saveMobileNumber(Context context, String mobileNumber) {
        savePreference(context, "mobileNO", mobileNumber);
    }

    public static String getMobileNumber(Context context) {
        return prefs(context).getString("mobileNO", "");
    }

    /** The profile image url, read directly as "userLoginImage" by the drawer and the ad preview. */
    public static void saveImageUrl(Context context, String imageUrl) {
        savePreference(context, "userLoginImage", imageUrl);
    }

    // Location choices of the land-record form; the list callbacks read "sateID", "talukaID",
    // "villageID" and "serveyID" directly.

    public static void saveStateId(Context context, String id) {
        savePreference(context, "sateID", id);
    }

    public static void saveDistrictId(Context context, String id) {
        savePreference(context, "districtID", id);
    }

    public static String getSavedDistrictId(Context context) {
        return prefs(context).getString("districtID", "");
    }

    /**
     * Another name for getSavedDistrictId; both read "districtID".
     */
    public static String getDistrictId(Context context) {
        return getSavedDistrictId(context);
    }

    public static void saveTalukaId(Context context, String id) {
        savePreference(context, "talukaID", id);
    }

    public static void saveVillageId(Context context, String id) {
        savePreference(context, "villageID", id);
    }

    public static void saveSurveyId(Context context, String id) {
        savePreference(context, "serveyID", id);
    }

    // ---- messages and dialogs ----

    public static void showMessage(Context context, String message) {
        // Long toast. showWarning also uses this duration, while showToast, showInfoToast and
        // showWarningToast use the short one.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showInfoToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showWarningToast(Context context, String message) {
        showToast(context, message);
    }

    public static void showWarning(Context context, String message) {
        showMessage(context, message);
    }

    /** A message with a single OK button. */
    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * A dialog with an optional title and up to two buttons; a button whose text is null is left
     * out, a null listener only closes the dialog.
     */
    public static AlertDialog showDialog(Context context, boolean cancelable, String title, String message,
                                         String positive, String negative,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setMessage(message);
        if (title != null) {
            builder.setTitle(title);
        }
        if (positive != null) {
            builder.setPositiveButton(positive, positiveListener);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, negativeListener);
        }
        // show() builds and displays the dialog in one step, and the returned dialog lets callers
        // dismiss it later.
        return builder.show();
    }

    public static AlertDialog showAlertDialog(Context context, boolean cancelable, String title, String message,
                                              String positive, String negative,
                                              DialogInterface.OnClickListener positiveListener,
                                              DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, cancelable, title, message, positive, negative, positiveListener, negativeListener);
    }

    public static AlertDialog showConfirmDialog(Context context, boolean cancelable, String title, String message,
                                                String positive, String negative,
                                                DialogInterface.OnClickListener positiveListener,
                                                DialogInterface.OnClickListener negativeListener) {
        return showDialog(context, cancelable, title, message, positive, negative, positiveListener, negativeListener);
    }

    /** Three-button dialog: positive, negative and neutral, each with its own listener. */
    public static AlertDialog showChoiceDialog(Context context, String title, String positive, String negative,
                                               String neutral, String message,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener,
                                               DialogInterface.OnClickListener neutralListener) {
        // The dialog is not cancelable, so the back key or an outside touch does not close it and
        // the user has to press one of the three buttons.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setNeutralButton(neutral, neutralListener)
                .show();
    }

    /**
     * The rating prompt: rate (positive), never (negative) and later (neutral); the listeners come
     * in the order rate, later, never.
     */
    public static AlertDialog showRatingPrompt(Context context, String title, String message, String rate,
                                               String never, String later,
                                               DialogInterface.OnClickListener rateListener,
                                               DialogInterface.OnClickListener laterListener,
                                               DialogInterface.OnClickListener neverListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(rate, rateListener)
                .setNegativeButton(never, neverListener)
                .setNeutralButton(later, laterListener)
                .show();
    }

    /**
     * A message dialog; with a retry listener its button retries (after closing the dialog),
     * otherwise it is an OK button.
     */
    public static AlertDialog showListDialog(Activity activity, boolean cancelable, String message, String title,
                                             String buttonText, View.OnClickListener retryListener) {
        // The button text is the caller's text if given, otherwise the helpers_retry string when a
        // retry listener exists, otherwise the system OK.
        String text = buttonText != null ? buttonText
                : activity.getString(retryListener != null ? R.string.helpers_retry : android.R.string.ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setMessage(message)
                .setPositiveButton(text, null);
        if (title != null) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.show();
        // The button exists only after show(), which is why its listener is set here. Replacing
        // the button's own click listener stops the dialog from closing by itself, so the lambda
        // dismisses it explicitly before calling retryListener.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        return dialog;
    }

    /** The overlay's positive button: "ok" leaves the screen as the back key would. */
    public static void performAction(Activity activity, String action) {
        if ("ok".equals(action)) {
            activity.onBackPressed();
        }
    }

    public static void hideKeyboard(Activity activity) {
        // When no view has focus, the decor view supplies a window token, so
        // hideSoftInputFromWindow still has a window to act on.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadProfileImage(Context context, String url, ImageView imageView) {
        // The same placeholder drawable shows while the image loads and when the load fails.
        Glide.with(context).load(url).placeholder(R.drawable.helpers_profile_placeholder)
                .error(R.drawable.helpers_profile_placeholder).into(imageView);
    }

    // ---- system ----

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as offline, and an active
        // network that is still connecting also returns false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    /**
     * True when every permission is granted; otherwise, if request is set, asks for the missing
     * ones with requestCode (the answer comes to the activity's onRequestPermissionsResult).
     */
    public static boolean checkPermissions(Activity activity, String[] permissions, int requestCode, boolean request) {
        // For example, with two permissions of which only the first is granted, only the second is
        // requested and false is returned. An empty array returns true without asking for
        // anything.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        if (request) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
        return false;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions, int requestCode, boolean request) {
        return checkPermissions(activity, permissions, requestCode, request);
    }

    public static boolean checkAndRequestPermissions(Activity activity, String[] permissions, int requestCode, boolean request) {
        return checkPermissions(activity, permissions, requestCode, request);
    }

    /** The app's download folder (external files "Download"), created if missing. */
    public static String getDownloadDir(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback is a
        // Download folder in internal storage, so the returned path can differ between calls.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDownloadDirectory(Context context) {
        return getDownloadDir(context);
    }

    /** Deletes the file behind a file uri (a picked or cropped image copy). */
    public static boolean deleteUriFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        if (uri.getScheme() != null && !"file".equals(uri.getScheme())) {
            return false;
        }
        return new File(uri.getPath()).delete();
    }

    public static boolean deleteImage(Uri uri) {
        return deleteUriFile(uri);
    }

    /** JPEG (quality 90), Base64 without line breaks, as the ad image fields are sent. */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Base64 of the SHA-1 digest (the usual signing key hash). */
    public static String hash(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return Base64.encodeToString(md.digest(bytes), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // The Java platform requires SHA-1 to be present, so wrapping the checked exception
            // here is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /** Logs a start-up failure report. */
    public static void reportError(Context context, String message) {
        Log.e("AppUtils", "Error report from " + context.getClass().getSimpleName() + ": " + message);
    }

    /** Hands an uncaught worker failure to the current thread's uncaught-exception handler. */
    public static void handleException(Object context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // The handler runs on the calling thread itself, and when none is returned the throwable
        // is dropped without a trace.
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }

    public static <T> T checkNotNull(T value) {
        // Throws NullPointerException for null and otherwise returns the value unchanged, so it
        // can wrap an expression inline.
        return Objects.requireNonNull(value);
    }
}
