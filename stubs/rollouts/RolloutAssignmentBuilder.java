/*
 * Stand-in for Firebase Remote Config's RolloutAssignment.Builder (firebase-config-interop is not
 * served).
 */
package rollouts;

/**
 * Collects a rollout assignment's parts: a rolloutId, b variantId, c parameterKey, d parameterValue,
 * e templateVersion; bit 1 of f marks e as set.
 */
public final class RolloutAssignmentBuilder {

    public String a;
    public String b;
    public String c;
    public String d;
    public long e;
    public byte f;

    /** Builds the assignment; every part must have been set. */
    public RolloutAssignment a() {
        if (f != 1 || a == null || b == null || c == null || d == null) {
            throw new IllegalStateException("Missing required properties of a rollout assignment");
        }
        return new RolloutAssignment(a, b, c, d, e);
    }
}
