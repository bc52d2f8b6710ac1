package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list inside a drop-down popup (AppCompat's DropDownListView): it takes touch events a
 * ForwardingListener forwards from the anchor, presses the row under the pointer and clicks it on
 * release.
 */
public class DropDownListView extends ListView {

	public boolean listSelectionHidden;

	public DropDownListView(Context context) {
		super(context);
	}

	public void setListSelectionHidden(boolean hidden) {
		listSelectionHidden = hidden;
	}

	@Override
	public boolean isInTouchMode() {
		// A hidden selection draws as in touch mode, so no row shows as selected.
		return listSelectionHidden || super.isInTouchMode();
	}

	/**
	 * Returns true while the forwarded gesture stays on a row; up and cancel end it.
	 */
	public boolean onForwardedEvent(MotionEvent event, int activePointerId) {
		final int action = event.getActionMasked();
		// Every action except move and up, including cancel, clears the pressed state and ends
		// forwarding.
		if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
			setPressed(false);
			return false;
		}
		final int index = event.findPointerIndex(activePointerId);
		// An event that lacks the active pointer ends forwarding.
		if (index < 0) {
			return false;
		}
		final int position = pointToPosition((int) event.getX(index), (int) event.getY(index));
		if (position == INVALID_POSITION) {
			setPressed(false);
			return false;
		}
		// pointToPosition gives an adapter position. Subtracting the first visible position gives
		// the index among the children on screen.
		final View child = getChildAt(position - getFirstVisiblePosition());
		// Shows the selection again so that the row under the pointer draws as selected.
		listSelectionHidden = false;
		setSelection(position);
		if (action == MotionEvent.ACTION_UP) {
			// Releasing over a row clicks it and ends the forwarded gesture.
			performItemClick(child, position, getItemIdAtPosition(position));
			return false;
		}
		return true;
	}
}
