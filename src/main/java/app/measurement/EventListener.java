/*
 * Callback that receives an event's source, name, parameter Bundle and time.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String source, String event, Bundle params, long time);
}
