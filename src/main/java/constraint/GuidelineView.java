/*
 * A view that is always invisible and zero-sized, used only to carry a guideline position in its
 * ConstraintLayout.LayoutParams. The setters expect the view to already have ConstraintLayout
 * params, or the cast fails.
 */
package constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GuidelineView extends View {

    /**
     * Ignores outside visibility changes so the view stays GONE.
     */
    @Override
    public void setVisibility(int visibility) {
    }

    public GuidelineView(Context context) {
        super(context);
        // Calls super directly because the override throws the value away.
        super.setVisibility(View.GONE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public void draw(Canvas canvas) {
    }

    public void setGuidelineBegin(int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideBegin = margin;
        // Setting the params again requests a new layout so the new position takes effect.
        setLayoutParams(params);
    }

    public void setGuidelineEnd(int margin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guideEnd = margin;
        setLayoutParams(params);
    }

    public void setGuidelinePercent(float ratio) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();
        params.guidePercent = ratio;
        setLayoutParams(params);
    }
}
