package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the post-ad tab strip (kind 1): it takes every touch, so a tab tap does not
 * change the step; the steps' own buttons move the pager.
 */
public final class TabTouchListener implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public TabTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes every event for all kinds, so the tabs never see a tap or a
        // scroll.
        return true;
    }
}
