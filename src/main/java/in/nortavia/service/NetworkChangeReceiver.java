/*
 * Passes every broadcast it receives to ApiClient.handleNetworkChange with the receiving context,
 * without reading the intent.
 */
package in.nortavia.service;

import api.ApiClient;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ApiClient.handleNetworkChange(context);
    }
}
