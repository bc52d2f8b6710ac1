package compass;

import android.view.View;
import android.view.ViewGroup;

import in.nortavia.activity.compass.CompassHome;

/**
 * Work the compass screen posts for later, by kind: 3 starts map mode's location updates; 4, 0,
 * 1 and 2 lay out guide lines 1-4 over the dial once it has its size, each turned to one of the
 * four axes (NW-SE, NE-SW, W-E, N-S).
 */
public final class DelayedAction implements Runnable {

    public final CompassHome home;
    public final int kind;

    public DelayedAction(CompassHome home, int kind) {
        this.home = home;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                home.locationProgress.startLocationUpdates(home);
                break;
            case 4:
                layLine(home.diagonalLine1, 0f, 1f);
                break;
            case 0:
                layLine(home.diagonalLine2, 90f, 1f);
                break;
            case 1:
                layLine(home.diagonalLine3, 45f, (float) Math.sqrt(0.5));
                break;
            default:
                layLine(home.diagonalLine4, 135f, (float) Math.sqrt(0.5));
                break;
        }
    }

    /**
     * A line draws the diagonal of its own box: the box takes the dial's size, so the line runs
     * through the dial's centre; turned by 45 degrees it is shortened to the dial's width.
     */
    private void layLine(View line, float angle, float scale) {
        View dial = home.compassLayout;
        ViewGroup.LayoutParams params = line.getLayoutParams();
        params.width = dial.getWidth();
        params.height = dial.getHeight();
        line.setLayoutParams(params);
        line.setRotation(angle);
        line.setScaleX(scale);
        line.setScaleY(scale);
    }
}
