/*
 * Stand-in for Razorpay's payment result listener (com.razorpay:checkout is served but needs
 * play-services-wallet and auth-api-phone, which are not).
 */
package com.razorpay;

/**
 * Implemented by the activity that opens the checkout.
 */
public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
