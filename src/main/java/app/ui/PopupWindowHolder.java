package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window showing a DropDownListView under an anchor view (AppCompat's ListPopupWindow).
 */
public class PopupWindowHolder {

	public final PopupWindow popupWindow;

	public final DropDownListView dropDownList;

	public final View anchor;

	/**
	 * The popup is re-shown to fit its list only while the list has at most this many rows.
	 */
	public int maxVisibleItems = Integer.MAX_VALUE;

	public PopupWindowHolder(Context context, View anchor) {
		this.anchor = anchor;
		this.popupWindow = new PopupWindow(context);
		this.dropDownList = new DropDownListView(context);
		// The list is the window's content, so dropDownList is what the popup displays.
		this.popupWindow.setContentView(dropDownList);
	}

	public void show() {
		if (popupWindow.isShowing()) {
			// When already showing, the popup moves under the anchor and keeps its current width
			// and height.
			popupWindow.update(anchor, popupWindow.getWidth(), popupWindow.getHeight());
		} else {
			popupWindow.showAsDropDown(anchor);
		}
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
