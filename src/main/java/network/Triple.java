package network;

import android.content.Context;

import in.nortavia.R;

/**
 * Three values handed on together: the solver's cache (c = its Variable[] pool), the location
 * client's unregister triple (a = client, b = updates holder, c = listener holder) and the
 * confirm-order payment call (c = the ConfirmOrderActivity, a = transaction id, b = action), whose
 * replies go to that screen.
 */
public class Triple implements ApiCallback {
    public Object a;
    public Object b;
    public Object c;

    /**
     * The arguments come in the order c, a, b, not a, b, c.
     */
    public Triple(Object c, Object a, Object b) {
        this.c = c;
        this.a = a;
        this.b = b;
    }

    @Override
    public void onResponse(String response) {
        ((PaymentScreen) c).onPaymentResponse(this, response);
    }

    /**
     * Both error paths cast c to PaymentScreen and to Context. Any c that is not both throws
     * ClassCastException here.
     */
    @Override
    public void onError() {
        ((PaymentScreen) c).onPaymentError(((Context) c).getString(R.string.error_msg));
    }

    @Override
    public void onNetworkError() {
        ((PaymentScreen) c).onPaymentError(((Context) c).getString(R.string.no_internet_connection));
    }
}
