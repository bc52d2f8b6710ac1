/*
 * Stand-in for the YouTube Android Player API's client version constant (not on Maven Central).
 */
package youtubeservice;

public final class YouTubeServiceConfig {

    /** The player API client version that asks the YouTube service for its features. */
    public static int version = 1;

    private YouTubeServiceConfig() {
    }
}
