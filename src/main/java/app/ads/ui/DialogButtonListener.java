/*
 * Click handler for the sort dialog's buttons. The confirm path relies on AdTypeRadioListener
 * having already written the chosen code into the fragment's sortOrder.
 */
package app.ads.ui;

import android.app.Dialog;
import android.view.View;

// Mode 0 cancels the dialog, any other mode applies the chosen sort order.
public final class DialogButtonListener implements View.OnClickListener {
    public final int mode;
    public final LandAdsFragment fragment;
    public final Dialog dialog;

    public DialogButtonListener(LandAdsFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            dialog.cancel();
        } else {
            // The dialog is dismissed first, then sortAds reorders the fragment's data, and
            // notifyDataSetChanged makes the adapter redraw in the new order.
            dialog.dismiss();
            LandAdsFragment.sortAds(fragment);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
