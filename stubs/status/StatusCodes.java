/*
 * Stand-in for the YouTube Android Player API's result-code comparison (not on Maven Central).
 */
package status;

public final class StatusCodes {

    private StatusCodes() {
    }

    /** True when the service availability code is the expected one. */
    public static boolean matches(int code, int expected) {
        return code == expected;
    }
}
