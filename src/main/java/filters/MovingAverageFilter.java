package filters;

import java.util.ArrayDeque;

/**
 * State of the time-window moving average that FilterCallback applies to the sensor values.
 */
public final class MovingAverageFilter {

    public long startTime;
    public int sampleCount;
    public float windowSeconds;
    public ArrayDeque samples;
    public float[] average;

    /**
     * Only sampleCount is set here; every other field starts at zero or null.
     */
    public MovingAverageFilter(int sampleCount) {
        this.sampleCount = sampleCount;
    }
}
