package solver;

import com.facebook.w_2;

public final class TrackedLinearSystem extends LinearSystem
{
    public TrackedLinearSystem(final w_2 cache) {
        super(cache);
    }

    @Override
    public final void applyWeight(final Variable variable) {
        super.applyWeight(variable);
        // Offsets the usage count that setVariable raises when it adds a new entry.
        --variable.usageCount;
    }
}
