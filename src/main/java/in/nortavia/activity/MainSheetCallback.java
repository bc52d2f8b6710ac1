package in.nortavia.activity;

import android.view.View;

import java.util.ArrayList;

import bottomsheet.BottomSheetController;
import sheet.SheetCallback;

public final class MainSheetCallback implements SheetCallback {

    public final MainActivity activity;

    public MainSheetCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismissed() {
        // Removes this callback from the drawer's list so it is not called again.
        ArrayList arrayList = this.activity.drawerLayout.x;
        if (arrayList != null) {
            arrayList.remove(this);
        }
        this.activity.updateBanner.setVisibility(View.GONE);
        BottomSheetController behavior = this.activity.upgradeSnackbar;
        if (behavior != null) {
            // Sets the upgrade sheet to state 3 after the banner is hidden; what state 3 means is
            // set in BottomSheetController.
            behavior.setState(3);
        }
    }

    @Override
    public final void onSettled() {
    }

    @Override
    public final void onSlide(float f2) {
    }
}
