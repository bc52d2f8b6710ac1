package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import in.nortavia.util.AppUtils;

import java.util.Locale;

/**
 * Dialog, message-view and locale helpers shared by the app's screens.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * Wraps a base context in the language the user chose on the language screen; without a
     * choice the context is returned unchanged.
     */
    public static Context wrapContext(Context base) {
        SharedPreferences pref = base.getSharedPreferences("MySP", Context.MODE_PRIVATE);
        String language = AppUtils.getLanguage(base);
        if (!pref.getBoolean("language", false) || language.isEmpty()) {
            return base;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
