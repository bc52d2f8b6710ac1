/*
 * Build number, parsed from its string into a long once, when the class loads.
 */
package in.nortavia.util;

public abstract class AppVersion {

    public static final long versionCode = Long.parseLong("2025030501");
}
