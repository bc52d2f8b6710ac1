/*
 * Reacts to a completed token fetch by deciding whether to send a changed token to the server and
 * whether to subscribe to the "global" topic. Nothing happens when the task failed or returned a
 * null token. The stored token and a stored flag, both in the "shared_pref" preferences, are
 * compared with the new token to make both decisions. The server update needs an available
 * network; the topic subscription does not.
 */
package in.nortavia.activity;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;

import callbacks.MergedCallback;
import in.nortavia.util.AppUtils;
import in.nortavia.util.ApiUrls;
import listeners.SubscribeCompleteListener;
import api.ApiClient;

public final class TokenUpdateListener implements OnCompleteListener {

    public final MainActivity activity;

    /**
     * When true, the topic subscription runs even if the token is unchanged and the stored flag is
     * set.
     */
    public final boolean resubscribe;


    public TokenUpdateListener(MainActivity activity, boolean resubscribe) {
        this.activity = activity;

        this.resubscribe = resubscribe;

    }


    @Override
    public final void onComplete(Task task) {

        if (task.isSuccessful()) {

            final String fcmToken = (String) task.getResult();

            if (fcmToken != null) {

                final MainActivity activity = this.activity;

                final String oldFcmToken = activity.self.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getString("FCM_TOKEN", null);
                // Holds the negation of the stored flag, so an absent or false flag yields true
                // and the subscription is repeated until the flag is stored as true.
                final boolean subscribeToGlobalTopic = !activity.self.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("SUBSCRIBE_TO_GLOBAL_TOPIC", false);


                final boolean tokenChanged;
                // A missing stored token counts as changed, so the first fetch always updates the
                // server and subscribes.
                if (oldFcmToken != null &&
                        fcmToken.equals(oldFcmToken)) {

                    tokenChanged = false;

                } else {
                    tokenChanged = true;
                }

                final boolean subscribe;

                // For example, an unchanged token, resubscribe false and a stored flag of true
                // leave subscribe false.
                if (tokenChanged || resubscribe) {

                    subscribe = true;

                } else {
                    subscribe = subscribeToGlobalTopic;
                }


                AppUtils.isNetworkAvailable(activity.self);
                if (AppUtils.isNetworkAvailable(activity.self)) {

                    // When offline, the changed token is not sent and this method never retries
                    // it.
                    if (tokenChanged) {

                        //update fcm token in the server

                        final HashMap<String, String> formData = new HashMap<>();
                        formData.put("action", "UPDATE_FCM_TOKEN");
                        formData.put("fcm_token", fcmToken);

                        ApiClient.sendRequest(ApiUrls.USER_URL, formData, activity.self,
                                new MergedCallback(17, activity, fcmToken)
                        );

                    }
                }

                if (subscribe) {

                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();

                    messaging.subscribeToTopic("global").addOnCompleteListener(new SubscribeCompleteListener(activity, 0));

                }

            }
        }

    }


}
