/*
 * Keeps the amount filter label in step with the seek bar on the land map filter screen.
 */
package in.nortavia.activity;

import android.widget.SeekBar;

import in.nortavia.R;

public final class LandMapFilterSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final LandMapFilterActivity activity;

    public LandMapFilterSeekListener(LandMapFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Zero is not allowed: the bar is pushed to 1, and if this listener is attached to that
        // bar, the change comes back here with progress 1 and writes a normal label.
        if (progress == 0) {
            activity.amountSeekBar.setProgress(1);
        } else if (progress == 100) {
            // At 100 the plural text for quantity 1 is used, with "1+" as its format argument.
            activity.amountLabel.setText(activity.getResources().getQuantityString(R.plurals.random_amount_filter_lbl, 1, "1+"));
        } else {
            activity.amountLabel.setText(String.format("%d %s", progress, activity.getResources().getString(R.string.random_amount_filter_lbl)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
