/*
 * Handles the replies to two kinds of API request made from the payment gateway screen, and picks
 * its behavior by the mode given at construction. Mode 0 reads a reply that carries transaction_id
 * and amount, and then opens checkout. Any other mode reads a reply with a status field. All three
 * callbacks switch on the same mode, so a new mode has to be added to each of them. Mode 0
 * failures offer a retry dialog inside the progress container, while the other modes show a toast
 * and leave the screen through onBackPressed.
 */
package in.nortavia.activity;

import in.nortavia.R;

import in.nortavia.util.AppUtils;
import helpers.DialogHelper;
import app.listeners.ClickDispatcher;
import network.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentCallback implements ApiCallback {

    /**
     * Selects the branch in every callback: 0 for the transaction reply, any other value for the
     * status reply.
     */
    public final int mode;
    public final PaymentGatewayActivity activity;

    public PaymentCallback(PaymentGatewayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        switch (mode) {
            case 0:
                PaymentGatewayActivity gateway = activity;
                try {
                    JSONObject object = new JSONObject(response);
                    // The transaction id is stored on the activity before checkout opens, so
                    // anything that runs later on that activity can read it. A missing or
                    // non-numeric field throws here and falls into the retry branch.
                    gateway.transactionId = object.getLong("transaction_id");
                    long amount = object.getLong("amount");
                    gateway.openCheckout(amount);
                } catch (Exception e) {
                    String message = gateway.getResources().getString(R.string.error_msg);
                    // This catches any Exception, not only JSON errors, so a failure thrown inside
                    // openCheckout also ends here. ClickDispatcher code 18 is the retry action,
                    // and it is shared with onError and onNetworkError in mode 0.
                    DialogHelper.showRetry(message, gateway.activity, gateway.progressContainer, new ClickDispatcher(gateway, 18));
                }
                // Runs after both success and failure, so the progress indicator is always cleared
                // in mode 0.
                PaymentGatewayActivity.dismissProgress(gateway);
                break;
            default:
                PaymentGatewayActivity p = activity;
                try {
                    JSONObject object = new JSONObject(response);
                    // Only the exact string "1" counts as success. A missing status field throws
                    // JSONException and goes to the catch block below.
                    if (object.getString("status").equals("1")) {
                        // The id is optional. When it is present, it is copied onto the ad before
                        // submitPayment, so that call sees it.
                        if (object.has("id")) {
                            p.landAd.setId(object.getString("id"));
                        }
                        p.submitPayment();
                    } else {
                        String message1 = p.getResources().getString(R.string.error_msg);
                        AppUtils.showToast(p.activity, message1);
                        p.onBackPressed();
                        // The dialog is dismissed after onBackPressed, and only when it exists.
                        if (p.progressDialog != null) p.progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    e.getMessage();
                    String errorMsg = p.getResources().getString(R.string.error_msg);
                    AppUtils.showToast(p.activity, errorMsg);
                    p.onBackPressed();
                    if (p.progressDialog != null) p.progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public final void onError() {
        switch (mode) {
            case 0:
                PaymentGatewayActivity gateway = activity;
                // Progress is cleared before the retry dialog is shown, so the two do not overlap.
                PaymentGatewayActivity.dismissProgress(gateway);
                String errorMsg = gateway.getResources().getString(R.string.error_msg);
                DialogHelper.showRetry(errorMsg, gateway.activity, gateway.progressContainer, new ClickDispatcher(gateway, 18));
                break;
            default:
                PaymentGatewayActivity p = activity;
                PaymentGatewayActivity.dismissProgress(p);
                String msg = p.getResources().getString(R.string.error_msg);
                // Unlike mode 0, there is no retry here: the user gets a toast and the screen is
                // left.
                AppUtils.showToast(p.activity, msg);
                p.onBackPressed();
                break;
        }
    }

    @Override
    public final void onNetworkError() {
        switch (mode) {
            case 0:
                PaymentGatewayActivity gateway = activity;
                PaymentGatewayActivity.dismissProgress(gateway);
                String err = gateway.getResources().getString(R.string.no_internet_connection);
                DialogHelper.showRetry(err, gateway.activity, gateway.progressContainer, new ClickDispatcher(gateway, 18));
                break;
            default:
                PaymentGatewayActivity p = activity;
                PaymentGatewayActivity.dismissProgress(p);
                String errorMessage = p.getResources().getString(R.string.no_internet_connection);
                AppUtils.showToast(p.activity, errorMessage);
                p.onBackPressed();
                break;
        }
    }
}
