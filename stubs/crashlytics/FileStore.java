/*
 * Stand-in for Crashlytics' internal FileStore (firebase-crashlytics is not served).
 */
package crashlytics;

import java.io.File;

/**
 * The directory Crashlytics keeps its files in (b).
 */
public final class FileStore {

    public final File b;

    public FileStore(File filesDir) {
        this.b = filesDir;
    }
}
