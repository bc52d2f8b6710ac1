/*
 * Broadcast receiver with an empty onReceive, so a broadcast delivered to it has no effect.
 */
package in.nortavia.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryLevelReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
