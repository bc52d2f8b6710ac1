/*
 * Stand-in for Firebase Remote Config's RolloutAssignment.Builder (firebase-config-interop is not
 * served).
 */
package rollouts;

/**
 * Collects a rollout assignment's parts; bit 1 of setFlags marks templateVersion as set.
 */
public final class RolloutAssignmentBuilder {

    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public byte setFlags;

    /** Builds the assignment; every part must have been set. */
    public RolloutAssignment build() {
        // Nulls fail only here; AutoValue's setters reject them at once.
        if (setFlags != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of a rollout assignment");
        }
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
