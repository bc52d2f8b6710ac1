/*
 * Checks the screens reached from the home drawer. Web screens must load their backend page, the
 * chosen language must be stored and applied when the home screen is rebuilt, contact rows must be
 * built from remote config, and a connectivity broadcast with no active network must show a toast.
 * openFromDrawer clicks a real entry and builds whatever activity its recorded intent names, so
 * one helper serves every entry. The tests share the "MySP" preferences file and the remote config
 * singleton, so the remote config test puts empty values back in a finally block.
 */
package in.nortavia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.nortavia.R;
import in.nortavia.util.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    /** Opens the home screen, taps a drawer entry and launches the screen it starts. */
    private static Activity openFromDrawer(int entry) throws Exception {
        // The home activity is fully set up first, so its click handler runs for real and the
        // shadow records the intent it would start.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The target is resolved by class name and built with the recorded intent, so the intent's
        // extras reach the new screen. asSubclass throws if the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Reads the last URL the shadow WebView was asked to load. It is null if nothing was loaded,
     * and the caller's startsWith then throws.
     */
    private static String loaded(Activity page, int webView) {
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void webPagesLoadTheirBackendPages() throws Exception {
        backend.BackendServer.start();
        // Only the prefix is compared, so the value after t= is left open.
        assertTrue(loaded(openFromDrawer(R.id.option_termsUse), R.id.webView).startsWith(ApiUrls.BASE + "terms.xhtml?t="));
        // The FAQ screen's WebView is looked up by a raw resource id rather than an R constant.
        assertTrue(loaded(openFromDrawer(R.id.option_faq), 2131362754).startsWith(ApiUrls.BASE + "faq.xhtml?t="));
        Activity report = Robolectric.buildActivity(ReportIssueActivity.class).setup().get();
        assertTrue(loaded(report, R.id.wv_report_issue).startsWith(ApiUrls.BASE + "report_issue.xhtml?t="));
        Activity delete = Robolectric.buildActivity(DeleteAccountActivity.class,
                new Intent().putExtra("email", "a b@c.in")).setup().get();
        // The email must arrive form-encoded: the space becomes + and @ becomes %40. Pattern.quote
        // makes the base URL's dots and question mark match literally, and \\d+ accepts any
        // numeric t.
        assertTrue(loaded(delete, R.id.webView).matches(
                java.util.regex.Pattern.quote(ApiUrls.BASE + "deleteaccount.html?t=") + "\\d+&email=a\\+b%40c\\.in"));
        // The about screen's text must equal the about_us_desc resource exactly.
        StaticDataActivity about = (StaticDataActivity) openFromDrawer(R.id.layout_about);
        assertEquals(about.getString(R.string.about_us_desc), about.contentText.getText().toString());
    }

    @Test
    public void chosenLanguageIsStoredAndTheRestartedHomeRunsWithIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.layout_language).performClick();
        // The language screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult and is reused below to pass the result back.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        language.hindiButton.performClick();
        language.saveButton.performClick();
        // The "" default means a missing key fails the check rather than throwing.
        assertEquals("hi", prefs().getString("language_code", ""));
        // Hands the language screen's result code and intent to the home screen, whose result
        // handling is expected to start a fresh home.
        shadowOf(home).receiveResult(open, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        Intent restart = shadowOf(home).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The rebuilt home's first configured locale must be Hindi, so the stored code is applied
        // when the home screen is created.
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Language - " + again.getString(R.string.Hindi), again.languageText.getText().toString());
    }

    /**
     * The same preferences file the app reads, opened on the test application.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MySP", Context.MODE_PRIVATE);
    }

    @Test
    public void contactRowsComeFromRemoteConfig() throws Exception {
        // The value is a JSON object, and each key is expected to become one row. Here one key
        // gives one row whose action mails the value.
        FirebaseRemoteConfig.getInstance().setFetchedValues(
                Collections.singletonMap("contact_us", "{\"Mail\":\"help@plots.in\"}"));
        try {
            ContactUsActivity contact = (ContactUsActivity) openFromDrawer(R.id.option_contactUs);
            LinearLayout rows = contact.contactContainer;
            assertEquals(1, rows.getChildCount());
            // The row's label and its tap target are found by raw resource ids.
            assertEquals("Mail", ((TextView) rows.getChildAt(0).findViewById(2131362642)).getText().toString());
            rows.getChildAt(0).findViewById(2131362706).performClick();
            assertEquals("mailto:help@plots.in", shadowOf(contact).getNextStartedActivity().getDataString());
        } finally {
            // Fetching and activating empty values keeps this row from showing in later tests in
            // the same process.
            FirebaseRemoteConfig.getInstance().setFetchedValues(Collections.emptyMap());
            FirebaseRemoteConfig.getInstance().fetchAndActivate();
        }
    }

    @Test
    public void lostConnectionBroadcastTellsTheUser() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the device look offline when the broadcast is handled.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper runs the queued receiver, so its toast exists before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}
