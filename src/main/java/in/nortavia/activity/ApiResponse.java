package in.nortavia.activity;

import network.ApiCallback;

/**
 * The two-method callback PaymentGatewayActivity writes inline: success with
 * the reply, failure with a message to show. The error and network-failure branches of
 * {@link ApiCallback} reach onFailure with their own message.
 */
public interface ApiResponse extends ApiCallback {

    void onSuccess(String response);

    void onFailure(String responseMessage);

    @Override
    default void onResponse(String response) {
        onSuccess(response);
    }

    @Override
    default void onError() {
        // Both failure branches pass fixed English text rather than a string resource, so the
        // message does not follow the app's locale.
        onFailure("Something went wrong. Please try again.");
    }

    @Override
    default void onNetworkError() {
        onFailure("No internet connection. Please check your connection and try again.");
    }
}
