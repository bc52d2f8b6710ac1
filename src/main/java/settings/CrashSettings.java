package settings;

/**
 * The crash-reporting settings in force when a crash is handled.
 */
public final class CrashSettings {
}
