/*
 * Starts the backend and installs the Play services and maps hosts, optionally handing the
 * location host a fix taken from the "fix" system property. It then resolves the LAUNCHER activity
 * through the package manager, sets it up and follows at most one activity that it starts. The
 * last screen is measured, laid out and drawn to a 720 by 1280 bitmap, and the texts of visible
 * views are printed after each screen opens.
 */
package in.nortavia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gmshost.PlayServicesHost;
import mapshost.MapsHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: does the host's part under Robolectric. It launches the manifest's LAUNCHER
 * activity as Android would, lets it run, prints the texts the screen shows and writes a PNG
 * screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend.BackendServer.start().url(""));
        // The stand-in Play services host answers location; -Dfix=lat,lng gives it the device's fix.
        PlayServicesHost.install(RuntimeEnvironment.getApplication());
        String fix = System.getProperty("fix");
        // The property has the form lat,lng; for example, -Dfix=18.52,73.85 gives latitude 18.52
        // and longitude 73.85, while a value without a comma throws
        // ArrayIndexOutOfBoundsException.
        if (fix != null) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(fix.split(",")[0]));
            location.setLongitude(Double.parseDouble(fix.split(",")[1]));
            PlayServicesHost.deliver(location);
        }
        MapsHost.install();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is used, and with no LAUNCHER activity in the manifest found.get(0)
        // throws.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // Making the intent explicit lets the activity receive the same launch intent it was
        // resolved from.
        launch.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // As Android would, the activity the screen starts (the splash starts the home screen
        // once its startup work is done) is launched in turn.
        Intent next = null;
        // Polls up to 100 times, 50 ms apart (about five seconds); the real sleeps give work on
        // other threads time to finish, and each idle runs whatever they posted before the check
        // for a started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next != null) {
            // Only one hop is followed; any activity started by this second screen is not opened.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
        }

        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 720 by 1280 regardless of its content, matching
        // the bitmap so the drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist relative to the working directory, or
        // FileOutputStream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth-first; a view that is not VISIBLE is skipped along with all its
     * children, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
