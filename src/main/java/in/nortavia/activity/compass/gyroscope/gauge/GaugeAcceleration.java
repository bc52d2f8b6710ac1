/*
 * Draws a circle with cross-hairs and a red dot whose offset from the centre scales the readings
 * passed to updatePoint against one standard gravity. Each update stores the pair and invalidates
 * the view, so onDraw repaints with the latest values on the next frame.
 */
package in.nortavia.activity.compass.gyroscope.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round gauge with a dot for the x/y acceleration: the centre is 0, the rim is one g.
 */
public class GaugeAcceleration extends View {

    /**
     * Standard gravity in m/s², the reading that puts the dot on the rim.
     */
    private static final float RANGE = 9.80665f;

    public float pointX;
    public float pointY;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GaugeAcceleration(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(4f);
        rimPaint.setColor(Color.DKGRAY);
        dotPaint.setColor(Color.RED);
    }

    public void updatePoint(float x, float y) {
        pointX = x;
        pointY = y;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - 8f;
        canvas.drawCircle(cx, cy, radius, rimPaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, rimPaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, rimPaint);
        // Clamped to ±1 so stronger readings stop at the rim: with radius 100, 4.9 gives about 50
        // and 19.6 gives 100. Positive y moves the dot down, because canvas y grows downward.
        float dx = Math.max(-1f, Math.min(1f, pointX / RANGE)) * radius;
        float dy = Math.max(-1f, Math.min(1f, pointY / RANGE)) * radius;
        canvas.drawCircle(cx + dx, cy + dy, 12f, dotPaint);
    }
}
