/*
 * Stores login details through AppUtils' save methods and reads them back through its getters, or
 * straight from the MySP preferences under the keys other screens read. The login flag and email
 * are written directly into MySP first, so isLoggedIn and getUserEmail are shown to read those
 * same keys.
 */
package in.nortavia.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsSessionTest {

    /** What the login callback stores is what the drawer, forms and requests read back. */
    @Test
    public void loginValuesRoundTripUnderTheKeysTheScreensRead() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences sp = context.getSharedPreferences("MySP", Context.MODE_PRIVATE);
        // apply writes to disk later but updates the in-memory preferences at once, so the reads
        // below already see these values.
        sp.edit().putBoolean("isLogin", true).putString("emailIDD", "a@b.in").apply();

        AppUtils.saveUserId(context, "42");
        AppUtils.saveUserName(context, "Asha");
        AppUtils.saveMobileNumber(context, "9876543210");
        AppUtils.saveImageUrl(context, "http://127.0.0.1/a.png");
        // The taluka value is stored exactly as given, colon included.
        AppUtils.saveTalukaId(context, "3:7");

        assertTrue(AppUtils.isLoggedIn(context));
        assertEquals("42", AppUtils.getUserId(context));
        assertEquals("Asha", AppUtils.getFullName(context));
        assertEquals("9876543210", AppUtils.getMobileNumber(context));
        assertEquals("a@b.in", AppUtils.getUserEmail(context));
        // Read directly by MainActivity and the taluka list callbacks.
        assertEquals("http://127.0.0.1/a.png", sp.getString("userLoginImage", ""));
        assertEquals("3:7", sp.getString("talukaID", ""));
    }
}
