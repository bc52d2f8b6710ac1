/*
 * Draws four direction labels around the edges of a square image, using label texts and a text
 * size read from a comma-separated String in the view's tag. onDraw uses the width for both axes,
 * which works because onMeasure makes the view square. Each label except the top one is drawn
 * under a canvas rotation that pivots on its own anchor, with save and restore around it so one
 * rotation never carries into the next label.
 */
package in.nortavia.activity.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassImageView extends AppCompatImageView {

    public final Paint paint;

    public String compassData;
    public int cachedSize;

    public CompassImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The tag holds comma-separated values: direction labels at 2..5, text size at 10
        compassData = (String) getTag();

        // Any tag containing Arabic switches the view to right-to-left layout, and nothing here
        // switches it back.
        if (compassData.contains("Arabic")) {
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
        }

        String[] parts = compassData.split(",");

        Paint textPaint = paint;
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(Float.parseFloat(parts[10]));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        double width = getWidth();
        double centerX = 0.5 * width;
        double smallX = 0.14 * width;
        float centerPos = (int) centerX;

        // Subtracting half of descent plus ascent centers the glyphs on the target y: ascent -30
        // and descent 8 move the baseline to y + 11. For width 1000 the anchors are 140, 500 and
        // 860.
        int textY = (int) (smallX - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        canvas.drawText(parts[2], centerPos, textY, textPaint);

        double midX = width * 0.86;
        canvas.save();
        canvas.rotate(90.0f, (float) midX, (float) centerX);
        textY = (int) (centerX - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        canvas.drawText(parts[3], (int) midX, textY, textPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(180.0f, (float) centerX, (float) midX);
        textY = (int) (midX - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        canvas.drawText(parts[4], centerPos, textY, textPaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(270.0f, (float) smallX, (float) centerX);
        textY = (int) (centerX - (textPaint.descent() + textPaint.ascent()) / 2.0f);
        canvas.drawText(parts[5], (int) smallX, textY, textPaint);
        canvas.restore();

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the first nonzero result is kept: a width of 1080 gives a fixed 1048 by 1048
        // square, and any later spec is ignored.
        if (cachedSize == 0) {
            int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - 32;
            cachedSize = parentWidth;
            setMeasuredDimension(parentWidth, parentWidth);
        } else {
            setMeasuredDimension(cachedSize, cachedSize);
        }
    }
}
