package network;

import com.facebook.w_2;

/**
 * The screen a payment call answers (ConfirmOrderActivity); the call, a com.facebook.w_2, carries
 * the transaction id and the action that was sent.
 */
public interface PaymentScreen {

    /** The server's reply to the call. */
    void onPaymentResponse(w_2 call, String response);

    /** The call failed; message says why. */
    void onPaymentError(String message);
}
