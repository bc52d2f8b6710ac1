/*
 * LinearSystem variant whose applyWeight decrements the variable's usageCount after setting its
 * weighted coefficient, offsetting the increment setVariable makes when it inserts a new entry.
 */
package solver;

import network.Triple;

public final class TrackedLinearSystem extends LinearSystem
{
    public TrackedLinearSystem(final Triple cache) {
        super(cache);
    }

    @Override
    public final void applyWeight(final Variable variable) {
        super.applyWeight(variable);
        --variable.usageCount;
    }
}
