/*
 * A FrameLayout that hands every touch event to the standard FrameLayout dispatch and returns that
 * result unchanged.
 */
package in.nortavia.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchInterceptLayout extends FrameLayout {

    public TouchInterceptLayout(Context context) {
        super(context);
    }


    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        boolean call = super.dispatchTouchEvent(ev);
        return call;
    }

    // The listener is accepted but not used
    public void setOnTouchListener(TouchEventListener listener) {
    }


}
