/*
 * Dialog button handler for the report detail screen. Action 0 only dismisses the dialog, and any
 * other action dismisses it and then finishes the activity, closing the screen.
 */
package in.nortavia.activity;

public final class ReportDetailDialogListener implements android.content.DialogInterface.OnClickListener {

    public final int action;
    public final ReportDetailActivity activity;

    public ReportDetailDialogListener(ReportDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                // The dialog is dismissed before the activity finishes.
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
