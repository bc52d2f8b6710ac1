/*
 * Handles the buttons of the confirm-order choice dialog, reaching ConfirmOrderActivity through
 * the ConfirmOrderClickListener that built it. Action 0 goes on with payment, 1 dismisses the
 * dialog, and any other value opens the terms screen when a connection exists.
 */
package in.nortavia.activity;

import android.content.DialogInterface;
import android.content.Intent;

import api.ApiClient;

public final class ConfirmOrderDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ConfirmOrderClickListener activity;

    public ConfirmOrderDialogListener(ConfirmOrderClickListener activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // isLoading is reset before any payment path runs. Bulk plans always go to the
                // payment gateway, and otherwise credit pays when the balance covers the total.
                ConfirmOrderActivity activity = this.activity.activity;
                activity.isLoading = false;
                if (activity.isBulkPlan) {
                    activity.openPaymentGateway();
                } else if (activity.creditBalance >= activity.totalPrice) {
                    activity.submitPayment("PAYMENT_CREDIT", null);
                } else {
                    // Selected plan ids are stored on surveyModel only on this path, not on the
                    // bulk-plan path.
                    activity.surveyModel.report_plans = activity.getSelectedPlanIds();
                    this.activity.activity.openPaymentGateway();
                }
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                // With no connection nothing happens and no message is shown.
                if (ApiClient.isConnected(this.activity.activity.owner)) {
                    ConfirmOrderActivity activity2 = this.activity.activity;
                    activity2.startActivity(new Intent(activity2.owner, TermsActivity.class));
                }
                break;
        }
    }
}
