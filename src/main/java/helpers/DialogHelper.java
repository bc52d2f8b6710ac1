package helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.nortavia.R;
import in.nortavia.model.ReportListModel;
import in.nortavia.util.AppUtils;
import in.nortavia.util.RefreshCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Dialog, message-view and locale helpers shared by the app's screens.
 */
public final class DialogHelper {

    /** MySP key of the last report list the server sent (JSON array of ReportListModel). */
    public static final String REPORT_LIST_KEY = "report_list";
    /** MySP key of ad posts saved but not yet sent (JSON array). */
    public static final String PENDING_POSTS_KEY = "pending_posts";

    private DialogHelper() {
    }

    /**
     * Wraps a base context in the language the user chose on the language screen; without a
     * choice the context is returned unchanged.
     */
    public static Context wrapContext(Context base) {
        // The boolean "language" in MySP records that the user made a choice; an empty language
        // from AppUtils also leaves base untouched.
        SharedPreferences pref = base.getSharedPreferences("MySP", Context.MODE_PRIVATE);
        String language = AppUtils.getLanguage(base);
        if (!pref.getBoolean("language", false) || language.isEmpty()) {
            return base;
        }
        Locale locale = new Locale(language);
        // This also changes the process-wide default locale, so later Locale.getDefault()
        // formatting follows the chosen language.
        Locale.setDefault(locale);
        // Works on a copy of the configuration, so base keeps its locale and only the returned
        // context carries the new one.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static Context applyLocale(Context base) {
        return wrapContext(base);
    }

    // ---- message views: a message with a retry button, laid over a container ----

    /**
     * Adds a message view with a retry button to container and returns it; retry removes the view
     * and calls back onRefresh.
     */
    public static View showErrorView(Context context, String message, ViewGroup container, RefreshCallback callback) {
        // Inflated without attaching, so the layout params passed to addView apply and the view
        // fills the container.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_error_view, container, false);
        ((TextView) view.findViewById(R.id.helpers_error_message)).setText(message);
        // Retry removes this view first and then calls back; with a null callback it only removes
        // the view. Each call adds a new view, so repeated calls stack views.
        view.findViewById(R.id.helpers_error_retry).setOnClickListener(v -> {
            container.removeView(view);
            if (callback != null) {
                callback.onRefresh();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * This method and the next four only call showErrorView. Each adds the same message view with
     * a retry button; none of them shows progress, a snackbar or a plain message.
     */
    public static View showRetryView(Context context, String message, ViewGroup container, RefreshCallback callback) {
        return showErrorView(context, message, container, callback);
    }

    public static View showProgressView(Context context, String message, ViewGroup container, RefreshCallback callback) {
        return showErrorView(context, message, container, callback);
    }

    public static View showSnackbar(Context context, String message, ViewGroup container, RefreshCallback callback) {
        return showErrorView(context, message, container, callback);
    }

    public static View showMessageView(Context context, String message, ViewGroup container, RefreshCallback callback) {
        return showErrorView(context, message, container, callback);
    }

    public static View inflateMessageView(Context context, String message, ViewGroup container, RefreshCallback callback) {
        return showErrorView(context, message, container, callback);
    }

    // ---- retry snackbars ----

    /** An indefinite snackbar on view with a retry action. */
    public static Snackbar showRetrySnackbar(String message, Context context, View view, View.OnClickListener retry) {
        // LENGTH_INDEFINITE keeps the snackbar up until its action is tapped or code dismisses it,
        // which is why it is returned.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(context.getString(R.string.helpers_retry), retry);
        snackbar.show();
        return snackbar;
    }

    /**
     * This method and the next two only call showRetrySnackbar.
     */
    public static Snackbar showRetry(String message, Context context, View view, View.OnClickListener retry) {
        return showRetrySnackbar(message, context, view, retry);
    }

    public static Snackbar showRetryMessage(String message, Context context, View view, View.OnClickListener retry) {
        return showRetrySnackbar(message, context, view, retry);
    }

    public static Snackbar showErrorWithRetry(String message, Context context, View view, View.OnClickListener retry) {
        return showRetrySnackbar(message, context, view, retry);
    }

    // ---- dialogs and small helpers ----

    /**
     * Live support: the support contacts of the remote-config "contact_us" JSON, one line per
     * entry.
     */
    public static AlertDialog showLiveSupport(Activity activity) {
        StringBuilder contacts = new StringBuilder();
        try {
            // A missing or non-object value is only logged, and the dialog falls back to the
            // unavailable text. Example: {"Phone":"1","Hours":"9-5"} gives the two lines "Phone:
            // 1" and "Hours: 9-5".
            JSONObject json = new JSONObject(FirebaseRemoteConfig.getInstance().getString("contact_us"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (contacts.length() > 0) {
                    contacts.append('\n');
                }
                // optString turns a nested object or array into its JSON text, so such a value is
                // shown raw.
                contacts.append(key).append(": ").append(json.optString(key));
            }
        } catch (JSONException e) {
            Log.w("DialogHelper", "contact_us is not a JSON object", e);
        }
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.helpers_live_support)
                .setMessage(contacts.length() > 0 ? contacts.toString()
                        : activity.getString(R.string.helpers_live_support_unavailable))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** The upgrade action of the "new version" snackbar: opens the app's store page. */
    public static void showDialog(Activity activity) {
        // No dialog appears; the call goes straight to openRating.
        openRating(activity);
    }

    /** Closes every activity of the app's task. */
    public static void exitApp(Activity activity) {
        activity.finishAffinity();
    }

    /** Opens the app's store page, in the store app if there is one, else in a browser. */
    public static void openRating(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Rounded, not truncated. Example: 16 dp on a density-2.0 screen gives 32 px.
     */
    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** An error no one handles: given to the current thread's uncaught-exception handler. */
    public static void handleError(Throwable error) {
        // The error is handed over, not thrown, so code after this call runs only if the handler
        // returns.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }

    /** The reports stored from the last report-list response, or an empty list. */
    public static List<ReportListModel> getReportList(Context context) {
        // A missing key gives an empty list, as does JSON that Gson cannot parse or that parses to
        // null.
        String json = context.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString(REPORT_LIST_KEY, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<ReportListModel> list = new Gson().fromJson(json, new TypeToken<List<ReportListModel>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Ad posts stored as pending, each a JSON object string, or an empty list. */
    public static List<String> getPendingPosts(Context context) {
        String json = context.getSharedPreferences("MySP", Context.MODE_PRIVATE).getString(PENDING_POSTS_KEY, "");
        List<String> posts = new ArrayList<>();
        if (json.isEmpty()) {
            return posts;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // Each element is kept as its JSON text, so object entries come back as JSON
                // object strings. An unreadable array is logged and gives an empty list.
                posts.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            Log.w("DialogHelper", "pending posts unreadable", e);
        }
        return posts;
    }
}
