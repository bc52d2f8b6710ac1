package in.nortavia.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Debug logging, text patterns, amount formatting and keyboard hiding shared by the screens.
 */
public final class AppLogger {

    /** A latitude or longitude in decimal degrees, e.g. "18.5204" or "-73.8567". */
    public static final Pattern COORDINATE_PATTERN = Pattern.compile("^-?\\d{1,3}(\\.\\d+)?$");
    public static final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
    public static final Pattern urlPattern = Patterns.WEB_URL;

    private AppLogger() {
    }

    public static void log(String tag, String message) {
        // String.valueOf logs a null message as "null"; Log.d would throw on null.
        Log.d(tag, String.valueOf(message));
    }

    /** Hides the soft keyboard before the screen moves on. */
    public static void log(Activity activity) {
        hideKeyboard(activity);
    }

    /** Hides the soft keyboard as the screen closes. */
    public static void d(Activity activity) {
        hideKeyboard(activity);
    }

    private static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's token still identifies the window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** An amount with Indian digit grouping ("1234567" gives "12,34,567"); other text as is. */
    public static String formatAmount(String amount) {
        if (amount == null) {
            // Null gives empty text, so the result can go straight onto a view.
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim());
            // Decimals past three are rounded. For example, "1234.5678" gives "1,234.568".
            return NumberFormat.getNumberInstance(new Locale("en", "IN")).format(value);
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /** The app's store link, put into shared texts. */
    public static String getShareLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
