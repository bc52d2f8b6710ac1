/*
 * Adapter data observer that routes events by kind. Kind 0 re-shows a visible popup on change and
 * dismisses it on invalidation. Kind 1 sets or clears a cursor adapter's dataValid flag and
 * notifies. Kinds 2 and 3 call the same method for both events. Kind 4, from the TableFixHeaders
 * constructor, forces a relayout on change and ignores invalidation.
 */
package app.ui;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import app.cursor.CursorListAdapter;

import com.google.android.material.tabs.TabLayout;

import in.inqbarna.tablefixheaders.TableFixHeaders;

public final class DataSetObserverAdapter extends DataSetObserver {

	public final Object owner;
	/**
	 * Not final, so the branch can be switched after construction.
	 */
	public int kind;

	public DataSetObserverAdapter(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	public DataSetObserverAdapter(TableFixHeaders tfh) {
		this(tfh, 4);
	}

	@Override
	public void onChanged() {
		switch (kind) {
		case 0: {
			PopupWindowHolder pwh = (PopupWindowHolder) owner;
			// Re-showing only while visible means a data change never opens a hidden popup.
			if (pwh.popupWindow.isShowing()) {
				pwh.show();
			}
		}
			break;
		case 1: {
			CursorListAdapter adp = (CursorListAdapter) owner;
			adp.dataValid = true;
			adp.notifyDataSetChanged();
		}
			break;
		case 2:
			((ViewPager) owner).f();
			break;
		case 3:
			((TabLayout) owner).k();
			break;
		default: {
			TableFixHeaders tableFixHeaders = (TableFixHeaders) owner;
			// Marks the table for layout before requesting it so the next layout pass redoes it.
			tableFixHeaders.forceLayout();
			tableFixHeaders.requestLayout();
		}
			break;
		}
	}

	@Override
	public void onInvalidated() {
		switch (kind) {
			case 0: {
				PopupWindowHolder pwh = (PopupWindowHolder) owner;

				pwh.dismiss();
			}
				break;
			case 1: {
				CursorListAdapter adp = (CursorListAdapter) owner;
				adp.dataValid = false;
				adp.notifyDataSetInvalidated();
			}
				break;
			case 2:
				((ViewPager) owner).f();
				break;
			case 3:
				((TabLayout) owner).k();
				break;
			default:
				break;
		}
	}
}
