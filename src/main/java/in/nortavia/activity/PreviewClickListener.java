/*
 * Binds a click on the preview screen to one of two activity calls chosen by mode, and passes
 * along the enabled flag fixed at construction. Mode 0 updates the shortlist, and any other value
 * opens the payment gateway.
 */
package in.nortavia.activity;

import android.view.View;

public final class PreviewClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final PreviewAdvertiseActivity activity;
    public final boolean enabled;

    public PreviewClickListener(PreviewAdvertiseActivity activity, boolean enabled, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.updateShortlist(enabled);
                break;
            default:
                activity.openPaymentGateway(enabled);
                break;
        }
    }
}
