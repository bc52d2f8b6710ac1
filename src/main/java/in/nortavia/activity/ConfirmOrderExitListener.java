/*
 * Dialog button handler for the confirm-order screen. Action 0 only dismisses the dialog, 1 only
 * finishes the activity, and any other action dismisses and then finishes.
 */
package in.nortavia.activity;

public final class ConfirmOrderExitListener implements android.content.DialogInterface.OnClickListener {

    public final int action;
    public final ConfirmOrderActivity activity;

    public ConfirmOrderExitListener(ConfirmOrderActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Finishes the screen without dismissing the dialog itself.
                activity.finish();
                break;
            default:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
