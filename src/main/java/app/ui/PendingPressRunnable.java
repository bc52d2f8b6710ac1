package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Posted by ForwardingListener on a press: kind 0 (after the tap timeout) keeps the parent from
 * taking the gesture; kind 1 (after the long-press delay) starts forwarding to the popup.
 */
public final class PendingPressRunnable implements Runnable {
	public final ForwardingListener listener;
	public final int kind;

	public PendingPressRunnable(ForwardingListener listener, int kind) {
		this.listener = listener;
		this.kind = kind;
	}

	@Override
	public void run() {
		final View src = listener.view;
		if (kind == 0) {
			// Kind 0 only stops the parent from intercepting and does not start forwarding.
			src.getParent().requestDisallowInterceptTouchEvent(true);
			return;
		}
		listener.clearCallbacks();
		// If the source is disabled or long-clickable, or onForwardingStarted() refuses, the touch
		// stays with the source view.
		if (!src.isEnabled() || src.isLongClickable() || !listener.onForwardingStarted()) {
			return;
		}
		src.getParent().requestDisallowInterceptTouchEvent(true);
		final long now = SystemClock.uptimeMillis();
		// A synthetic cancel ends the source's own press before the popup takes over the gesture.
		final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
		src.onTouchEvent(cancel);
		// obtain() takes the event from a pool, so it goes back to the pool once used.
		cancel.recycle();
		listener.forwarding = true;
	}
}
