package time;

/**
 * The wall clock measurement reads through System.currentTimeMillis and SystemClock.
 */
public final class SystemClockSource {
    /**
     * One shared instance; the private constructor stops any others.
     */
    public static final SystemClockSource INSTANCE = new SystemClockSource();

    private SystemClockSource() {
    }
}
