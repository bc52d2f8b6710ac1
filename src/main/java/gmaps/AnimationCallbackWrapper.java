/*
 * Adapts GoogleMap.CancelableCallback to the app's binder stub. Through StubCall, onFinish sends
 * transaction code 1 and onCancel sends code 2, each carrying only the interface token, to the
 * stub's own binder, so the stub's dispatch code handles the end of the camera animation. The
 * empty replies are recycled at once.
 */
package gmaps;

import app.maps.ReportMapStub;

import com.google.android.gms.maps.GoogleMap;

import in.nortavia.activity.MapLocation;

/** The camera animation callback the map calls; ReportMapStub shows the marker when it ends. */
public final class AnimationCallbackWrapper extends ReportMapStub implements GoogleMap.CancelableCallback {
    public final MapLocation callback;

    public AnimationCallbackWrapper(MapLocation callback) {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        StubCall.transact(this, 1, StubCall.request(this)).recycle();
    }

    @Override
    public void onCancel() {
        StubCall.transact(this, 2, StubCall.request(this)).recycle();
    }
}
