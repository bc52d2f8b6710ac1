package compass;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import in.nortavia.activity.compass.CompassHome;

/**
 * Camera mode's heading listener: turns the dial and the four guide lines so north on the dial
 * points to magnetic north, and keeps the heading in the screen's bearing.
 */
public final class CompassModeListener {

    public final CompassHome home;

    public CompassModeListener(CompassHome home) {
        this.home = home;
    }

    public void onHeading(float azimuth) {
        Animation rotateAnimation = new RotateAnimation(
                (float) -home.bearing, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        home.compassLayout.startAnimation(rotateAnimation);
        home.diagonalLine1.startAnimation(rotateAnimation);
        home.diagonalLine2.startAnimation(rotateAnimation);
        home.diagonalLine3.startAnimation(rotateAnimation);
        home.diagonalLine4.startAnimation(rotateAnimation);
        home.bearing = azimuth;
    }
}
