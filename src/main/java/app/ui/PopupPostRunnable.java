/*
 * Deferred popup work. Kind 1 hides the list's selection and requests a layout. Other kinds
 * re-show the popup with no input method.
 */
package app.ui;

import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

public final class PopupPostRunnable implements Runnable {
	public final int kind;
	public final PopupWindowHolder popup;

	public PopupPostRunnable(PopupWindowHolder popup, int kind) {
		this.kind = kind;
		this.popup = popup;
	}

	@Override
	public void run() {
		switch (kind) {
		case 1:
			final DropDownListView ddlv = popup.dropDownList;
			if (ddlv != null) {
				ddlv.setListSelectionHidden(true);
				ddlv.requestLayout();
			}
			break;
		default:
			final DropDownListView dlv = popup.dropDownList;
			// The popup is re-shown only when some items are not yet laid out as children and the
			// child count stays within maxVisibleItems: 20 items, 8 children and a maximum of 10
			// qualifies.
			if (dlv != null
					&& ViewCompat.isAttachedToWindow(dlv)
					&& popup.dropDownList.getCount() > popup.dropDownList.getChildCount()
					&& popup.dropDownList.getChildCount() <= popup.maxVisibleItems) {
				popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
				popup.show();
			}
			break;
		}
	}
}
