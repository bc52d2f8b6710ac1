package constraint;

import android.content.Context;
import android.view.View;

import constraintcore.HelperWidget;

/**
 * Base of the layout helpers (ConstraintLayout's ConstraintHelper): an invisible view that carries
 * the widget the layout solves for it.
 */
public abstract class HelperBase extends View {

    public HelperWidget helper;

    public HelperBase(Context context) {
        super(context);
    }

    /**
     * Called after the helper widget changed: the layout reads it again on its next pass.
     */
    public void updateHelper() {
        if (this.helper != null) {
            requestLayout();
        }
    }
}
