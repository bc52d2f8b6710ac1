/*
 * Bridges GoogleMap.OnCameraMoveListener into the stub. The map calls onCameraMove repeatedly
 * while the camera moves, and each call becomes one transaction with code 1 on the stub's own
 * binder, carrying only the interface token, whose reply is recycled unread.
 */
package gmaps;

import app.maps.FieldAreaRefreshStub;

import com.google.android.gms.maps.GoogleMap;

import in.nortavia.activity.ActivityCallbacks;

/** The camera-move listener the map calls; FieldAreaRefreshStub keeps the pin over its marker. */
public final class CameraMoveListenerWrapper extends FieldAreaRefreshStub implements GoogleMap.OnCameraMoveListener {
    public final ActivityCallbacks listener;

    public CameraMoveListenerWrapper(ActivityCallbacks listener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
        this.listener = listener;
    }

    @Override
    public void onCameraMove() {
        StubCall.transact(this, 1, StubCall.request(this)).recycle();
    }
}
