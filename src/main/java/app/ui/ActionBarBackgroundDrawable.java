/*
 * Draws no content of its own; it paints an ActionBarContainer's drawables. When g is set it draws
 * f alone, otherwise d and then e_3 above it while h is also set. The outline follows the same g
 * choice but never consults e_3.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
	public ActionBarBackgroundDrawable(ActionBarContainer actionBar) {
		this.actionBar = actionBar;
	}

	public final ActionBarContainer actionBar;

	@Override
	public void draw(Canvas canvas) {
		final ActionBarContainer actionBar = this.actionBar;
		if (actionBar.g) {
			if (actionBar.f != null) {
				actionBar.f.draw(canvas);
			}
		} else {
			if (actionBar.d != null) {
				actionBar.d.draw(canvas);
			}
			if (actionBar.e_3 != null && actionBar.h) {
				actionBar.e_3.draw(canvas);
			}
		}
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
	}

	@Override
	public int getOpacity() {
		// UNKNOWN gives callers no opacity promise, because what gets drawn depends on the
		// container's state at draw time.
		return PixelFormat.UNKNOWN;
	}

	@Override
	public void getOutline(Outline outline) {
		final ActionBarContainer abc = this.actionBar;
		if (abc.g) {
			if (abc.f != null) {
				abc.f.getOutline(outline);
			}
		} else {
			if (abc.d != null) {
				abc.d.getOutline(outline);
			}
		}
	}
}
