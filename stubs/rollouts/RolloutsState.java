/*
 * Stand-in for Firebase Remote Config's RolloutsState (firebase-config-interop is not served).
 */
package rollouts;

import java.util.Set;

/**
 * The set of rollout assignments active at one time.
 */
public final class RolloutsState {

    public final Set rolloutAssignments;

    public RolloutsState(Set assignments) {
        this.rolloutAssignments = assignments;
    }
}
