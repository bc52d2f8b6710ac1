/*
 * Wraps the map's own view in a TouchInterceptLayout, and that wrapper is what gets attached to
 * the hierarchy. getView is overridden to return the inner map FrameLayout, so callers of getView
 * reach the map container rather than the wrapper.
 */
package in.nortavia.activity.compass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

import in.nortavia.activity.TouchInterceptLayout;

public class CustomMapFragment extends SupportMapFragment {

    public FrameLayout mapContainer;
    public TouchInterceptLayout rootLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        mapContainer = (FrameLayout) super.onCreateView(layoutInflater, viewGroup, bundle);
        rootLayout = new TouchInterceptLayout(getActivity());
        rootLayout.addView(mapContainer);
        return rootLayout;
    }

    @Override
    public final View getView() {
        return mapContainer;
    }
}
