package app.measurement;

import android.util.Log;

/**
 * Measurement's log, one channel per level, under a single tag.
 */
public final class AppLogger {
    public final String tag;
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warningLog = new Channel(Log.WARN);
    public final Channel debugLog = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public AppLogger(String tag) {
        this.tag = tag;
    }

    public final boolean isLoggable(int level) {
        // Checked per tag; Android loggers start at INFO, so debug and verbose stay off unless
        // enabled for the tag.
        return Log.isLoggable(tag, level);
    }

    /**
     * Writes a message and its arguments at one level, when that level is loggable.
     */
    public final class Channel {
        public final int level;

        Channel(int level) {
            this.level = level;
        }

        public final void log(String message, Object... args) {
            // Checked first, so no message is built while the level is off.
            if (isLoggable(level)) {
                StringBuilder builder = new StringBuilder(message);
                for (Object arg : args) {
                    // Each argument follows a comma, e.g. log("x", 1, 2) writes "x, 1, 2".
                    builder.append(", ").append(arg);
                }
                Log.println(level, tag, builder.toString());
            }
        }

        public final void logWithArg(String message, Object arg) {
            // Same as log with one argument.
            log(message, arg);
        }
    }
}
