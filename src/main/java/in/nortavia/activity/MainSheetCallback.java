/*
 * Reacts once to the main drawer opening by hiding the update banner and dismissing the upgrade
 * snackbar when one exists; closing, sliding and state changes do nothing.
 */
package in.nortavia.activity;

import android.view.View;

import java.util.ArrayList;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;

public final class MainSheetCallback implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public MainSheetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        // The listener removes itself on the first open, so later openings of the drawer run none
        // of this.
        this.activity.drawerLayout.removeDrawerListener(this);
        this.activity.updateBanner.setVisibility(View.GONE);
        Snackbar behavior = this.activity.upgradeSnackbar;
        if (behavior != null) {
            // Dismisses the upgrade snackbar (event 3, manual) after the banner is hidden.
            behavior.dismiss();
        }
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    @Override
    public final void onDrawerSlide(View drawerView, float f2) {
    }
}
