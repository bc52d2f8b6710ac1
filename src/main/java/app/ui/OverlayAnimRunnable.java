/*
 * Posted runnable that calls b() and then animates the overlay's d view. Kind 0 moves it back to
 * translationY 0 and other kinds move it up by its full height, storing the animation in B with C
 * as listener.
 */
package app.ui;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimRunnable implements Runnable {

	public final int kind;
	public final ActionBarOverlayLayout overlay;

	public OverlayAnimRunnable(ActionBarOverlayLayout overlay, int kind) {
		this.kind = kind;
		this.overlay = overlay;
	}

	@Override
	public void run() {
		switch (kind) {
		case 0:
			overlay.b();
			overlay.B = overlay.d.animate().translationY(0)
					.setListener(overlay.C);
			break;
		default:
			overlay.b();
			overlay.B = overlay.d
					.animate()
					.translationY(-overlay.d.getHeight())
					.setListener(overlay.C);
			break;
		}
	}
}
