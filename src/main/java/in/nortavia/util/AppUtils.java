package in.nortavia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.maps.android.SphericalUtil;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import in.nortavia.R;
import in.nortavia.activity.BaseActivity;
import in.nortavia.model.SurveyModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AppUtils {

    public static final int UNIT_ACRE = 0;
    public static final int UNIT_HECTARE = 0;
    public static final int UNIT_GUNTHA = 0;
    public static final String[] AREA_UNITS = {
            "Acre", "Guntha", "Hectare", "Sq.ft", "Sq.m"};

    @NonNull
    public static String formatSurveyDate(String formatSurveyDate) {
        String date;
        try {
            // The pattern uses month names of the default locale, so input written in another
            // language fails to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            Date d = sdf.parse(formatSurveyDate);
            date = new SimpleDateFormat("dd MMM yyyy").format(d);

        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    /**
     * Returns epoch milliseconds for the same input format, or 0 if parsing fails.
     */
    public static Long parseDateToMillis(String formatSurveyDate) {
        long date;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss a");
            Date d = sdf.parse(formatSurveyDate);
            date = d.getTime();

        } catch (Exception e) {
            e.printStackTrace();
            date = 0l;
        }
        return date;
    }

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

    public static void saveSearchHistory(BaseActivity activity, SurveyModel surveyModel, String searchHistory) {
        ArrayList<SurveyModel> hs = AppUtils.getSearchHistory(activity, searchHistory);
        for (int i = 0; i < hs.size(); i++) {
            SurveyModel s = hs.get(i);
            // Entries match by case-insensitive toString, so SurveyModel.toString decides what
            // counts as a duplicate.
            if (s.toString().equalsIgnoreCase(surveyModel.toString())) {
                hs.remove(i);
            }
        }
        // The newest search goes first, after any earlier copy has been dropped.
        hs.add(0, surveyModel);
        // Saves before the loop below, so emptying the list afterwards leaves stored history
        // untouched.
        savePreference(activity, searchHistory, new Gson().toJson(hs));
        while (hs.size() > 0) {
            hs.remove(hs.size() - 1);
        }
    }

    public static void openFile(File file, Activity activity) {
        try {
            // The authority must match the FileProvider declared in the manifest, or the URI
            // cannot be built.
            String authority = activity.getApplicationContext().getPackageName() + ".provider";
            Uri uri = FileProvider.getUriForFile(activity, authority, file);

            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mime);
            // Lets the viewing app read the file through the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);

        } catch (Exception e) {
            // Any failure, including no app able to open the type, is ignored without telling the
            // user.
            e.getMessage();
        }
    }

    public static void sendRefreshCreditsBroadcast(BaseActivity activity) {
        // Sent both as a global broadcast and through the local broadcast path, so receivers
        // registered either way get it.
        final Intent intent = new Intent("in.nortavia.refrescredits");
        Application.instance.sendBroadcast(intent);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    public static void fetchRemoteConfig(@NonNull BaseActivity activity) {
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        long minimumFetchIntervalInSeconds = instance.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds();
        Task<Void> onSuccessTask = instance.fetch(minimumFetchIntervalInSeconds);

        // The listener is bound to the activity, so completion is not delivered once that activity
        // stops.
        onSuccessTask.onSuccessTask(unused -> instance.activate()).addOnCompleteListener(activity, task -> { });
    }

    /**
     * Loads in-app defaults from remote_config_defaults.xml, sets fetch settings, then starts a
     * fetch.
     */
    public static void initRemoteConfigDefaults(@NonNull BaseActivity activity) {
        Map<String, String> defaultsMap = new HashMap();
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Context context = activity.getApplicationContext();
        XmlPullParser parser;
        try {
            Resources resources = context.getResources();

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
                    if (eventType == 2) {
                        currentTag = parser.getName();
                    } else if (eventType == 3) {
                        if (parser.getName().equals("entry")) {
                            // An entry missing either key or value is skipped with a warning
                            // instead of stored.
                            if (keyName != null && value != null) {
                                defaultsMap.put(keyName, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }

                            keyName = null;
                            value = null;
                        }

                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        char c = 65535;
                        // Matches the tag by hash and then by equals, so only "key" and "value"
                        // text is kept.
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
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
        }

        try {

            // Parse errors above still leave any entries already read, so defaults may be partial.
            instance.setDefaultsAsync(new HashMap<String, Object>(defaultsMap));
        } catch (RuntimeException exception) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            Tasks.forResult((Object) null);
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // Fetches time out after 60 seconds; an interval of 0 allows fetching on every call.
        long fetchTimeoutInSeconds = 60L;
        configSettings.setFetchTimeoutInSeconds(fetchTimeoutInSeconds);
        long minimumFetchIntervalInSeconds = 0L;
        configSettings.setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds);
        instance.setConfigSettingsAsync(configSettings.build());


        // The fetch starts right after the settings task is queued, without waiting for it to
        // finish.
        fetchRemoteConfig(activity);
    }

    public static void savePreference(Context context, String key, String value) {
        context.getSharedPreferences("MySP", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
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
        double h = Math.pow(Math.sin((lat1 - lat2) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng1 - lng2) / 2), 2);
        return 2 * Math.asin(Math.sqrt(h));
    }

    /**
     * Square metres in the unit chosen on the measure screen (shared_pref "myunit", default
     * SQ.MTR), with that unit's label; the factors are the unit converter's.
     */
    public static String formatArea(double squareMetres, Context context) {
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
        return String.format(Locale.ENGLISH, "%.2f %s", squareMetres * factor, label);
    }

    /** A length in metres, two decimals. */
    public static String formatLength(double metres) {
        return String.format(Locale.ENGLISH, "%.2f m", metres);
    }
}
