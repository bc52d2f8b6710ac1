/*
 * An input field that drops the normal background and draws one underline per slot, with each
 * typed character drawn above its slot. The sizes are public float fields converted from dp to
 * pixels once in the constructor, so values changed later must already be in pixels. Clicks go
 * through a ClickDispatcher that is fixed in the constructor.
 */
package in.nortavia.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import in.nortavia.R;

import androidx.appcompat.widget.AppCompatEditText;

import app.listeners.ClickDispatcher;

/*
 * An EditText that draws a line under each character slot, for OTP input.
 */
public class OtpEditText extends AppCompatEditText {
  // default 2dp
  public float strokeWidth = 2f;
  // default 24dp
  public float spacing = 24f;
  // default 4
  public float count = 4f;
  // bottom padding
  public float bottomOffset = 8f;
  public final Paint linePaint;
  public View.OnClickListener clickListener;

  public OtpEditText(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    float density = ctx.getResources().getDisplayMetrics().density;
    // convert dp to px
    strokeWidth = density * strokeWidth;
    linePaint = new Paint(this.getPaint());
    linePaint.setStrokeWidth(strokeWidth);
    linePaint.setColor(getResources().getColor(R.color.colorAccent));
    this.setBackgroundResource(0);
    spacing = density * spacing;
    bottomOffset = density * bottomOffset;
    // Six slots are drawn, whatever value the field's initializer gives.
    count = 6;
    super.setOnClickListener(new ClickDispatcher(this,27));
  }

  @Override
  public final void onDraw(Canvas canvas) {
    int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
    float one;
    if (spacing < 0) {
      // divide total width into several part:
      //  1 2 3 4
      // | | | | |
      // 1 is padding, 2 is width, 3 is padding ...
      one = availableWidth / ((count * 2) - 1);
    } else {
      // For example, with a width of 600 px, 6 slots and 48 px spacing, each underline is (600 − 5
      // × 48) / 6 = 60 px and the next slot starts 108 px later. With negative spacing the gaps
      // equal the slots, so each is 600 / 11 ≈ 54.5 px.
      one = (availableWidth - ((count - 1) * spacing)) / count;
    }

    int startX = getPaddingLeft();
    int bottom = getHeight() - getPaddingBottom();

    float[] widths = new float[getText().length()];
    this.getPaint().getTextWidths(getText(), 0, widths.length, widths);
    CharSequence text = getText();
    for (int i = 0; i < count; i++) {
      canvas.drawLine(startX, bottom, startX + one, bottom, linePaint);
      // Only slots that already hold a character get text; the others show just their line.
      if (getText().length() > i) {
        canvas.drawText(text , i, i + 1,
                        startX + ((one - widths[0]) / 2), bottom - bottomOffset, this.getPaint());
      }
      startX += spacing < 0 ? one * 2 : one + spacing;
    }
  }

  @Override
  public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
  }

  @Override
  public void setOnClickListener(View.OnClickListener l) {
    // The listener is only stored here, and the view keeps the dispatcher set in the constructor
    // as its real click listener.
    clickListener = l;
  }
}
