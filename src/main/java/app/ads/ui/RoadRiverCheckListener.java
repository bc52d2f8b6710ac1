/*
 * Mirrors a checkbox into the land ad model. Mode 0 writes the checked state to the road-touch
 * flag and any other mode writes it to the river-touch flag, on every change in either direction.
 */
package app.ads.ui;

import android.widget.CompoundButton;

import in.nortavia.model.LandAdsModel;

public final class RoadRiverCheckListener implements CompoundButton.OnCheckedChangeListener {

    // 0 = road touch, otherwise river touch
    public final int mode;
    public final AdFormFragment fragment;

    public RoadRiverCheckListener(AdFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mode == 0) {
            ((LandAdsModel) fragment.model).setRoadTouch(isChecked);
        } else {
            ((LandAdsModel) fragment.model).setRiverTouch(isChecked);
        }
    }
}
