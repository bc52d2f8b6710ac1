/*
 * Click handler for the confirm-order screen. Action 0 opens a three-button choice dialog whose
 * buttons get ConfirmOrderDialogListener actions 0, 1 and 2. Any other action submits a credit
 * payment directly.
 */
package in.nortavia.activity;

import android.view.View;

import in.nortavia.R;

import in.nortavia.util.AppUtils;

public final class ConfirmOrderClickListener implements View.OnClickListener {

    public final int action;
    public final ConfirmOrderActivity activity;

    public ConfirmOrderClickListener(ConfirmOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ConfirmOrderActivity activity = this.activity;
                // Passing this lets each dialog listener reach the activity through its activity
                // field. Listener 0 is the agree button, 1 is not now and 2 is the credit purchase
                // button, in the order showChoiceDialog takes them.
                AppUtils.showChoiceDialog(activity.owner, activity.getString(R.string.free_survey_title), activity.getString(R.string.agree), activity.getString(R.string.not_now), activity.getString(R.string.credit_purchase), activity.getString(R.string.free_survey_message), new ConfirmOrderDialogListener(this, 0), new ConfirmOrderDialogListener(this, 1), new ConfirmOrderDialogListener(this, 2));
                break;
            }
            default:
                // Submits as PAYMENT_CREDIT with a null second argument, without showing the
                // dialog.
                activity.submitPayment("PAYMENT_CREDIT", null);
                break;
        }
    }
}
