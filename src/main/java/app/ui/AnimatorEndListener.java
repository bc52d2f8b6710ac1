/*
 * Shared animator listener whose kind picks which owner to reset or notify. Kinds 1, 2, 4 and the
 * default act only on end, kind 0 also acts on cancel, and kind 5 also fades in content on start.
 * Unmatched kinds fall back to the adapter's start and cancel handling, while on end the default
 * branch treats owner as an ExpandableTransformationBehavior.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import app.anim.AnimatedController;
import app.snackbar.BottomSheetController;
import app.support.Failures;
import app.village.VillageCallback;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class AnimatorEndListener extends
		AnimatorListenerAdapter {

	public final Object owner;
	public final int kind;

	public AnimatorEndListener(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		switch (kind) {
		// Cancel clears the same two fields as end, so a canceled overlay animation leaves the
		// same state behind.
		case 0:
			final ActionBarOverlayLayout ab = (ActionBarOverlayLayout) owner;
			ab.B = null;
			ab.p = false;
			break;
		default:
			super.onAnimationCancel(animation);
			break;
		}
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		switch (kind) {
		case 0:
			final ActionBarOverlayLayout alt = (ActionBarOverlayLayout) owner;
			alt.B = null;
			alt.p = false;
			break;
		case 1:
			((AnimatedController) owner).onAnimationFinished();
			// Removing itself keeps a reused animator from notifying the controller again on a
			// later run.
			animation.removeListener(this);
			break;
		case 2:
			((HideBottomViewOnScrollBehavior) owner).c = null;
			break;
		case 3:
			Failures.raise(owner);
			throw null;
		case 4:
			final VillageCallback cb = (VillageCallback) owner;
			// The field is cleared only if it still holds this animator, so a newer animator
			// stored meanwhile is kept.
			if (((ValueAnimator) cb.animator) == animation) {
				cb.animator = null;
			}
			break;
		case 5:
			((BottomSheetController) owner).onViewShown();
			break;
		default:

			((ExpandableTransformationBehavior) owner).b = null;
			break;
		}
	}

	@Override
	public void onAnimationStart(Animator animation) {
		switch (kind) {
		case 3:
			Failures.raise(owner);
			throw null;
		case 5:
			final SnackbarContentLayout ll = (SnackbarContentLayout) ((BottomSheetController) owner).contentView;
			// Each view starts transparent and fades to opaque over 180 ms after a 70 ms delay; b
			// is faded only when it is currently visible.
			ll.a.setAlpha(0.0F);
			ll.a.animate().alpha(1.0F).setDuration(180).setStartDelay(70)
					.start();
			if (ll.b.getVisibility() == View.VISIBLE) {
				ll.b.setAlpha(0.0F);
				ll.b.animate().alpha(1.0F).setDuration(180).setStartDelay(70)
						.start();
			}
			break;
		default:
			super.onAnimationStart(animation);
			break;
		}
	}
}
