/*
 * Button handler that passes the stored server response to
 * ConfirmOrderActivity.submitTransactionAction. It uses REFUND_REQUEST_ADD_IN_CREDITS for action 0
 * and REFUND_REQUEST_RETURN_AMOUNT for any other action.
 */
package in.nortavia.activity;

public final class RefundClickListener implements android.view.View.OnClickListener {

    public final ConfirmOrderActivity activity;
    /**
     * Passed unchanged as the second argument of submitTransactionAction.
     */
    public final String response;
    public final int action;

    public RefundClickListener(ConfirmOrderActivity activity, String response, int action) {
        this.action = action;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                activity.submitTransactionAction("REFUND_REQUEST_ADD_IN_CREDITS", response);
                break;
            default:
                activity.submitTransactionAction("REFUND_REQUEST_RETURN_AMOUNT", response);
                break;
        }
    }
}
