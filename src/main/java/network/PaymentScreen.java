package network;


/**
 * The screen a payment call answers (ConfirmOrderActivity); the call, a {@link Triple}, carries
 * the transaction id and the action that was sent.
 */
public interface PaymentScreen {

    /** The server's reply to the call. */
    void onPaymentResponse(Triple call, String response);

    /** The call failed; message says why. */
    void onPaymentError(String message);
}
