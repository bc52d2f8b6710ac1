package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of a screen's tab views, by mode. Mode 1 (PostAdsActivity's step tabs): every
 * touch is consumed, so a tab is never switched by tapping it; the screen's own buttons move
 * between the steps.
 */
public final class TabTouchListener implements View.OnTouchListener {
    private final Object owner;
    private final int mode;

    public TabTouchListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
