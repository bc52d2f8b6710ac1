/*
 * Stand-in for Razorpay Checkout (com.razorpay:checkout is served but needs play-services-wallet and
 * auth-api-phone, which are not). No payment is taken here: a checkout answers unpaid
 * (onPaymentError) unless a test's own call to payNextCheckoutForTest said the next one is paid;
 * then it issues a payment id, reports it through onPaymentSuccess and keeps it, so the backend
 * stand-in can check ids with isIssuedPaymentId, and paid orders (by description) with isPaidOrder.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a payment for an activity that implements PaymentResultListener.
 */
public class Checkout {

    private static final int PAYMENT_CANCELED = 0;
    private static final int INVALID_OPTIONS = 3;

    private static boolean payNext;
    private static final List<String> issuedPaymentIds = new ArrayList<>();
    private static final List<String> paidOrders = new ArrayList<>();

    private String keyId;

    /**
     * Readies the checkout ahead of use; the stand-in has nothing to load.
     */
    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    /**
     * The logo of the checkout screen; the stand-in shows no screen.
     */
    public void setImage(int drawableResource) {
    }

    /**
     * Answers on the main thread: a key and an amount are required (else INVALID_OPTIONS); then the
     * payment is made only when a test asked for it, otherwise it is cancelled.
     */
    public void open(Activity activity, JSONObject options) {
        final PaymentResultListener listener = (PaymentResultListener) activity;
        Handler main = new Handler(Looper.getMainLooper());
        if (keyId == null || keyId.isEmpty() || options == null || options.optString("amount").isEmpty()) {
            main.post(() -> listener.onPaymentError(INVALID_OPTIONS, "Invalid options: key and amount are required"));
            return;
        }
        String paymentId = takePayment(options.optString("description"));
        if (paymentId == null) {
            main.post(() -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user"));
        } else {
            main.post(() -> listener.onPaymentSuccess(paymentId));
        }
    }

    private static synchronized String takePayment(String order) {
        // Each payNextCheckoutForTest call pays one checkout only. Checkouts refused for missing
        // key or amount do not use it up.
        if (!payNext) {
            return null;
        }
        payNext = false;
        // The first paid checkout gets pay_00000000000001 and the second pay_00000000000002. The
        // gateway's ids are not sequential numbers.
        String paymentId = "pay_" + String.format(java.util.Locale.ROOT, "%014d", issuedPaymentIds.size() + 1);
        issuedPaymentIds.add(paymentId);
        paidOrders.add(order);
        return paymentId;
    }

    /**
     * Makes the next checkout paid (tests only; nothing in the app calls it).
     */
    public static synchronized void payNextCheckoutForTest() {
        payNext = true;
    }

    /**
     * True if a checkout here issued this payment id.
     */
    public static synchronized boolean isIssuedPaymentId(String paymentId) {
        return issuedPaymentIds.contains(paymentId);
    }

    /**
     * True if a paid checkout carried this order description: the gateway's notice to the
     * merchant's server of an order paid, for payments the app reports without their id.
     */
    public static synchronized boolean isPaidOrder(String description) {
        return paidOrders.contains(description);
    }
}
