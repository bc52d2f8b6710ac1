/*
 * Stand-in for Crashlytics' internal FileStore (firebase-crashlytics is not served).
 */
package crashlytics;

import java.io.File;

/**
 * The directory Crashlytics keeps its files in.
 */
public final class FileStore {

    public final File filesDir;

    public FileStore(File filesDir) {
        this.filesDir = filesDir;
    }
}
