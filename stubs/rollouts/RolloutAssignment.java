/*
 * Stand-in for Firebase Remote Config's RolloutAssignment (firebase-config-interop is not served).
 */
package rollouts;

/**
 * One rollout's assigned variant and the value of its parameter at a template version.
 */
public final class RolloutAssignment {

    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RolloutAssignment)) {
            return false;
        }
        RolloutAssignment other = (RolloutAssignment) o;
        return rolloutId.equals(other.rolloutId) && variantId.equals(other.variantId)
                && parameterKey.equals(other.parameterKey) && parameterValue.equals(other.parameterValue)
                && templateVersion == other.templateVersion;
    }

    /**
     * Hashes the five fields with factor 31, so the values differ from those of the
     * AutoValue-generated class, though equal assignments still match.
     */
    @Override
    public int hashCode() {
        int h = rolloutId.hashCode();
        h = h * 31 + variantId.hashCode();
        h = h * 31 + parameterKey.hashCode();
        h = h * 31 + parameterValue.hashCode();
        return h * 31 + Long.hashCode(templateVersion);
    }
}
