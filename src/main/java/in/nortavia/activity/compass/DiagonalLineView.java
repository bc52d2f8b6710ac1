/*
 * Draws a 6-pixel anti-aliased line from the top-left to the bottom-right corner, choosing its
 * color from which of four layout ids the view carries.
 */
package in.nortavia.activity.compass;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import in.nortavia.R;

public class DiagonalLineView extends View {

    public final int secondaryColor;
    public final int primaryColor;

    public final Paint linePaint;

    public DiagonalLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources res = context.getResources();
        // secondaryColor is read from ColorPrimary and primaryColor from ColorSecondary.
        secondaryColor = res.getColor(R.color.ColorPrimary);
        primaryColor = res.getColor(R.color.ColorSecondary);
        res.getColor(android.R.color.background_dark);
        this.linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(6.0f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // klcl and krcl draw in primaryColor, and klcr and krcr in secondaryColor. Any other id
        // keeps the paint's current color, which is black for a fresh Paint.
        switch (getId()) {
            case R.id.klcl:
                linePaint.setColor(primaryColor);
                break;
            case R.id.klcr:
                linePaint.setColor(secondaryColor);
                break;
            case R.id.krcl:
                linePaint.setColor(primaryColor);
                break;
            case R.id.krcr:
                linePaint.setColor(secondaryColor);
                break;
        }

        canvas.drawLine(0, 0, getWidth(), getHeight(), linePaint);

    }
}
