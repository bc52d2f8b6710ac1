/*
 * Keeps the land ad's amount or area in step with its text field. After each edit that leaves the
 * field non-empty, it copies the trimmed text of the fragment's amount or area input into the
 * LandAdsModel and then asks the fragment to recompute the rate.
 */
package app.ads.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import in.nortavia.model.LandAdsModel;

public final class LandAmountTextWatcher implements TextWatcher {

    // 0 = amount, otherwise area
    public final int mode;
    public final AdFormFragment fragment;

    public LandAmountTextWatcher(AdFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mode == 0) {
            // amount
            if (s != null && !String.valueOf(s).equals("")) {
                ((LandAdsModel) fragment.model).setAmount(((EditText) fragment.amountInput).getText().toString().trim());
                // The rate is recomputed only after the model holds the new value, so it reflects
                // this edit. Clearing the field skips both steps and leaves the previous value in
                // the model.
                AdFormFragment.updateRate(fragment);
            }
        } else {
            // area
            if (s != null && !String.valueOf(s).equals("")) {
                ((LandAdsModel) fragment.model).setArea(((EditText) fragment.areaInput).getText().toString().trim());
                AdFormFragment.updateRate(fragment);
            }
        }
    }
}
