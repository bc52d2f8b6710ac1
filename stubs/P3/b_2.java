/*
 * Stand-in for Firebase Remote Config's RolloutAssignment.Builder (firebase-config-interop is not
 * served).
 */
package P3;

/**
 * Collects a rollout assignment's parts: a rolloutId, b variantId, c parameterKey, d parameterValue,
 * e templateVersion; bit 1 of f marks e as set.
 */
public final class b_2 {

    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public byte f;

    /** Builds the assignment; every part must have been set. */
    public c_2 a() {
        if (f != 1 || a == null || b == null || c == null || d == null) {
            throw new IllegalStateException("Missing required properties of a rollout assignment");
        }
        return new c_2(a, b, c, d, e);
    }
}
