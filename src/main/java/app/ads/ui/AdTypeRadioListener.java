/*
 * Maps the checked sort radio button to a string code in the fragment's sortOrder. The list is not
 * re-sorted here; DialogButtonListener does that when the dialog is confirmed.
 */
package app.ads.ui;

import android.widget.RadioGroup;

import in.nortavia.R;

// Stores the sort order code for the checked sort option.
public final class AdTypeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final LandAdsFragment fragment;

    public AdTypeRadioListener(LandAdsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An id that matches none of the five buttons leaves sortOrder unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rd_price_asc) {
            fragment.sortOrder = "1";
        } else if (checkedId == R.id.rd_price_dsc) {
            fragment.sortOrder = "2";
        } else if (checkedId == R.id.rd_per_unit_asc) {
            fragment.sortOrder = "3";
        } else if (checkedId == R.id.rd_per_unit_dsc) {
            fragment.sortOrder = "4";
        } else if (checkedId == R.id.rd_date) {
            fragment.sortOrder = "5";
        }
    }
}
