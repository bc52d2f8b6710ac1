/*
 * Stand-in for Firebase Remote Config's RolloutsState (firebase-config-interop is not served).
 */
package P3;

import java.util.Set;

/**
 * The set of rollout assignments active at one time.
 */
public final class d_2 {

    public final Set a;

    public d_2(Set assignments) {
        this.a = assignments;
    }
}
