package in.nortavia.util;

import android.view.View;

/**
 * A snackbar action that hands the click on to another click listener; the kind tells which
 * action it stands for (1 retry of the start, 2 upgrade).
 */
public final class DispatchListener implements View.OnClickListener {

    public final View.OnClickListener target;
    public final int kind;

    public DispatchListener(View.OnClickListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind is not consulted: every click goes to target, which must not be null.
        target.onClick(v);
    }
}
