package widget;

import in.nortavia.activity.ConfirmOrderActivity;
import in.nortavia.util.RefreshCallback;

/**
 * Retry of an error view, chosen by kind: 29 asks ConfirmOrderActivity for its plans again.
 */
public final class ConstraintMarker implements RefreshCallback {

    public final Object target;
    public final int kind;

    public ConstraintMarker(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        switch (kind) {
            // Every kind falls through to this default, so target must be a ConfirmOrderActivity
            // or the cast throws ClassCastException.
            default:
                ((ConfirmOrderActivity) target).fetchSinglePlan();
        }
    }
}
