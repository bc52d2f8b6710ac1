/*
 * Margin layout params that carry a weight and a gravity, read from the LinearLayoutCompat layout
 * attributes when inflated from XML.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.R;

public class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {

	public float weight;

	public int gravity = -1;

	/**
	 * Height is always WRAP_CONTENT.
	 */
	public WeightedLayoutParams(int width) {
		super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		weight = 0.0F;
	}

	public WeightedLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Indexes 3 and 0 are positions in LinearLayoutCompat_Layout and must follow that array's
		// order.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinearLayoutCompat_Layout);
		this.weight = a.getFloat(3, 0.0F);
		this.gravity = a.getInt(0, -1);
		a.recycle();
	}

	/**
	 * Copies only width and height from p; weight stays 0 and gravity -1, even when p is a
	 * WeightedLayoutParams.
	 */
	public WeightedLayoutParams(ViewGroup.LayoutParams p) {
		super(p);
	}

}
