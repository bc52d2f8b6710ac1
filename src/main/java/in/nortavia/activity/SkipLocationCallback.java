package in.nortavia.activity;

/**
 * The listener ReportByMap.showLocationDialog hands to the dialog's continue button; the button
 * reads it as the CallbackDispatcher that opened the dialog (kinds 3 and 13). No members.
 */
public interface SkipLocationCallback {
}
