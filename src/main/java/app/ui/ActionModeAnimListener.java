/*
 * Animation listener for an action-mode bar. On start it calls a(view) and resets the canceled
 * flag. On end it clears view.f and passes the stored visibility to b, unless a cancel came first.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import app.view.ViewAnimationListener;

public final class ActionModeAnimListener implements ViewAnimationListener {
	public final ActionBarContextView view;
	public boolean canceled;
	/**
	 * The caller sets this before the animation ends; a normal end passes it to b.
	 */
	public int visibility;

	public ActionModeAnimListener(ActionBarContextView view) {
		this.view = view;
		canceled = false;
	}

	@Override
	public void onAnimationCancel(View view) {
		canceled = true;
	}

	@Override
	public void onAnimationEnd(View view) {
		if (canceled) {
			return;
		}
		this.view.f = null;
		ActionBarContextView.b(this.view, visibility);
	}

	@Override
	public void onAnimationStart(View view) {
		ActionBarContextView.a(this.view);
		canceled = false;
	}

}
