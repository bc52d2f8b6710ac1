package in.nortavia.activity;

import android.graphics.Bitmap;

import drawable.RoundedDrawable;
import drawable.RoundedDrawableImpl;
import imageload.Callback;

/**
 * Image load callback that shows the loaded bitmap as a rounded drawable in the profile image;
 * both modes behave the same.
 */
public final class ProfileImageCallback extends Callback {

    public final int mode;
    public final EditProfileActivity activity;

    public ProfileImageCallback(EditProfileActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                setPhoto((Bitmap) result);
                break;
            default:
                setPhoto((Bitmap) result);
                break;
        }
    }

    /**
     * The result is cast to Bitmap without a check, so a load yielding another type throws.
     */
    public final void setPhoto(Bitmap bitmap) {
        switch (mode) {
            case 0:
                RoundedDrawable croppedImage = new RoundedDrawableImpl(activity.self.getResources(), bitmap);
                croppedImage.applyRounding();
                activity.profileImage.setImageDrawable(croppedImage);
                break;
            default:
                RoundedDrawable cropped = new RoundedDrawableImpl(activity.self.getResources(), bitmap);
                cropped.applyRounding();
                activity.profileImage.setImageDrawable(cropped);
                break;
        }
    }
}
