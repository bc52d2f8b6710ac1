/*
 * Handles the land ad form's buttons. In mode 0 it checks rate, amount and description in that
 * order, shows a message for the first one that fails, and otherwise moves the host
 * PostAdsActivity's pager to page index 2. In any other mode it starts LandDescriptionActivity for
 * a result and passes it the current trimmed description under the "edtDescription" key.
 */
package app.ads.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import in.nortavia.R;
import in.nortavia.activity.LandDescriptionActivity;
import in.nortavia.activity.PostAdsActivity;

import in.nortavia.util.AppUtils;

public final class PostAdsClickListener implements View.OnClickListener {

    // 0 = check the form and go to the next page, otherwise open the description editor
    public final int mode;
    public final AdFormFragment fragment;

    public PostAdsClickListener(AdFormFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            // check the form
            if (TextUtils.isEmpty(fragment.rateText.getText().toString().trim())) {
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter) + " " + fragment.getResources().getString(R.string.rate));
            } else if (TextUtils.isEmpty(((EditText) fragment.amountInput).getText().toString().trim())) {
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter) + " " + fragment.getResources().getString(R.string.amount));
            } else if (TextUtils.isEmpty(((EditText) fragment.primaryView).getText().toString().trim())) {
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.enter) + " " + fragment.getResources().getString(R.string.description));
            } else if (((EditText) fragment.primaryView).getText().toString().trim().length() < 30) {
                AppUtils.showMessage(fragment.activity, fragment.getResources().getString(R.string.demo_info_message));
            } else {
                ((PostAdsActivity) fragment.activity).viewPager.setCurrentItem(2);
            }
        } else {
            // open the description editor
            Intent intent = new Intent(fragment.activity, LandDescriptionActivity.class);
            intent.putExtra("edtDescription", ((EditText) fragment.primaryView).getText().toString().trim());
            // Request code 8 is what the fragment's result handler receives back for this launch.
            fragment.startActivityForResult(intent, 8);
        }
    }
}
