/*
 * Stand-in for TableFixHeaders (in.inqbarna:tablefixheaders is not served): a plain FrameLayout;
 * the app only asks it to lay itself out again when its data changes.
 */
package in.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A table view with fixed header row and column, here just a container.
 */
public class TableFixHeaders extends FrameLayout {

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
