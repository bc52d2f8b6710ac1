/*
 * Answers the map's info-window queries through the stub. Both methods share view(), which sends
 * the marker's delegate binder under code 1 for the whole window or code 2 for the contents only,
 * then unwraps the View the stub puts in its reply.
 */
package gmaps;

import android.os.Parcel;
import android.view.View;

import app.maps.TitleInfoWindowStub;

import in.nortavia.activity.ScreenCallbacks;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** The info-window adapter the map calls; TitleInfoWindowStub builds the two-line title view. */
public final class InfoWindowAdapterWrapper extends TitleInfoWindowStub implements GoogleMap.InfoWindowAdapter {
    public final ScreenCallbacks adapter;

    public InfoWindowAdapterWrapper(ScreenCallbacks adapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
        this.adapter = adapter;
    }

    private View view(int code, Marker marker) {
        // The request holds the interface token, then the marker's delegate binder, which
        // StubCall.binderOf finds by reflection.
        Parcel data = StubCall.request(this);
        data.writeStrongBinder(StubCall.binderOf(marker));
        Parcel reply = StubCall.transact(this, code, data);
        // The reply carries an IObjectWrapper binder after its exception header. The reply is
        // recycled only after that binder has been read, and ObjectWrapper.unwrap then yields the
        // wrapped View.
        IObjectWrapper wrapped = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return (View) ObjectWrapper.unwrap(wrapped);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return view(1, marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return view(2, marker);
    }
}
