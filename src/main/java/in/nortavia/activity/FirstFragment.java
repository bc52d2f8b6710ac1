/*
 * A fragment that inflates fragment_first and, once its view exists, hands clicks on button_first
 * to a ClickDispatcher built with this fragment and code 11.
 */
package in.nortavia.activity;

import in.nortavia.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.ClickDispatcher;

public class FirstFragment extends androidx.fragment.app.Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    public final void onViewCreated(final View view, Bundle bundle) {
        view.findViewById(R.id.button_first).setOnClickListener(new ClickDispatcher(this, 11));
    }
}
