package in.nortavia.util;

/**
 * The app's Application; keeps the running instance for code that has no Context at hand.
 */
public class Application extends android.app.Application {

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process; reads as null before this has run.
        instance = this;
    }
}
