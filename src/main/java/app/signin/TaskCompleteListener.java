/*
 * Task completion listener whose behavior is chosen by type, with primary and secondary holding
 * the objects that type needs. Type 0, the only type the two-argument constructor makes, removes a
 * completion source from a ConnectionManager's pending set. Type 1, on success, sends an
 * IS_USER_EXIST request to the user endpoint; on failure it shows a toast and navigates back.
 * Every other type reads a LocationSettingsResponse, and on a failure with status 6 starts the
 * attached resolution with request code 199.
 */
package app.signin;

import in.nortavia.R;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import in.nortavia.activity.GoogleLoginActivity;
import in.nortavia.util.ApiUrls;

import java.util.HashMap;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int type;
    public final Object primary;
    public final Object secondary;

    /**
     * For type 1, primary must be a GoogleLoginActivity and secondary a FirebaseAuth. For types
     * other than 0 and 1, secondary must be an Activity.
     */
    public TaskCompleteListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Stores the manager in secondary and the source in primary, the reverse of their argument
     * order.
     */
    public TaskCompleteListener(ConnectionManager manager, TaskCompletionSource source) {
        this.type = 0;
        this.secondary = manager;
        this.primary = source;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.type) {
            case 0:
                ConnectionManager manager = (ConnectionManager)this.secondary;
                TaskCompletionSource source = (TaskCompletionSource)this.primary;
                // Removal takes the same manager lock that ConnectTask holds when it adds the
                // source.
                synchronized (manager.lock) {
                    manager.pending.remove(source);
                    return;
                }
            case 1:
                if (task.isSuccessful()) {
                    GoogleLoginActivity ctx = (GoogleLoginActivity)this.primary;
                    FirebaseAuth auth = (FirebaseAuth)this.secondary;

                    HashMap params = new HashMap<>();
                    params.put("action", "IS_USER_EXIST");
                    // The request handle is kept in pendingTask, and the reply goes to a
                    // MergedCallback built with 15, the activity and the auth object.
                    ctx.pendingTask = api.ApiClient.request(ApiUrls.USER_URL, params, ctx.getApplicationContext(), new callbacks.MergedCallback(15, ctx, auth));
                }
                else {
                    GoogleLoginActivity ctx2 = (GoogleLoginActivity)this.primary;
                    // Failure shows a toast, dismisses the progress dialog and then navigates back
                    // through onBackPressed.
                    Toast.makeText(ctx2.self, R.string.msg_user_check_failed, Toast.LENGTH_SHORT).show();
                    ctx2.progressDialog.dismiss();
                    ctx2.onBackPressed();
                }
                return;
            default:
                try {
                    // getResult(ApiException.class) rethrows a failure of that type as
                    // ApiException; a successful response is read but not used.
                    com.google.android.gms.location.LocationSettingsResponse location = (com.google.android.gms.location.LocationSettingsResponse)((Task<?>) task).getResult(ApiException.class);
                    return;
                }
                catch (ApiException obj) {
                    // Status 6 is CommonStatusCodes.RESOLUTION_REQUIRED, and only then is the
                    // exception cast to ResolvableApiException; any other code returns without
                    // action.
                    if (obj.getStatusCode() == 6) {
                        try {
                            PendingIntent pendingIntent = ((ResolvableApiException)obj).getStatus().getResolution();
                            // A null resolution returns without starting anything. Otherwise the
                            // result returns to the activity with request code 199, and a
                            // SendIntentException is ignored.
                            if (pendingIntent != null) {
                                ((Activity)this.secondary).startIntentSenderForResult(pendingIntent.getIntentSender(), 199, null, 0, 0, 0);
                                return;
                            }
                            return;
                        }
                        catch (IntentSender.SendIntentException ex) {
                            return;
                        }
                    }
                    return;
                }
        }
    }
}
