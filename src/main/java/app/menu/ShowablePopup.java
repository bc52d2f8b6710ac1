package app.menu;

import app.ui.DropDownListView;

/**
 * A popup that shows a drop-down list (AppCompat's ShowableListMenu).
 */
public interface ShowablePopup {
	boolean isShowing();

	void dismiss();

	/**
	 * The list whose onForwardedEvent takes the touches forwarded from the anchor.
	 */
	DropDownListView getListView();
}
