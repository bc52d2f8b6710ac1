/*
 * Watches touches on an anchor view. Once a drag leaves the view's bounds plus touch slop, it
 * forwards the rest of the gesture to a popup's drop-down list. onTouch switches between observing
 * and forwarding through the forwarding flag. Subclasses supply the popup and decide in
 * onForwardingStarted whether forwarding begins. Tap and long-press runnables posted on
 * ACTION_DOWN are cleared when forwarding starts or the gesture ends.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.menu.ShowablePopup;

public abstract class ForwardingListener implements View.OnTouchListener,
		View.OnAttachStateChangeListener {
	public final float touchSlop;

	public final int tapTimeout;

	public final int longPressTimeout;

	public final View view;

	public PendingPressRunnable tapRunnable;

	public PendingPressRunnable longPressRunnable;

	public boolean forwarding;

	public int activePointerId;

	public final int[] tmpLocation = new int[2];

	public ForwardingListener(View view) {
		this.view = view;
		view.setLongClickable(true);
		view.addOnAttachStateChangeListener(this);
		final ViewConfiguration vc = ViewConfiguration.get(view.getContext());
		touchSlop = vc.getScaledTouchSlop();
		tapTimeout = ViewConfiguration.getTapTimeout();
		// This is the midpoint of the tap and long-press timeouts: with 100 ms and 500 ms it is
		// 300 ms.
		longPressTimeout = (tapTimeout + ViewConfiguration
				.getLongPressTimeout()) / 2;
	}

	public abstract ShowablePopup getPopup();

	public abstract boolean onForwardingStarted();

	/**
	 * Called when the forwarded events are no longer handled by the popup
	 * list. Dismisses the popup if it is showing.
	 * 
	 * @return - true to stop forwarding.
	 */
	public boolean onForwardingStopped() {
		final ShowablePopup popup = getPopup();
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
		return true;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Forwarding ends when the list stops handling events and onForwardingStopped returns
		// true; a false return keeps forwarding alive.
		final boolean wasForwarding = forwarding;
		boolean handled;
		if (wasForwarding) {
			handled = onTouchForwarded(v, event) || !onForwardingStopped();
		} else {
			handled = onTouchObserved(view, event);
			// Once forwarding starts, a synthetic ACTION_CANCEL goes to the anchor so it drops any
			// press state begun by the same gesture.
			if (handled) {
				final long now = SystemClock.uptimeMillis();
				final MotionEvent canceled = MotionEvent.obtain(now, now,
						MotionEvent.ACTION_CANCEL, 0, 0, 0);
				view.onTouchEvent(canceled);
				canceled.recycle();
			}
		}
		forwarding = handled;
		// The event that ends forwarding is still reported as consumed, because wasForwarding is
		// true.
		return handled || wasForwarding;
	}

	private boolean onTouchForwarded(View v, MotionEvent event) {
		final View src = view;
		final ShowablePopup popup = getPopup();
		if (popup != null && popup.isShowing()) {
			final DropDownListView dst = popup.getListView();
			if (dst != null && dst.isShown()) {
				final MotionEvent dropDownEvent = MotionEvent
						.obtainNoHistory(event);
				// Converts the event from anchor-local to list-local coordinates through screen
				// positions. With the anchor at (100, 200), the list at (80, 260) and a touch at
				// (10, 5), the result is (30, -55).
				src.getLocationOnScreen(tmpLocation);
				dropDownEvent.offsetLocation(tmpLocation[0], tmpLocation[1]);
				dst.getLocationOnScreen(tmpLocation);
				dropDownEvent.offsetLocation(-tmpLocation[0], -tmpLocation[1]);
				final boolean handled = dst.onForwardedEvent(dropDownEvent, activePointerId);
				dropDownEvent.recycle();
				final int action = event.getActionMasked();
				// UP and CANCEL end forwarding even when the list handled them.
				final boolean keepForwarding = action != MotionEvent.ACTION_UP
						&& action != MotionEvent.ACTION_CANCEL;
				if (handled && keepForwarding) {
					return true;
				}
			}
		}

		return false;
	}

	private boolean onTouchObserved(View src, MotionEvent event) {
		if (!src.isEnabled()) {
			return false;
		}
		boolean handled = false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Later moves are judged by this first pointer's position only.
			activePointerId = event.getPointerId(0);
			if (tapRunnable == null) {
				tapRunnable = new PendingPressRunnable(this, 0);
			}
			src.postDelayed(tapRunnable, tapTimeout);
			if (longPressRunnable == null) {
				longPressRunnable = new PendingPressRunnable(this, 1);
			}
			src.postDelayed(longPressRunnable, longPressTimeout);
			break;
		case MotionEvent.ACTION_MOVE:
			final int activePointerIndex = event
					.findPointerIndex(activePointerId);
			// A negative index means the tracked pointer is no longer in the event, so the move is
			// ignored.
			if (activePointerIndex >= 0) {
				final float x = event.getX(activePointerIndex);
				final float y = event.getY(activePointerIndex);
				if (!pointInView(src, x, y, touchSlop)) {
					clearCallbacks();
					// Don't let the parent intercept our events.
					src.getParent().requestDisallowInterceptTouchEvent(true);
					handled = onForwardingStarted();
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			clearCallbacks();
			break;
		}
		return handled;
	}

	public final void clearCallbacks() {
		if (longPressRunnable != null) {
			view.removeCallbacks(longPressRunnable);
		}
		if (tapRunnable != null) {
			view.removeCallbacks(tapRunnable);
		}
	}

	@Override
	public final void onViewAttachedToWindow(View v) {
	}

	@Override
	public final void onViewDetachedFromWindow(View v) {
		// Resetting here makes a reattached view start in observing mode with no stale pointer.
		forwarding = false;
		activePointerId = MotionEvent.INVALID_POINTER_ID;
		if (tapRunnable != null) {
			view.removeCallbacks(tapRunnable);
		}
	}

	/**
	 * Returns true if the pointer is inside the view.
	 * 
	 * @param src
	 *            the view
	 * @param localX
	 *            pointer X
	 * @param localY
	 *            pointer Y
	 * @param slop
	 *            slop
	 * @return true if the pointer is inside the view
	 */
	private boolean pointInView(View src, float localX, float localY,
			float slop) {
		// Coordinates are local to the view. For a view 100 px wide with slop 8, x from -8 up to
		// but not including 108 counts as inside.
		return localX >= -slop && localY >= -slop
				&& localX < (src.getRight() - src.getLeft()) + slop
				&& localY < (src.getBottom() - src.getTop()) + slop;
	}

}
