/*
 * Bridges GoogleMap.OnCameraIdleListener into the stub. Each onCameraIdle sends transaction code
 * 1, carrying only the interface token, to the stub's own binder. The empty reply is recycled
 * straight away, and a RemoteException comes back as RuntimeRemoteException.
 */
package gmaps;

import app.maps.LatLonLabelStub;

import com.google.android.gms.maps.GoogleMap;

import in.nortavia.activity.ReportByMapCallback;

/** The camera-idle listener the map calls; LatLonLabelStub shows the camera target. */
public final class CameraIdleListenerWrapper extends LatLonLabelStub implements GoogleMap.OnCameraIdleListener {
    public final ReportByMapCallback listener;

    public CameraIdleListenerWrapper(ReportByMapCallback listener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
        this.listener = listener;
    }

    @Override
    public void onCameraIdle() {
        StubCall.transact(this, 1, StubCall.request(this)).recycle();
    }
}
