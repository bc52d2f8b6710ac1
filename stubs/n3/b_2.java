/*
 * Stand-in for Crashlytics' internal FileStore (firebase-crashlytics is not served).
 */
package n3;

import java.io.File;

/**
 * The directory Crashlytics keeps its files in (b).
 */
public final class b_2 {

    public final File b;

    public b_2(File filesDir) {
        this.b = filesDir;
    }
}
