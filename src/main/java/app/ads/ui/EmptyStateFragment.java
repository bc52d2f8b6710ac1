/*
 * Shows an empty-state layout, built once per instance, and wires its one button to an
 * ActionClickListener given code 15, this fragment and the host activity.
 */
package app.ads.ui;

import in.nortavia.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.ui.ActionClickListener;

public final class EmptyStateFragment extends androidx.fragment.app.Fragment
{

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.fragment_empty_state, container, false);
            final androidx.fragment.app.FragmentActivity activity = getActivity();
            Button button = (Button)rootView.findViewById(R.id.empty_state_button);
            // The activity is captured here, at first view creation, and passed to the listener
            // for the click.
            button.setOnClickListener(new ActionClickListener(15, this, activity));
        }
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
