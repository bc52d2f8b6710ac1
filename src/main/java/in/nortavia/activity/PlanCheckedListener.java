/*
 * Keeps a plan's selected flag in step with its checkbox and makes the order screen recompute its
 * total on each toggle.
 */
package in.nortavia.activity;

import android.widget.CompoundButton;

import in.nortavia.model.PlanModel;

public final class PlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConfirmOrderActivity activity;
    public final PlanModel plan;

    public PlanCheckedListener(ConfirmOrderActivity callback, PlanModel planModel) {
        this.activity = callback;
        this.plan = planModel;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag is set before updateTotalPrice so the new total already counts this plan.
        this.plan.setSelected(isChecked);
        this.activity.updateTotalPrice();
    }
}
